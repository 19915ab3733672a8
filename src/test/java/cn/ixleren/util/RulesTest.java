/*
 * Pins down the signing and validation helpers: MD5 hex digests, the sign made from sorted raw
 * entries plus the app key, URL encoding of the same map, and the account, phone and password
 * checks.
 */
package cn.ixleren.util;

import static org.junit.Assert.*;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class RulesTest {

	@Test
	public void signIsTheMd5OfTheSortedRawEntriesAndTheAppKey() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", zytx_MD5Helper.getMD5("abc"));
		// TreeMap puts "account" before "state". The sign uses the raw values, space and &
		// included, which matches how LoginServer rebuilds its data from decoded values.
		// MapToString instead percent-encodes the UTF-8 bytes and turns the space into +.
		Map<String, String> map = new TreeMap<String, String>(Map.of("state", "a b&c", "account", "王五"));
		assertEquals(zytx_MD5Helper.getMD5("account=王五&state=a b&ckey"), zytx_Util_MD5.getMD5SignData(map, "key"));
		assertEquals("account=%E7%8E%8B%E4%BA%94&state=a+b%26c", new zytx_UrlHelper().MapToString(map));
	}

	@Test
	public void verifyRules() {
		assertTrue(Zytx_Verify.CheckAccount("abc_1"));
		assertFalse(Zytx_Verify.CheckAccount("1abc"));
		assertTrue(Zytx_Verify.CheckTell("13912345678"));
		assertFalse(Zytx_Verify.CheckTell("12912345678"));
		assertTrue(Zytx_Verify.CheckPassword("secret"));
		assertFalse(Zytx_Verify.CheckPassword("with space"));
	}
}
