/*
 * Turns a string into its MD5 digest written as 32 uppercase hexadecimal characters, two per
 * digest byte.
 */
package cn.telveza.recruit.util;

import java.security.MessageDigest;

/**
 * MD5加密算法
 * 
 */
public class MD5Encrypt {

	public static String encrypt(String string) {
		char hexdigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		try {
			// Null, empty or whitespace-only input returns "" without hashing, while any exception
			// during hashing returns null.
			if (string != null && !"".equals(string.trim())) {
				byte[] bytes = string.getBytes();
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");//MD5加密算法
				messageDigest.update(bytes);
				bytes = messageDigest.digest();
				
				char[] result = new char[bytes.length * 2];
				int k = 0;
				// 每个字节转为两位十六进制字符
				for (byte byte0 : bytes) {
					// Masking after the shift keeps only the high nibble even for negative bytes,
					// so byte 0xAB gives 'A' then 'B'.
					result[k++] = hexdigits[byte0 >>> 4 & 0xf];
					result[k++] = hexdigits[byte0 & 0xf];
					}
				return new String(result);
			} else {
				return "";
			}
		} catch (Exception e) {
			return null;
		}
	}

}
