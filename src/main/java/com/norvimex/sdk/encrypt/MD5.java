/*
 * Hashes strings with MD5 into lowercase hexadecimal, optionally merging a salt into the input
 * first. toMD5(value, salt) merges the salt, digests the UTF-8 bytes and turns the 16-byte digest
 * into 32 hex characters through encode. The chained variants feed each round's hex text into the
 * next round.
 */
package com.norvimex.sdk.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * @name MD5
 * @description MD5加密
 */
@SuppressWarnings({"unused"})
public final class MD5 {

    /**
     * 转换字节数组为16进制字串
     *
     * @param bytes: 字节数组
     *
     * @return char[]
     */
    static char[] encode(byte[] bytes) {

        char[] strDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        int length = bytes.length;
        // Two characters per byte, so an MD5 digest of 16 bytes gives 32 characters.
        char[] result = new char[length * 2];

        int k = 0;

        for (byte aByte : bytes) {

            // High nibble first; masking stops a negative byte's sign extension from giving a
            // negative index. Example: byte 0xAB (-85) & 0xF0 is 0xA0, shifted to 10, giving 'a';
            // & 0x0F is 11, giving 'b'.
            result[k++] = strDigits[(aByte & 0xF0) >>> 4];
            result[k++] = strDigits[aByte & 0x0F];

        }

        return result;

    }

    public static void main(String[] args) {

        // Two chained rounds, the same result as toMD5LowerCaseX2("123456").
        System.out.println(MD5.toMD5LowerCaseXN("123456", 2));

    }

    private static String mergePasswordAndSalt(final String password, final Object salt) {

        // A null, empty or whitespace-only salt leaves the input as is. Otherwise the untrimmed
        // salt is wrapped in braces: "pw" with salt "abc" gives "pw{abc}", and salt " x " gives
        // "pw{ x }".
        if (salt == null || "".equals(salt.toString().trim())) {

            return password;

        }

        return password + "{" + salt.toString() + "}";

    }

    /**
     * @param value:
     *
     * @return java.lang.String
     *
     * @description MD5小写加密
     */
    public static final String toMD5(String value) {

        // Hashes with no salt, so the string is digested exactly as given.
        return toMD5(value, null).toLowerCase();

    }

    /**
     * @param value
     * @param salt  :
     *
     * @return java.lang.String
     *
     * @description MD5加密
     */
    public static final String toMD5(String value, Object salt) {

        String originalPassword = mergePasswordAndSalt(value, salt);

        try {

            byte[] result = MessageDigest.getInstance("MD5").digest(originalPassword.getBytes(StandardCharsets.UTF_8));
            return new String(encode(result));

        } catch (Exception e) {

            // Any failure returns the unsalted input unhashed; a null value with no salt fails at
            // getBytes and comes back as null.
            return value;

        }

    }

    /**
     * @param value:
     *
     * @return java.lang.String
     *
     * @description 小写二次MD5加密
     */
    public static final String toMD5LowerCaseX2(String value) {

        return toMD5(toMD5(value));

    }

    /**
     * @param value
     * @param num   :
     *
     * @return java.lang.String
     *
     * @description 小写多次MD5加密
     */
    public static final String toMD5LowerCaseXN(String value, int num) {

        // A num of zero or less returns the value unchanged; each round hashes the 32-character
        // hex text from the round before.
        for (int i = 0; i < num; i++) {

            value = toMD5(value);

        }

        return value;

    }

}
