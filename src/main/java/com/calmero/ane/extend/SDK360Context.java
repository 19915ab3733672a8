/*
 * Builds the table that maps the string names AS3 uses in its calls to the Java function objects
 * in the fun package. The public static name fields are the keys, and each getFunctions call
 * returns a fresh map with fresh function instances, so instance fields belong to one map while
 * shared data lives in the functions' static fields.
 */
package com.calmero.ane.extend;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.calmero.an.fun.SDK360Destroy;
import com.calmero.an.fun.SDK360Fangchenmi;
import com.calmero.an.fun.SDK360LongOut;
import com.calmero.an.fun.SDK360Longin;
import com.calmero.an.fun.SDK360OnPause;
import com.calmero.an.fun.SDK360OnResume;
import com.calmero.an.fun.SDK360Pay;
import com.calmero.an.fun.SDK360SwitchAcc;
import com.calmero.an.fun.SDK360init;
import com.calmero.an.fun.SDK360shimingzhuce;

import java.util.HashMap;
import java.util.Map;

public class SDK360Context extends FREContext {

	/**
	 * These keys must match the names AS3 passes exactly; they are not final, so changing one
	 * before getFunctions runs changes the name AS3 must use.
	 */
	public static String SDK360_FUNCTION_INIT = "sdk360_function_init";
	public static String SDK360_FUNCTION_PAY = "sdk360_function_pay";
	/**
	 * The constant is spelled LONGIN, but the key text AS3 sends is login.
	 */
	public static String SDK360_FUNCTION_LONGIN = "sdk360_function_login";
	public static String SDK360_FUNCTION_LONGOUT = "sdk360_function_logout";
	public static String SDK360_FUNCTION_DESTROY = "sdk360_function_destroy";
	public static String SDK360_FUNCTION_FANGCHENMI = "sdk360_function_fangchenmi";
	public static String SDK360_FUNCTION_SHIMINGZHUCE = "sdk360_function_shimingzhuce";
	public static String SDK360_FUNCTION_SWITCHACC="sdk360_function_switchacc";
	public static String SDK360_FUNCTION_ONRESUME="sdk360_function_onresume";
	public static String SDK360_FUNCTION_ONPAUSE="sdk360_function_onpause";
	
	public static String DATA_RECEIVE = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2";

	/**
	 * Nothing is released here; the SDK objects set up by init stay in static fields.
	 */
	@Override
	public void dispose() {
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// 用于接收as3调用,创建函数映射
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(SDK360_FUNCTION_INIT, new SDK360init());
		functionMap.put(SDK360_FUNCTION_LONGIN, new SDK360Longin());
		functionMap.put(SDK360_FUNCTION_PAY, new SDK360Pay());
		functionMap.put(SDK360_FUNCTION_DESTROY, new SDK360Destroy());
		functionMap.put(SDK360_FUNCTION_LONGOUT, new SDK360LongOut());
		functionMap.put(SDK360_FUNCTION_FANGCHENMI, new SDK360Fangchenmi());
		functionMap.put(SDK360_FUNCTION_SHIMINGZHUCE, new SDK360shimingzhuce());
		functionMap.put(SDK360_FUNCTION_SWITCHACC, new SDK360SwitchAcc());
		functionMap.put(SDK360_FUNCTION_ONPAUSE, new SDK360OnPause());
		functionMap.put(SDK360_FUNCTION_ONRESUME, new SDK360OnResume());
        
		return functionMap;
	}

	

}
