package com.meltavik.look.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures, download file names and the decoding of the IP lookup's city.
 */
public class SignUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** The lower-case MD5 hex digest of the input. */
    public static String sign(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(input.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A local file name for a download URL: the URL's MD5 plus the extension of its path. */
    public static String getFileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash >= 0 ? path.substring(slash) : "";
        }
        String segment = path.substring(path.lastIndexOf('/') + 1);
        int dot = segment.lastIndexOf('.');
        String extension = dot >= 0 ? segment.substring(dot) : "";
        return sign(url) + extension;
    }

    /**
     * Reads the city from the IP lookup's object literal, e.g. {"ret":1,"city":"\u5317\u4eac"};
     * null when the text is no such object.
     */
    public static String decode(String encoded) {
        try {
            JsonElement element = new JsonParser().parse(new JsonReader(new StringReader(encoded)));
            if (element.isJsonObject()) {
                JsonElement city = element.getAsJsonObject().get("city");
                if (city != null && city.isJsonPrimitive()) {
                    return city.getAsString();
                }
            }
        } catch (JsonParseException e) {
            return null;
        }
        return null;
    }
}
