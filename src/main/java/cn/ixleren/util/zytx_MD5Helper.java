/*
 * Hashes the passwords sent as md5Password and the sign strings.
 */
package cn.ixleren.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class zytx_MD5Helper {
	// lower-case hex MD5 of the UTF-8 bytes
	public static String getMD5(String s) {
		try {
			// The BigInteger with signum 1 stays non-negative, and %032x puts back leading zeros
			// it drops, so the result is always 32 hex digits.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
