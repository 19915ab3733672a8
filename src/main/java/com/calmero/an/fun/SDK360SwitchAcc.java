package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class SDK360SwitchAcc implements FREFunction {
	// The player's level, sent with each pay by SDK360Pay.
	public static String appUserlv;

	/**
	 * Keeps the first argument in appUserlv, logs out (type 8) and opens the login screen again.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			appUserlv = args[0].getAsString();
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {
			e.printStackTrace();
		}
		SDK360init.anysdkuser.logout();
		SDK360init.anysdkuser.login();
		return null;
	}

}
