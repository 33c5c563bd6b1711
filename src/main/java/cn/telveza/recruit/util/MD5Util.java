/*
 * Hashes a string with MD5 and renders the 16-byte digest as lowercase hex, either all 32
 * characters or a 16-character middle slice. Both public methods share md5Digest and toHex.
 */
package cn.telveza.recruit.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	/**
	 * MD5加密为16位字符串
	 * @throws NoSuchAlgorithmException
     */
    public static String get16MD5(String strData) throws NoSuchAlgorithmException { // 16位加密，取32位结果的第9位到第24位
        return toHex16(md5Digest(strData));
    }

	/**
	 * MD5加密为32位字符串
	 * @throws NoSuchAlgorithmException
	 */
	public static String get32MD5(String strData) throws NoSuchAlgorithmException {
		return toHex(md5Digest(strData));
	}
    private static byte[] md5Digest(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // A null argument throws NullPointerException here.
        md5.update(str.getBytes());

        return md5.digest();
    }
    private static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0, bytesLength = bytes.length; i < bytesLength; i++) {
            int value = bytes[i];
            // Shifts the signed byte into 0..255, so -1 becomes 255 and prints as "ff".
            if (value < 0) {
                value += 256;
            }
            // Pads single-digit values so each byte yields exactly two characters, e.g. 10 becomes
            // "0a".
            if (value < 16) {
                ret.append("0");
            }
            ret.append(Integer.toHexString(value));
        }
        return ret.toString();
    }
    private static String toHex16(byte[] bytes) {
        return toHex(bytes).substring(8, 24);
    }
}
