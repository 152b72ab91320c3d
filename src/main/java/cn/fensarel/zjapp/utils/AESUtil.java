/*
 * Decrypts Base64 text with AES in ECB mode with PKCS7 padding, using the bytes of the static key
 * string in the platform charset as the key, and decodes the plaintext with that charset too.
 */
package cn.fensarel.zjapp.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类，按照与后台协商好的密钥进行加密解密
 */
public class AESUtil {

  private static final String ECB_PKCS7_PADDING = "AES/ECB/PKCS7Padding";
  private static final String AES = "AES";

  private static String key = "AES_KEY_16_BYTES"; // 密钥
  private static String IvParameter = ""; // 密钥偏移量

  /*
  解密Base64编码的文字信息
   */
  public static String decryptString(String str) {
    try {
      // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, and the
      // failure is returned as an empty string.
      byte[] raw = key.getBytes();
      SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
      // "算法/模式/补码方式"
      Cipher cipher = Cipher.getInstance(ECB_PKCS7_PADDING, "BC");
      cipher.init(Cipher.DECRYPT_MODE, skeySpec);
      byte[] origin = cipher.doFinal(Base64.decode(str, Base64.NO_WRAP));
      return new String(origin);
    } catch (Exception e) {
      e.printStackTrace();
      // Callers cannot tell a failure from a message that decrypted to empty text.
      return "";
    }
  }

}
