/*
 * On the AS3 resume call, adds back the floating view that SDK360init created, with a status event
 * before and after the step.
 */
package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.calmero.ane.extend.SDK360Extensionj;

public class SDK360OnResume implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		SDK360Extensionj.log("onresume","onresume");
		// Pairs with SDK360OnPause, which removes this same view; init must have run so that
		// floatview is set.
		SDK360init.floatview.addKysdFloatingView();
		SDK360Extensionj.log("onresume","onresume11111");
		return null;
	}

}
