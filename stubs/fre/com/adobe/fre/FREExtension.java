// Stand-in for the AIR runtime's FREExtension (the runtime is not rebuilt; on a device it supplies this).
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
