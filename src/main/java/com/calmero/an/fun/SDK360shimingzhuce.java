/*
 * Stores the calling context in a field when AS3 calls it and returns null; it sends no event and
 * calls nothing else.
 */
package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SDK360shimingzhuce implements FREFunction {

	private FREContext _context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		_context = context;
		return null;
	}

}
