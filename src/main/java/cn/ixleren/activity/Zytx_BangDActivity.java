/*
 * Binds the current guest login to a real account. submit refuses when the latest stored login is
 * not a guest, checks the form through accountMap, sends OAuth2/Bind and closes the screen on
 * status 1.
 */
package cn.ixleren.activity;

import android.os.Bundle;
import android.view.View;

import cn.ixleren.result.zytx_CodeResult;

import java.util.Map;

// Binds the last guest account to a new account and password.
public class Zytx_BangDActivity extends Zytx_BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showForm("zytx_form_newpassword");
	}

	public void submit(View v) {
		if (!userdbhelper.HasQuickUser()) {
			toast("没有可绑定的游客账号");
			return;
		}
		Map<String, String> map = accountMap(text("zytx_form_account"), text("zytx_form_password"));
		if (map != null) {
			// This is added after accountMap but before send, so the guest name is covered by the
			// sign that send computes.
			map.put("tmpUserName", userdbhelper.GetLastUser()[0]);
			send(this, "OAuth2/Bind", map, zytx_CodeResult.class, result -> {
				toastAnswer(result);
				if (result.getStatus() == 1) {
					finish();
				}
			});
		}
	}
}
