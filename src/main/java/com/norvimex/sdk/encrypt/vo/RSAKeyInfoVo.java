/*
 * Holds one RSA key pair, filled through its setters by RSA's key generation and read back through
 * the getters. Both fields stay null until their setters run.
 */
package com.norvimex.sdk.encrypt.vo;

import java.io.Serializable;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * @name RSAKeyInfoVo
 * @description RSA加密信息VO
 */
@SuppressWarnings({"unused"})
public class RSAKeyInfoVo implements Serializable, Cloneable {

    private PublicKey PublicKey;

    public PrivateKey PrivateKey;

    public PrivateKey getPrivateKey() {

        return this.PrivateKey;

    }

    public PublicKey getPublicKey() {

        return this.PublicKey;

    }

    public void setPrivateKey(PrivateKey privateKey) {

        this.PrivateKey = privateKey;

    }

    public void setPublicKey(PublicKey publicKey) {

        this.PublicKey = publicKey;

    }

}
