package cn.ixleren.result;

// An answer of the account server. One that got no answer reads status 0, msgCode "Network_Error".
public class zytx_CodeResult {
	private int status;
	private zytx_CodeResultData data = new zytx_CodeResultData();

	public int getStatus() {
		return status;
	}

	public zytx_CodeResultData getData() {
		return data;
	}
}
