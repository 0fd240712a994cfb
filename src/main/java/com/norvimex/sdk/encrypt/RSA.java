/*
 * Generates RSA key pairs of 1024 or 2048 bits and returns each in an RSAKeyInfoVo. genRSAKeyPair
 * and genRSA2KeyPair only choose the length and delegate to genKeyPair, which asks the Java
 * security API's KeyPairGenerator for "RSA", generates a fresh random pair and stores both keys
 * through the holder's setters. NoSuchAlgorithmException is not caught and reaches the caller. The
 * class also holds the algorithm names and the per-length block sizes.
 */
package com.norvimex.sdk.encrypt;

import com.norvimex.sdk.encrypt.vo.RSAKeyInfoVo;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * @name RSA
 * @description RSA密钥对生成
 */
@SuppressWarnings({"unused"})
public final class RSA {

    /** RSA公钥 */
    private static final String PUBLIC_KEY = "";

    // RSA算法，生成秘钥对的时候会用到
    public static final String KEY_ALGORITHM = "RSA";

    // 签名算法
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    // Key lengths in bits, used as the generator's key size.
    private static final int RSA_INITIALIZE_LENGTH = 1024;

    private static final int RSA2_INITIALIZE_LENGTH = 2048;

    // 128 and 256 are the 1024-bit and 2048-bit lengths in bytes; the encrypt sizes, 117 and 245,
    // are 11 bytes less than these.
    private static final int RSA_MAX_ENCRYPT_BLOCK = 117;

    private static final int RSA_MAX_DECRYPT_BLOCK = 128;

    private static final int RSA2_MAX_ENCRYPT_BLOCK = 245;

    private static final int RSA2_MAX_DECRYPT_BLOCK = 256;

    /**
     * @param keySize:
     *
     * @return com.norvimex.sdk.encrypt.vo.RSAKeyInfoVo
     *
     * @description 按指定长度生成一对密钥
     */
    private static RSAKeyInfoVo genKeyPair(int keySize) throws NoSuchAlgorithmException {

        // Throws NoSuchAlgorithmException if no installed provider offers RSA.
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);

        // 初始化密钥对生成器
        keyPairGen.initialize(keySize);

        // Each call produces a new random pair, so two calls never return the same keys.
        KeyPair keyPair = keyPairGen.generateKeyPair();

        // 公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

        // 私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();

        // A fresh holder per call, so callers don't share key objects through it.
        RSAKeyInfoVo rsaKeyInfoVo = new RSAKeyInfoVo();

        rsaKeyInfoVo.setPublicKey(publicKey);

        rsaKeyInfoVo.setPrivateKey(privateKey);

        return rsaKeyInfoVo;

    }

    /**
     * @return com.norvimex.sdk.encrypt.vo.RSAKeyInfoVo
     *
     * @description RSA2一对密钥生成
     */
    public static RSAKeyInfoVo genRSA2KeyPair() throws NoSuchAlgorithmException {

        return genKeyPair(RSA2_INITIALIZE_LENGTH);

    }

    /**
     * @return com.norvimex.sdk.encrypt.vo.RSAKeyInfoVo
     *
     * @description RSA一对密钥生成
     */
    public static RSAKeyInfoVo genRSAKeyPair() throws NoSuchAlgorithmException {

        return genKeyPair(RSA_INITIALIZE_LENGTH);

    }

}
