/*
 * Identifiers for requestMap: a random UUID per call for state, and a device id for imei.
 */
package cn.ixleren.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class Zytx_android_Util {
	public static String getUUID() {
		return UUID.randomUUID().toString();
	}

	// The device id, or the Android id where the system withholds it.
	public static String getIMEI(Context context) {
		try {
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			if (imei != null) {
				return imei;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
