/*
 * Entry point of the AIR native extension: it creates the SDK360Context and keeps it in a static
 * field so the static helpers can send status events and look up resource ids from any class.
 */
package com.calmero.ane.extend;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class SDK360Extensionj implements FREExtension {
	/*
	 * 必须定义Context类继承自FREContext，用于初始化ANE的函数映射通道
	 */
	public static SDK360Context context;

	@Override
	public FREContext createContext(String contextType) {
		// Each call replaces the stored context, so the helpers then send through the newest one.
		context = new SDK360Context();
		return context;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

	/*
	 * 用于返回数据给as3
	 */
	public static void log(String code, String message) {
		// Before a context exists the event is dropped without notice.
		if (context != null) {
			context.dispatchStatusEventAsync(code, message);
		}
	}

	/*
	 * 返回字符串给as3
	 */
	public static void callSting(String code, String message) {
		if (context != null) {
			context.dispatchStatusEventAsync(code, message);
		}
	}

	/*
	 * 获取资源ID的函数
	 */
	public static int getResourceId(String name) {
		// Returns 0 when no context exists yet.
		if (context != null) {
			return context.getResourceId(name);
		}
		return 0;
	}
}
