package cn.ixleren.activity;

import android.os.Bundle;
import android.view.View;

import cn.ixleren.result.zytx_CodeResult;
import cn.ixleren.util.Zytx_Verify;
import cn.ixleren.util.zytx_MD5Helper;

import java.util.Map;

// Changes an account's password; the user store keeps the new one.
public class Zytx_notifipwd_activity extends Zytx_BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showForm();
	}

	public void submit(View v) {
		final String account = text("zytx_form_account");
		final String newPassword = text("zytx_form_newpassword");
		// a badly formed new password is refused like a badly formed old one
		Map<String, String> map = accountMap(account, Zytx_Verify.CheckPassword(newPassword) ? text("zytx_form_password") : "");
		if (map != null) {
			map.put("newMd5Password", zytx_MD5Helper.getMD5(newPassword));
			send(this, "OAuth2/ModifyPassword", map, zytx_CodeResult.class, result -> {
				toastAnswer(result);
				if (result.getStatus() == 1) {
					userdbhelper.AddUser(account, newPassword, 0, 0);
					finish();
				}
			});
		}
	}
}
