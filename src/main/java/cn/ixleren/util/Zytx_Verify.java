package cn.ixleren.util;

public class Zytx_Verify {
	// an account: a letter, then 3 to 15 letters, digits or '_'
	public static boolean CheckAccount(String account) {
		return account.matches("[a-zA-Z][a-zA-Z0-9_]{3,15}");
	}

	// a mainland mobile number
	public static boolean CheckTell(String tell) {
		return tell.matches("1[3-9][0-9]{9}");
	}

	// 6 to 16 letters, digits or '_'
	public static boolean CheckPassword(String password) {
		return password.matches("[a-zA-Z0-9_]{6,16}");
	}
}
