/*
 * Takes the purchase details that AS3 passes as strings, keeps them in static fields, builds an
 * order number from the current time, user id and order id, and hands everything to the SDK pay
 * call. The access token comes from the user data that the listener in SDK360init stores after a
 * login, and the user level from SDK360SwitchAcc, so init and a login must come before a payment.
 * The outcome arrives later as a pay status event from that listener.
 */
package com.calmero.an.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDK360Pay implements FREFunction {
	public static String qihooUserId;
	public static String moneyAmount;
	public static String exchangeRate;
	public static String productName;
	public static String productId;
	public static String appUserName;
	public static String appUserId;
	public static String appExt1;
	public static String appOrderId;
	public static String appExt2;
	public static String notifyUri;
	public static String appName;
	private FREContext _context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;

		try {

			// Reads fixed positions 0 to 4, 7 to 9 and 11, so AS3 must pass at least 12 arguments
			// in this order; positions 5, 6 and 10 are not read here.
			qihooUserId = args[0].getAsString();
			moneyAmount = args[1].getAsString();
			exchangeRate = args[2].getAsString();
			productName = args[3].getAsString();
			productId = args[4].getAsString();
			appUserName = args[7].getAsString();
			appUserId = args[8].getAsString();
			appExt1 = args[9].getAsString();
			appOrderId = args[11].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		Date dt = new Date();
		// The pattern joins date and time with no separator, giving an 18-character stamp; user id
		// and order id follow directly, so user id 42 and order id 7 make the stamp followed by
		// 427, and a null one appends as the text null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String mgameOrderNo = sdf.format(dt);
		mgameOrderNo = mgameOrderNo + appUserId + appOrderId;
		// The fields go to the SDK in a different order from how they were read; the literal "0"
		// fills the slot just before the user level.
		SDK360init.anysdkuser.payaliyzytx(
				SDK360init.userinfodata.getAccessToken(), mgameOrderNo,
				qihooUserId, moneyAmount, productId, appExt1, appOrderId,
				productName, appUserId, appUserName, "0",
				SDK360SwitchAcc.appUserlv);
		return null;
	}

}
