/*
 * Pins AesDecodeUtil to one known ciphertext for a fixed key, then checks round trips and that
 * failures give null.
 */
package org.cocos2dx.androidCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesDecodeUtilTest {
    private static final String KEY = "0123456789abcdef";

    @Test
    public void encryptGivesBase64OfZeroPaddedAes() {
        // The 11 bytes of "hello world" are padded with zeros to one 16-byte block, whose Base64
        // is 24 characters ending in "==".
        assertEquals("dpwyYpBRHJO9Wbupwk2JBA==", AesDecodeUtil.encrypt("hello world", KEY));
    }

    @Test
    public void decryptGivesTheTextBack() {
        assertEquals("hello world", AesDecodeUtil.aesDecrypt("dpwyYpBRHJO9Wbupwk2JBA==", KEY));
        // A 32-character key and a non-ASCII text longer than one block check that multi-block
        // UTF-8 text round trips, with the zero padding removed on decrypt.
        String key = KEY + KEY;
        String text = "Über 17 Zeichen — 设备标识";
        assertEquals(text, AesDecodeUtil.aesDecrypt(AesDecodeUtil.encrypt(text, key), key));
    }

    @Test
    public void badKeyOrInputGivesNull() {
        assertNull(AesDecodeUtil.encrypt("hello world", "short"));
        assertNull(AesDecodeUtil.aesDecrypt("dpwyYpBRHJO9Wbupwk2JBA==", "short"));
        // "dpwy" decodes to 3 bytes, which is not a whole AES block.
        assertNull(AesDecodeUtil.aesDecrypt("dpwy", KEY));
    }
}
