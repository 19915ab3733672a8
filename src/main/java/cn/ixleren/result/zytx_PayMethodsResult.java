/*
 * Pay/PayMethods answer. Zytx_JSONHelper fills its list element by element.
 */
package cn.ixleren.result;

import java.util.ArrayList;
import java.util.List;

// The answer of Pay/PayMethods.
public class zytx_PayMethodsResult {
	private List<zytx_PayMethodsResultData> data = new ArrayList<zytx_PayMethodsResultData>();

	public List<zytx_PayMethodsResultData> getData() {
		return data;
	}
}
