/*
 * One pay method: a display label and the payType sent to Pay/Pay.
 */
package cn.ixleren.result;

public class zytx_PayMethodsResultData {
	private String showName;
	private String payType;

	public String getShowName() {
		return showName;
	}

	public String getPayType() {
		return payType;
	}
}
