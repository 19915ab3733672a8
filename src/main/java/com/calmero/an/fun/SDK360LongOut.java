package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SDK360LongOut implements FREFunction {

	/**
	 * Logs the SDK out; its listener (set in SDK360init) reports type 8 as "loginout"/"success".
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		SDK360init.anysdkuser.logout();
		return null;
	}

}
