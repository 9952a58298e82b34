/*
 * Encodes bytes as Base64 with '=' padding. It packs each three input bytes into a 24-bit value
 * and emits four 6-bit alphabet characters, so the output is broken by spaces rather than being
 * one continuous string.
 */
package com.meldeto.kestrel_android.util;

public class Base64Encoder {

	private static final char[] ALPHABET =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	public static String encode(byte[] data) {
		// a space is inserted after every 15 groups of four characters
		int maxLineLength = 60;
		char[] alphabet = ALPHABET;
		int length = data.length;
		StringBuffer buffer =
			new StringBuffer(data.length * 3 / 2);
		int lineFeedCount = 0;
		// dataLength is the last index where a full three-byte group can start. For 7 bytes it is
		// 4, so groups start at 0 and 3 and i ends at 6, leaving one byte. Empty input skips
		// everything and returns "".
		int dataLength = length - 3;
		int i = 0;
		while (i <= dataLength) {
			int d = ((data[i  ] & 0xff) << 16) |
					((data[i+1] & 0xff) << 8) |
					 (data[i+2] & 0xff);
			buffer.append(alphabet[(d >> 18) & 0x3f]);
			buffer.append(alphabet[(d >> 12) & 0x3f]);
			buffer.append(alphabet[(d >> 6) & 0x3f]);
			buffer.append(alphabet[d & 0x3f]);
			i += 3;
			if (lineFeedCount++ >= maxLineLength / 4 - 1) {
				buffer.append(" ");
				lineFeedCount = 0;
			}
		}
		// Leftover bytes are zero-filled to 24 bits. Two leftovers give three characters plus '=',
		// and one leftover gives two characters plus '=='.
		if (i == length - 2) {
			int d = ((data[i]   & 0xff) << 16) |
					((data[i+1] & 0xff) << 8);
			buffer.append(alphabet[(d >> 18) & 0x3f]);
			buffer.append(alphabet[(d >> 12) & 0x3f]);
			buffer.append(alphabet[(d >> 6) & 0x3f]);
			buffer.append("=");
		} else if (i == length - 1) {
			int d = ((data[i] & 0xff) << 16);
			buffer.append(alphabet[(d >> 18) & 0x3f]);
			buffer.append(alphabet[(d >> 12) & 0x3f]);
			buffer.append("==");
		}
		return buffer.toString();
	}

}
