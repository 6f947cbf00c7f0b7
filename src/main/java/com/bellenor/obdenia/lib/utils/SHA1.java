package com.bellenor.obdenia.lib.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utils for SHA-1 encoding
 */

public class SHA1 {

    public static String encode(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        //init digest
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");

        String passwordToHash = data;

        // The whole UTF-8 encoding of the string is hashed.
        messageDigest.update(passwordToHash.getBytes("utf-8"));
        //get hash
        byte[] sha1hash = messageDigest.digest();
        //convert it
        String stringHEX = convertToHex(sha1hash);

        return stringHEX;
    }

    /**
     * Convert bytes result to lowercase HEX string
     */
    private static String convertToHex(byte[] data) {
        // Each byte becomes two lowercase hex digits, high nibble first, so a 20-byte SHA-1 gives
        // 40 characters.
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // Masking with 0x0F keeps only the high nibble after the sign bits shift in from a
            // negative byte.
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                // Nibbles 0-9 map to '0'-'9' and 10-15 to 'a'-'f'.
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                // The second pass of the loop uses the low nibble.
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }
}
