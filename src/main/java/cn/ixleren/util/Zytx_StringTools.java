/*
 * True for null or a zero-length string. Whitespace counts as content.
 */
package cn.ixleren.util;

public class Zytx_StringTools {
	public static boolean StringisNull(String s) {
		return s == null || s.length() == 0;
	}
}
