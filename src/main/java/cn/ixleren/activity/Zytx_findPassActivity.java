package cn.ixleren.activity;

import android.os.Bundle;
import android.view.View;

import cn.ixleren.result.zytx_CodeResult;

import java.util.Map;

// Asks the server to send the account's password to its phone, and toasts the answer.
public class Zytx_findPassActivity extends Zytx_BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showForm("zytx_form_password", "zytx_form_newpassword");
	}

	public void submit(View v) {
		String account = text("zytx_form_account");
		if (account.isEmpty()) {
			toast("账号不能为空");
			return;
		}
		Map<String, String> map = requestMap(this);
		map.put("account", account);
		send(this, "OAuth2/FindPassword", map, zytx_CodeResult.class, this::toastAnswer);
	}
}
