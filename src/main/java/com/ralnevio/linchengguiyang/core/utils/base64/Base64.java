/*
 * Encodes every three bytes as four characters and decodes by collecting six bits per character,
 * using Shared's alphabet and pad in both directions.
 */
package com.ralnevio.linchengguiyang.core.utils.base64;

import java.io.ByteArrayOutputStream;

/**
 * Base64 over the alphabet and pad character of {@link Shared}.
 */
public final class Base64 {

	public static byte[] encode(byte[] data) {
		// The output length is (n + 2) / 3 * 4, e.g. 5 bytes give 8 characters.
		StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
		for (int i = 0; i < data.length; i += 3) {
			// Missing bytes of the last group count as zero, and their characters become the pad:
			// 2 leftover bytes give 3 characters and one pad.
			int n = (data[i] & 0xff) << 16;
			if (i + 1 < data.length) n |= (data[i + 1] & 0xff) << 8;
			if (i + 2 < data.length) n |= data[i + 2] & 0xff;
			out.append(Shared.chars.charAt(n >> 18 & 63));
			out.append(Shared.chars.charAt(n >> 12 & 63));
			out.append(i + 1 < data.length ? Shared.chars.charAt(n >> 6 & 63) : Shared.pad);
			out.append(i + 2 < data.length ? Shared.chars.charAt(n & 63) : Shared.pad);
		}
		return out.toString().getBytes();
	}

	/** Skips characters outside the alphabet; stops at the pad. */
	public static byte[] decode(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int n = 0, bits = 0;
		for (byte b : data) {
			if (b == Shared.pad) break;
			int v = Shared.chars.indexOf(b);
			if (v < 0) continue;
			n = n << 6 | v;
			bits += 6;
			// Emits a byte whenever 8 or more bits are held, so four characters (24 bits) give
			// three bytes; bits left over at the end are dropped.
			if (bits >= 8) {
				bits -= 8;
				out.write(n >> bits & 0xff);
			}
		}
		return out.toByteArray();
	}
}
