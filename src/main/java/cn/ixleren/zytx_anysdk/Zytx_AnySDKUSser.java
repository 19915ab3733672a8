/*
 * Singleton entry point the game drives. init stores the activity and checks the game with
 * OAuth2/OpenSDK. login registers this object with the login screen and opens it, and that screen
 * later calls setZytx_ResponseDataToLogin. logout clears the user, and payaliyzytx opens the pay
 * screen with the order. init must come first, because the other calls use the stored activity.
 * Every outcome reaches the one listener through callBack as a numeric type.
 */
package cn.ixleren.zytx_anysdk;

import android.app.Activity;
import android.content.Intent;

import cn.ixleren.activity.ZytxLoginActivity;
import cn.ixleren.activity.Zytx_BaseActivity;
import cn.ixleren.activity.Zytx_PayActivity;
import cn.ixleren.anyinterface.Zytx_AnySDKListener;
import cn.ixleren.bean.Zytx_AnyUserInfo;
import cn.ixleren.db.Zytx_UserDBHelper;
import cn.ixleren.result.zytx_CodeResult;
import cn.ixleren.util.Zytx_ResponseDataToLogin;

import java.util.HashMap;

/**
 * The SDK as the game sees it. Results reach the listener as types: 1 init success, 2 init fail,
 * 3 login success, 8 logout, 18 pay success.
 */
public class Zytx_AnySDKUSser implements Zytx_ResponseDataToLogin {
	/**
	 * Eagerly created, so getInstance always returns the same object.
	 */
	private static final Zytx_AnySDKUSser instance = new Zytx_AnySDKUSser();
	private Activity activity;
	private Zytx_AnySDKListener listener;
	private Zytx_AnyUserInfo userInfo;

	public static Zytx_AnySDKUSser getInstance() {
		return instance;
	}

	// Checks the game against OAuth2/OpenSDK; the answer arrives after init returns.
	public void init(Activity activity) {
		this.activity = activity;
		Zytx_BaseActivity.send(activity, "OAuth2/OpenSDK", Zytx_BaseActivity.requestMap(activity),
				zytx_CodeResult.class, result -> callBack(result.getStatus() == 1 ? 1 : 2));
	}

	public void setListener(Zytx_AnySDKListener listener) {
		this.listener = listener;
	}

	public void callBack(int type) {
		// Without a listener the event is dropped. userInfo is null before the first login and
		// after logout, including for types 1, 2 and 8.
		if (listener != null) {
			listener.onCallBack(type, userInfo);
		}
	}

	public void login() {
		ZytxLoginActivity.setzytx_ResponseDataToLogin(this);
		activity.startActivity(new Intent(activity, ZytxLoginActivity.class));
	}

	// The login screen hands back the code of the account that it stored last.
	@Override
	public void setZytx_ResponseDataToLogin(String code) {
		// GetLastUser must not be empty here, so the login screen has to store the account before
		// calling back.
		userInfo = new Zytx_AnyUserInfo(code, Zytx_BaseActivity.getMetaData(activity, "ZYTX_OPSOURCE"),
				new Zytx_UserDBHelper(activity).GetLastUser()[0], Zytx_BaseActivity.getMetaData(activity, "ZYTX_GAMECODE"));
		callBack(3);
	}

	public void logout() {
		userInfo = null;
		callBack(8);
	}

	public void payaliyzytx(String accessToken, String gameOrderNo, String userId, String money, String productId,
			String ext, String appOrderId, String productName, String roleId, String roleName, String serverId,
			String roleLevel) {
		String[] names = { "accessToken", "gameOrderNo", "userId", "money", "productId", "ext", "appOrderId",
				"productName", "roleId", "roleName", "serverId", "roleLevel" };
		String[] values = { accessToken, gameOrderNo, userId, money, productId, ext, appOrderId, productName, roleId,
				roleName, serverId, roleLevel };
		// A HashMap is Serializable, so it fits putExtra and comes back through
		// getSerializableExtra. names and values are parallel arrays in the same order.
		HashMap<String, String> order = new HashMap<String, String>();
		for (int i = 0; i < names.length; i++) {
			order.put(names[i], values[i]);
		}
		activity.startActivity(new Intent(activity, Zytx_PayActivity.class).putExtra("order", order));
	}
}
