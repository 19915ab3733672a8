package cn.ixleren.util;

import java.util.Map;

public class zytx_Util_MD5 {
	// MD5 of "k1=v1&k2=v2..." in the map's (key) order with raw values, followed by the app key
	public static String getMD5SignData(Map<String, String> map, String appkey) {
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			data.append(data.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
		}
		return zytx_MD5Helper.getMD5(data + appkey);
	}
}
