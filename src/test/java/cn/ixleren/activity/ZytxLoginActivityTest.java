/*
 * Login screen and user store tests. store opens the same zytx_user.db as the screens, so rows
 * written here are what the login screen reads. logIn types both fields and presses the login
 * button, and the other tests build on it.
 */
package cn.ixleren.activity;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import cn.ixleren.OnDevice;
import cn.ixleren.db.Zytx_UserDBHelper;

import com.adobe.fre.AirHost;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.LoginServer;

public class ZytxLoginActivityTest extends OnDevice {
	private final Zytx_UserDBHelper store = new Zytx_UserDBHelper(RuntimeEnvironment.getApplication());

	static void logIn(String account, String password) {
		type("zytx_username_et", account);
		type("zytx_password_et", password);
		click(view("zytx_login_but"));
	}

	@Test
	public void storeKeepsTheLatestLoginLast() {
		store.AddUser("player10", "secret1", 0, 0);
		store.AddUser("guest10", null, 1, 1);
		assertTrue(store.HasQuickUser());
		// AddUser deletes by name before inserting, so player10 gets the newest rowid. The latest
		// login is then not quick, and the list reads player10 first, then guest10.
		store.AddUser("player10", "secret2", 0, 0);
		assertFalse(store.HasQuickUser());
		assertArrayEquals(new String[] { "player10", "guest10" }, store.GetUserList());
		assertArrayEquals(new String[] { "player10", "secret2" }, store.GetLastUser());
	}

	@Test
	public void openingFillsInTheLastAccount() {
		store.AddUser("player01", "secret1", 0, 0);
		openLogin();
		assertEquals("player01", text("zytx_username_et"));
	}

	@Test
	public void accountLoginToastsEachError() {
		register("player02", "secret2");
		openLogin();
		// "2x" fails the account format and "123" is shorter than six characters, so both are
		// refused locally. nobody02 and wrong22 pass the format checks and are refused by the
		// server's answer.
		String[][] cases = { { "", "secret2", "账号或密码不能为空" }, { "2x", "secret2", "账号格式错误" },
				{ "player02", "123", "密码格式错误" }, { "nobody02", "secret2", "账号不存在，请去注册！" },
				{ "player02", "wrong22", "账号密码错误！" } };
		for (String[] c : cases) {
			logIn(c[0], c[1]);
			assertEquals(c[2], getTextOfLatestToast());
		}
		// None of the errors may close the screen.
		assertFalse(AirHost.screen.isFinishing());
	}

	@Test
	public void loginOpensTheScreenAndAnAccountLoginIsStoredClosesAndSendsTheUserInfo() {
		register("player03", "secret3");
		openLogin();
		assertTrue(AirHost.screen instanceof ZytxLoginActivity);
		logIn("player03", "secret3");
		assertTrue(AirHost.screen.isFinishing());
		assertArrayEquals(new String[] { "player03", "secret3" }, store.GetLastUser());
		// The event has to carry a 32-hex-digit code, the account name and the game code.
		assertTrue(lastEvent().matches("userinfo/zytx,[0-9a-f]{32},player03,10001"));
	}

	@Test
	public void loginWithoutTheServerToastsTheNetworkError() throws IOException {
		openLogin();
		// Stopping the server after the screen opens makes only the login request fail, which
		// produces the Network_Error answer.
		LoginServer.stop();
		logIn("player04", "secret4");
		// It restarts before the assertion, so a failing assert does not leave the server down.
		LoginServer.start();
		assertEquals("网络错误，请检查您的网络设置", getTextOfLatestToast());
	}

	@Test
	public void quickLoginStoresTheGuestWhoIsLoggedInAgainByItself() {
		openLogin();
		click(view("zytx_accountid"));
		assertTrue(store.HasQuickUser());
		// Events are cleared so that lastEvent belongs to the second login. The assertions show
		// that this login finishes the screen without any typing.
		AirHost.events.clear();
		AirHost.call("sdk360_function_login");
		assertTrue(AirHost.screen.isFinishing());
		assertTrue(lastEvent().endsWith("," + store.GetLastUser()[0] + ",10001"));
	}

	@Test
	public void accountListDropsDownAndAPickFillsTheField() {
		store.AddUser("player05", "secret5", 0, 0);
		store.AddUser("player06", "secret6", 0, 0);
		openLogin();
		click("▼");
		ListView list = (ListView) view("username_list");
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		// GetUserList is latest first, so row 1 is player05 and row 0 is player06.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("player05", text("zytx_username_et"));
	}

	@Test
	public void backKeyIsSwallowed() {
		openLogin();
		// A true return means the login screen consumed the back key.
		assertTrue(AirHost.screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
