/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as lowercase hex, which is 64
 * characters for the 32-byte digest.
 */
package app.auth2;

import java.security.MessageDigest;

public class HashUtil {

	/**
	 * Generate SHA-256 hash of a string
	 */
	public static String sha256Hex(String input) {
		StringBuilder hexStringBuffer = new StringBuilder();
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			for (byte hashedByte : digest.digest(input.getBytes("UTF-8"))) {
				// Masking with 0xff turns a negative byte into 0..255. Values below 16 give one
				// digit, so a '0' is prepended; 0x0a becomes "0a".
				String hex = Integer.toHexString(0xff & hashedByte);
				if (hex.length() == 1) hexStringBuffer.append('0');
				hexStringBuffer.append(hex);
			}
		} catch (Exception e) {
			// Every throwing call comes before the first append, so any exception, including a
			// NullPointerException for a null input, ends with an empty string being returned.
			e.printStackTrace();
		}
		return hexStringBuffer.toString();
	}
}
