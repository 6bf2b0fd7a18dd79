// Stand-in for the GDT ad SDK's MD5 helper: computes a real lower-case MD5 hex digest.
package com.qq.e.comm.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a string's UTF-8 bytes, as 32 lower-case hex digits. */
public class Md5Util {

    public static String encode(String text) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] hash = digest.digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16));
            hex.append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
