/*
 * Login result handed to the game listener. It has no setters. Zytx_AnySDKUSser fills it with the
 * login code, ZYTX_OPSOURCE, the last stored account name and ZYTX_GAMECODE.
 */
package cn.ixleren.bean;

public class Zytx_AnyUserInfo {
	private String accessToken;
	private String channelld;
	private String channelData;
	private String gamecode;

	public Zytx_AnyUserInfo(String accessToken, String channelld, String channelData, String gamecode) {
		this.accessToken = accessToken;
		this.channelld = channelld;
		this.channelData = channelData;
		this.gamecode = gamecode;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getChannelld() {
		return channelld;
	}

	public String getChannelData() {
		return channelData;
	}

	public String getGamecode() {
		return gamecode;
	}
}
