/*
 * Converts UTF-8 text to and from Base64 AES ciphertext under a caller's key string; the two
 * methods invert each other for the same key and return null after printing the stack trace on any
 * failure.
 */
package org.cocos2dx.androidCore;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecodeUtil
{
	
	private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/ZeroBytePadding";
	
	/**
	   * 解密
	   */
	public static String aesDecrypt(String encrypt, String key) 
	{
		try 
		{
			Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
		    // The key string's default-charset bytes become the raw AES key, so it must encode to
		    // 16, 24 or 32 bytes, or init throws and null is returned.
		    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
		    byte[] bytesSrc = Base64.decode(encrypt);
		    byte[] bytesDest = cipher.doFinal(bytesSrc);
		    return new String(bytesDest, "utf-8");
	  	} 
	  	catch (Exception e) 
	    {
	    	e.printStackTrace();
	   	 	return null;
	    }
	}

  	/**
   	* 加密
   	*/
	public static String encrypt(String content, String key) 
	{
		try 
		{
		    Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
		    byte[] byteContent = content.getBytes("utf-8");
		    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));

			byte[] result = cipher.doFinal(byteContent);
			
			return Base64.encode(result);
		} 
		catch (Exception e) 
		{
		    e.printStackTrace();
		    return null;
		}
	}
}
