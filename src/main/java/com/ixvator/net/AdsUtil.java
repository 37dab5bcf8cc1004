/*
 * Two helpers for the ad module: one reads a raw resource into a string, the other turns text into
 * a hex MD5 digest.
 */
package com.ixvator.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdsUtil {

	/** Reads a raw resource as UTF-8 text. */
	public static String getFromAssets(Context context, int rawId) {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try {
			InputStream in = context.getResources().openRawResource(rawId);
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) != -1;) {
				text.write(buf, 0, n);
			}
			in.close();
			// All bytes are gathered before decoding, so a UTF-8 character split across two
			// 1024-byte reads still comes out whole.
			return text.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	/** MD5 of the text as 32 hex digits. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the digest positive, and %032x pads leading zeros, so a digest
			// starting with a zero byte still yields 32 digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
