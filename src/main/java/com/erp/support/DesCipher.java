/*
 * Encrypts a string into uppercase hexadecimal ciphertext and decrypts such hex back into a
 * string. Both methods build their key from the key string's bytes through DESKeySpec, and take
 * the algorithm name from StringConstants, so they reverse each other when given the same key.
 */
package com.erp.support;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {

	public DesCipher() {
	}

	public static String encrypt(String key, String inp)
			throws InvalidKeyException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		
		Cipher cipher = null;
		StringBuffer sb = new StringBuffer();
		// DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if the key
		// has fewer than 8 bytes.
		DESKeySpec keySpec = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = null;
		try {
			keyFactory = SecretKeyFactory.getInstance(StringConstants.constantText129);

			cipher = Cipher.getInstance(StringConstants.constantText129);
		} catch (NoSuchAlgorithmException ex) {
			ex.printStackTrace();
		}
		cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(keySpec));

		byte[] encrypted = cipher.doFinal(inp.getBytes());
		for (int ii = 0; ii < encrypted.length; ii++) {
			// Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" and not a
			// sign-extended value.
			String str = Integer.toHexString(0x000000FF & encrypted[ii]);
			// Pads single digits, so 0x0A gives "0a" and every byte takes exactly two characters,
			// which decrypt relies on.
			if (str.length() == 1)
				sb.append("0" + str);
			else
				sb.append(str);
		}
		String result = sb.toString().toUpperCase();

		return result;
	}

	public static String decrypt(String key, String inp)throws InvalidKeyException,
	InvalidKeySpecException, BadPaddingException,
	IllegalBlockSizeException, NoSuchPaddingException {
		
		Cipher cipher = null;

		DESKeySpec keySpec = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = null;
		try {
			keyFactory = SecretKeyFactory.getInstance(StringConstants.constantText129);
			cipher = Cipher.getInstance(StringConstants.constantText129);
		} catch (NoSuchAlgorithmException ex) {
			ex.printStackTrace();
		}
		cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(keySpec));
		// Each pair of hex characters is one byte, so "0AFF" gives 2 bytes; an odd-length input
		// makes the last substring run past the end and throw.
		byte[] bt1 = new byte[inp.length() / 2];
		int p = 0;

		for (int n = 0; n < inp.length(); n = n + 2) {
			byte b = (byte) Integer.parseInt(inp.substring(n, n + 2), 16);
			bt1[p] = b;
			p++;
		}

		byte[] decrypted = cipher.doFinal(bt1);
		// Uses the platform default charset, the same one encrypt uses for getBytes.
		String str = new String(decrypted);
		return str;
	}

}
