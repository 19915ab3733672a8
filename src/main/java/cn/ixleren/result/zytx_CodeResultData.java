/*
 * Data part of a server answer. msgCode stays "Network_Error" unless the parsed JSON carries one.
 */
package cn.ixleren.result;

public class zytx_CodeResultData {
	private String code;
	private String msgCode = "Network_Error";
	private String tmpUserName;

	public String getCode() {
		return code;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public String getTmpUserName() {
		return tmpUserName;
	}
}
