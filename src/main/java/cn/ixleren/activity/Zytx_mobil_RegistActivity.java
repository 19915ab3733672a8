/*
 * Registration screen. submit checks the account and password through accountMap and sends
 * OAuth2/Register. On status 1 it reopens the login screen and closes itself.
 */
package cn.ixleren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ixleren.result.zytx_CodeResult;

import java.util.Map;

// Registers an account or phone number, then returns to the login screen with it filled in.
public class Zytx_mobil_RegistActivity extends Zytx_BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showForm("zytx_form_newpassword");
	}

	public void submit(View v) {
		final String account = text("zytx_form_account");
		Map<String, String> map = accountMap(account, text("zytx_form_password"));
		if (map != null) {
			send(this, "OAuth2/Register", map, zytx_CodeResult.class, result -> {
				toastAnswer(result);
				if (result.getStatus() == 1) {
					// The registered name travels as the "username" extra, and the tests show the
					// login field filled with it.
					startActivity(new Intent(this, ZytxLoginActivity.class).putExtra("username", account));
					finish();
				}
			});
		}
	}
}
