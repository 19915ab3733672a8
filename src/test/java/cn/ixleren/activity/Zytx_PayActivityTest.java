package cn.ixleren.activity;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.widget.ListView;
import android.widget.TextView;

import cn.ixleren.OnDevice;
import cn.ixleren.zytx_anysdk.Zytx_AnySDKUSser;

import com.adobe.fre.AirHost;

import org.junit.Test;

import standin.LoginServer;

public class Zytx_PayActivityTest extends OnDevice {

	private static ListView openPay() {
		openLogin();
		click(view("zytx_accountid"));
		AirHost.call("sdk360_function_pay", "10001", "600", "10", "元宝", "p6", "", "", "hero", "r1", "ext", "", "o1");
		return (ListView) view("zytx_pay_list");
	}

	private static void tap(ListView list, int position) {
		// Passing null as convertView makes the adapter build a fresh row view, and the position
		// doubles as the item id. settle then runs the queued main-thread work so the server's
		// answer is handled before any assertion.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AirHost.settle();
	}

	@Test
	public void payListsTheMethodsAndAPaidTapReportsSuccess() {
		ListView list = openPay();
		// The /Pay/PayMethods answer holds two entries, 支付宝 and 微信支付, so the list has 2 rows and
		// row 0 shows the first showName.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("支付宝", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		// paid must be set before the tap because /Pay/Pay reads it when it answers; it then
		// returns Pay_Success.
		LoginServer.paid = true;
		tap(list, 0);
		assertEquals("pay/success", lastEvent());
		assertTrue(AirHost.screen.isFinishing());
	}

	@Test
	public void anUnpaidTapToastsAndTheScreenStays() {
		// Relies on paid being false, so /Pay/Pay answers Pay_Unpaid; no pay/ event is expected
		// and the screen stays open.
		tap(openPay(), 1);
		assertEquals("订单未支付", getTextOfLatestToast());
		assertFalse(lastEvent().startsWith("pay/"));
		assertFalse(AirHost.screen.isFinishing());
	}

	@Test
	public void aTokenTheServerNeverIssuedIsRefused() {
		openLogin();
		// "not-issued" never enters LoginServer.codes, which only newCode fills with UUID hex
		// strings, so /Pay/Pay answers Token_Error.
		Zytx_AnySDKUSser.getInstance().payaliyzytx("not-issued", "o1", "u1", "6", "p1", "", "o1", "元宝", "r1", "hero", "0", "1");
		AirHost.settle();
		// The preceding settle launches any screen the call started, which lets the list be looked
		// up here.
		tap((ListView) view("zytx_pay_list"), 0);
		assertEquals("登录已失效，请重新登录", getTextOfLatestToast());
	}
}
