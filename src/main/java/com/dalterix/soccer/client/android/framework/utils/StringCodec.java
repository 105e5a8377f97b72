/*
 * Round-trips text through unpadded, unwrapped URL-safe Base64 of its UTF-8 bytes; isValidEncoding
 * accepts only that exact canonical form.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the login page's query and of its hidden fields, which the server speaks too: the
 * URL-safe Base64 of the UTF-8 text, without padding or line breaks.
 */
public class StringCodec {

	private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

	public static String encode(String text) {
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
	}

	/**
	 * @throws IllegalArgumentException
	 *             if the text is not in this encoding
	 */
	public static String decode(String encoded) {
		return new String(Base64.decode(encoded, FLAGS), StandardCharsets.UTF_8);
	}

	/**
	 * True when the text is exactly the encoding of some text (decoding skips stray characters,
	 * so it is encoded back and compared).
	 */
	public static boolean isValidEncoding(String encoded) {
		try {
			// For example, "aGk" decodes to "hi" and encodes back to "aGk", so it passes, while
			// "aGk=" encodes back without the "=" and fails.
			return encode(decode(encoded)).equals(encoded);
		} catch (Exception e) {
			return false;
		}
	}
}
