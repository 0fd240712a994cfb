/*
 * Hashes the UTF-8 bytes of a string with SHA-1, SHA-256 or SHA-512 and returns the digest as text
 * built by MD5.encode. The three public methods differ only in the algorithm name they pass to
 * digest.
 */
package com.norvimex.sdk.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @name SHA
 * @description SHA加密，小写16进制输出
 */
public final class SHA {

    /**
     * NoSuchAlgorithmException from MessageDigest.getInstance reaches the caller if the runtime
     * lacks the named algorithm.
     */
    private static String digest(String algorithm, String value) throws NoSuchAlgorithmException {

        byte[] result = MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8));

        // MD5.encode turns the raw digest bytes into the characters returned here.
        return new String(MD5.encode(result));

    }

    public static String toSHA1(String value) throws NoSuchAlgorithmException {

        return digest("SHA-1", value);

    }

    public static String toSHA256(String value) throws NoSuchAlgorithmException {

        return digest("SHA-256", value);

    }

    public static String toSHA512(String value) throws NoSuchAlgorithmException {

        return digest("SHA-512", value);

    }

}
