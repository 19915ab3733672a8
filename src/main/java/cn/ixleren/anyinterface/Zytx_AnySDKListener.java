package cn.ixleren.anyinterface;

import cn.ixleren.bean.Zytx_AnyUserInfo;

public interface Zytx_AnySDKListener {
	// type: 1 init success, 2 init fail, 3 login success, 8 logout, 18 pay success
	void onCallBack(int type, Zytx_AnyUserInfo data);
}
