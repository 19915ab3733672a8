// Stand-in for the AIR runtime's FREContext. The host (stubs/host AirHost) hands it the activity and
// receives the status events that the runtime would deliver to ActionScript.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
	static BiConsumer<String, String> statusListener = (code, level) -> { };
	Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		statusListener.accept(code, level);
	}

	/** name is "type.name", as in "layout.main". */
	public int getResourceId(String name) {
		String[] parts = name.split("\\.", 2);
		return activity.getResources().getIdentifier(parts[1], parts[0], activity.getPackageName());
	}
}
