/*
 * Base for Robolectric tests that drive the SDK through AirHost as the game would. Before each
 * test it starts LoginServer, clears its paid flag, gives the phone a new random device id and
 * starts AirHost. The helpers then act on whatever screen AirHost.screen currently holds.
 */
package cn.ixleren;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import cn.ixleren.util.Zytx_MResource;
import cn.ixleren.util.zytx_MD5Helper;

import com.adobe.fre.AirHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LoginServer;

@RunWith(RobolectricTestRunner.class)
public abstract class OnDevice {

	@Before
	public void startGame() throws IOException {
		LoginServer.start();
		LoginServer.paid = false;
		// getIMEI returns this id, so each test sends a different imei.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setDeviceId(UUID.randomUUID().toString());
		AirHost.start();
	}

	protected static void openLogin() {
		// init runs before login, as Zytx_AnySDKUSser requires, and openLogin ends on the login
		// screen.
		AirHost.call("sdk360_function_init", "http://game.example");
		AirHost.call("sdk360_function_login");
	}

	protected static void register(String account, String password) {
		// The account is stored with the same MD5 that accountMap sends, so it exists without
		// going through the register screen.
		LoginServer.accounts.put(account, zytx_MD5Helper.getMD5(password));
	}

	protected static View view(String id) {
		return AirHost.screen.findViewById(Zytx_MResource.getIdByName(AirHost.screen, "id", id));
	}

	protected static void type(String id, String text) {
		((EditText) view(id)).setText(text);
	}

	protected static String text(String id) {
		return ((EditText) view(id)).getText().toString();
	}

	protected static void click(View view) {
		view.performClick();
		// Every click is followed by AirHost.settle before the caller reads the screen.
		AirHost.settle();
	}

	protected static void click(String text) {
		ArrayList<View> found = new ArrayList<>();
		// Matches views whose text contains the label, ignoring case. The first match is clicked,
		// and no match throws.
		AirHost.screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		click(found.get(0));
	}

	protected static String lastEvent() {
		// This throws if no event has arrived yet.
		return AirHost.events.get(AirHost.events.size() - 1);
	}
}
