/*
 * Encrypts strings to uppercase hex and decrypts that hex back, building a new cipher on each call
 * from a DES key spec of the key's bytes and the algorithm named in AppConstants. The two methods
 * undo each other only with the same key, and text is converted with the platform default charset
 * in both directions.
 */
package com.erp.cache3;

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

   public static String decrypt(String key, String hex) throws InvalidKeyException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Cipher cipher = null;
      // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException when fewer are
      // given.
      DESKeySpec spec = new DESKeySpec(key.getBytes());
      SecretKeyFactory factory = null;

      try {
         factory = SecretKeyFactory.getInstance(AppConstants.CIPHER_ALGORITHM);
         cipher = Cipher.getInstance(AppConstants.CIPHER_ALGORITHM);
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }

      // Mode 2 is Cipher.DECRYPT_MODE. Each pair of hex digits becomes one byte, so "0A1B" yields
      // {0x0A, 0x1B}, and a string of odd length throws when its last substring runs past the end.
      cipher.init(2, factory.generateSecret(spec));
      byte[] bytes = new byte[hex.length() / 2];
      int length = hex.length();

      for(int i = 0; i < length; i += 2) {
         bytes[i / 2] = (byte)Integer.parseInt(hex.substring(i, i + 2), 16);
      }

      return new String(cipher.doFinal(bytes));
   }

   public static String encrypt(String key, String data) throws InvalidKeyException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Cipher cipher = null;
      StringBuffer buffer = new StringBuffer();
      DESKeySpec spec = new DESKeySpec(key.getBytes());
      SecretKeyFactory factory = null;

      try {
         factory = SecretKeyFactory.getInstance(AppConstants.CIPHER_ALGORITHM);
         cipher = Cipher.getInstance(AppConstants.CIPHER_ALGORITHM);
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }

      cipher.init(1, factory.generateSecret(spec));
      byte[] encrypted = cipher.doFinal(data.getBytes());

      for(int i = 0; i < encrypted.length; ++i) {
         // Masking with 255 maps signed bytes to 0..255, and a single digit gets a leading zero:
         // byte -1 becomes "ff" and byte 5 becomes "05".
         String hexByte = Integer.toHexString(encrypted[i] & 255);
         if(hexByte.length() == 1) {
            buffer.append("0" + hexByte);
         } else {
            buffer.append(hexByte);
         }
      }

      return buffer.toString().toUpperCase();
   }
}
