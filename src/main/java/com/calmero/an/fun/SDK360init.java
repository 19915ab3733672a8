/*
 * Sets up the SDK when AS3 calls init: it reads one string argument, creates the floating view,
 * initialises the SDK user object with the current activity and registers a listener that turns
 * SDK callback codes into status events. The static anysdkuser, userinfodata and floatview set
 * here are read by the login, pay, pause and resume functions, so this call must come first. A
 * successful login callback stores the user data from which the pay function later takes its
 * access token.
 */
package com.calmero.an.fun;

import cn.ixleren.anyinterface.Zytx_AnySDKListener;
import cn.ixleren.bean.Zytx_AnyUserInfo;
import cn.ixleren.view.KysdFloatingView;
import cn.ixleren.zytx_anysdk.Zytx_AnySDKUSser;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.calmero.ane.extend.SDK360Extensionj;

public class SDK360init implements FREFunction {
	/**
	 * Shared SDK entry point, null until init runs.
	 */
	public static Zytx_AnySDKUSser anysdkuser;
	private String qidUrl;
	private String accesstoken;
	/**
	 * Set only by a successful login callback; null before that.
	 */
	public static Zytx_AnyUserInfo userinfodata;
	/**
	 * Package-private so the pause and resume functions can remove and add it.
	 */
	static KysdFloatingView floatview;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		SDK360Extensionj.log("init", "intistar");
		try {
			// If this read fails, qidUrl keeps its earlier value (null on the first call) and
			// init still goes on.
			qidUrl = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		SDK360Extensionj.log("init", qidUrl);
		// The view is built from the application object rather than the activity itself.
		floatview=KysdFloatingView.createView(context.getActivity()
				.getApplication());
		anysdkuser = Zytx_AnySDKUSser.getInstance();
		anysdkuser.init(context.getActivity());
		SDK360Extensionj.log("init", "test1");
		anysdkuser.setListener(new Zytx_AnySDKListener() {

			@Override
			public void onCallBack(int type, Zytx_AnyUserInfo data) {

				String channelid;
				String accessToken;

				String channeldata;

				String gamecode;

				// SDK callback codes are forwarded to AS3 as status events
				switch (type) {
				// Codes 1 and 2 report init success or failure and read nothing from data.
				case 1:
					SDK360Extensionj.log("init", "success");
					break;
				case 2:
					SDK360Extensionj.log("init", "fail");
					break;
				// Only this code reads data, so it relies on data being non-null for a successful
				// login; it becomes userinfodata, which the pay function needs.
				case 3:
					accessToken = data.getAccessToken();
					channeldata = data.getChannelData();
					channelid = data.getChannelld();
					gamecode = data.getGamecode();
					// The token is also kept in an instance field of this function object, which
					// the anonymous listener can reach.
					accesstoken = accessToken;
					userinfodata = data;
					// Sends the four values joined by commas, so channel 3, token abc, data x and
					// code g arrive as 3,abc,x,g.
					SDK360Extensionj.log("userinfo", channelid + "," + accessToken + ","
							+ channeldata + "," + gamecode);
					break;
				// Codes 4 to 7, 16 and 17 all send the same userinfo fail event, so AS3 cannot
				// tell them apart.
				case 4:
					SDK360Extensionj.log("userinfo", "fail");
					break;
				case 5:
					SDK360Extensionj.log("userinfo", "fail");
					break;
				case 6:
					SDK360Extensionj.log("userinfo", "fail");
					break;
				case 7:
					SDK360Extensionj.log("userinfo", "fail");
					break;
				// Code 8 reports a successful logout.
				case 8:
					SDK360Extensionj.log("loginout", "success");
					break;
				case 16:
					SDK360Extensionj.log("userinfo", "fail");
					break;
				case 17:
					SDK360Extensionj.log("userinfo", "fail");
					break;
				// Codes 18 to 21 all report pay success; any code not listed here is ignored.
				case 18:
					SDK360Extensionj.log("pay", "success");
					break;
				case 19:
					SDK360Extensionj.log("pay", "success");
					break;
				case 20:
					SDK360Extensionj.log("pay", "success");
					break;
				case 21:
					SDK360Extensionj.log("pay", "success");
					break;
				}
			}
		});
		return null;
	}
}
