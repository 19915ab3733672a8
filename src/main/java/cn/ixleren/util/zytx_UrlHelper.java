/*
 * Builds the query string that send appends to the request URL.
 */
package cn.ixleren.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class zytx_UrlHelper {
	// "k1=v1&k2=v2..." in the map's order, values URL-encoded
	public String MapToString(Map<String, String> map) {
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// The separator is skipped before the first pair. Keys are not encoded, a null
				// value is written as "null", and URLEncoder turns "x y" into "x+y".
				query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return query.toString();
	}
}
