// Stand-in for the AIR runtime's FREFunction (on a device the runtime supplies it).
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
