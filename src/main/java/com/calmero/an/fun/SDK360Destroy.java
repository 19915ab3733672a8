/*
 * Answers the AS3 destroy call by sending two status events under the code destroy, a start marker
 * then an end marker, and returns null.
 */
package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.calmero.ane.extend.SDK360Extensionj;

public class SDK360Destroy implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		SDK360Extensionj.log("destroy", "destroystar");
		SDK360Extensionj.log("destroy", "destroyover");
		return null;
	}

}
