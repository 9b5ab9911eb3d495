/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex; a null string
 * throws NullPointerException at getBytes.
 */
package com.jingyougz.game.sdk.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5Utils {

    /**
     * @return str的UTF-8字节的MD5, 32位小写十六进制
     */
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and treats the byte as unsigned, e.g. 0x0a gives "0a"
                // and -1 gives "ff", so the result is 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this is not expected; wrapping it means
            // callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
