/*
 * Account screen tests. Each one opens the login screen, reaches a screen by its button label and
 * fills the shared form. It then asserts on the latest toast, the login field or whether the
 * screen is finishing.
 */
package cn.ixleren.activity;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.widget.TextView;

import cn.ixleren.OnDevice;

import com.adobe.fre.AirHost;

import org.junit.Test;

public class AccountScreensTest extends OnDevice {

	/**
	 * All three fields are typed even when showForm hid some, because GONE views still exist and
	 * accept text.
	 */
	private static void submit(String account, String password, String newPassword) {
		type("zytx_form_account", account);
		type("zytx_form_password", password);
		type("zytx_form_newpassword", newPassword);
		click("提交");
	}

	@Test
	public void registerReturnsToTheLoginScreenFilledIn() {
		openLogin();
		click("注册");
		// The new-password field is hidden on this screen, so it gets an empty string.
		submit("newbie01", "secret1", "");
		assertEquals("newbie01", text("zytx_username_et"));
		ZytxLoginActivityTest.logIn("newbie01", "secret1");
		assertTrue(AirHost.screen.isFinishing());
	}

	@Test
	public void registerRefusesAnExistingAccount() {
		register("newbie02", "secret2");
		openLogin();
		click("注册");
		submit("newbie02", "secret2", "");
		assertEquals("账号已存在", getTextOfLatestToast());
	}

	@Test
	public void bindMakesTheNextQuickLoginFillInTheAccount() {
		openLogin();
		// Clicking this makes a guest login, so HasQuickUser is true, which Bind requires.
		click(view("zytx_accountid"));
		click("绑定");
		submit("bound01", "secret1", "");
		// The next login finds the last stored user no longer a guest.
		AirHost.call("sdk360_function_login");
		assertEquals("您已绑定账号，请用账号登录", getTextOfLatestToast());
		assertEquals("bound01", text("zytx_username_et"));
	}

	@Test
	public void findPasswordToastsTheAnswer() {
		register("player07", "secret7");
		openLogin();
		click("找回密码");
		// Only the account field is read on this screen, so the empty passwords do not matter.
		submit("player07", "", "");
		assertEquals("新密码已发送到账号绑定的手机", getTextOfLatestToast());
		submit("nobody07", "", "");
		assertEquals("账号不存在", getTextOfLatestToast());
	}

	@Test
	public void modifyPasswordLetsTheNewOneLogIn() {
		register("player08", "secret8");
		openLogin();
		click("修改密码");
		submit("player08", "secret8", "newpass8");
		AirHost.call("sdk360_function_login");
		// Modify stored player08 last through AddUser, so the new login screen fills it in.
		assertEquals("player08", text("zytx_username_et"));
		ZytxLoginActivityTest.logIn("player08", "newpass8");
		assertTrue(AirHost.screen.isFinishing());
	}

	@Test
	public void modifyPasswordRefusesAWrongOldPassword() {
		register("player09", "secret9");
		openLogin();
		click("修改密码");
		// "wrong99" passes the format check, so the request reaches the server and the refusal
		// comes from its answer.
		submit("player09", "wrong99", "newpass9");
		assertEquals("账号密码错误！", getTextOfLatestToast());
	}

	@Test
	public void customerServiceShowsHowToReachService() {
		openLogin();
		click("客服");
		assertTrue(((TextView) view("zytx_service_tv")).getText().toString().startsWith("客服电话"));
	}
}
