/*
 * Starts the SDK login when AS3 calls it; the outcome comes back later as a status event from the
 * listener that SDK360init registers.
 */
package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SDK360Longin implements FREFunction {

	public static String mAccessToken;
	public static String ueserName;
	public static boolean isAccessTokenValid = true;
	public static boolean isQTValid = true;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// anysdkuser is assigned only in SDK360init, so init must be called before login.
		SDK360init.anysdkuser.login();
		return null;
	}

}
