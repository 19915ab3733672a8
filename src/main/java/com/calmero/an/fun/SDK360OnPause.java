/*
 * On the AS3 pause call, removes the floating view that SDK360init created, with a status event
 * before and after the step.
 */
package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.calmero.ane.extend.SDK360Extensionj;

public class SDK360OnPause implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		SDK360Extensionj.log("onPause","onPause");
		// floatview is assigned only in SDK360init, so init has to run before any pause call.
		SDK360init.floatview.removeKysdFloatingView();
		SDK360Extensionj.log("onPause","onPause");
		return null;
	}

}
