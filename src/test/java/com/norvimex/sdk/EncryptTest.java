/*
 * Plain JUnit checks of MD5 and RSA. MD5.main's printed example and the salted toMD5 are compared
 * with hex digests computed here through MessageDigest. Each RSA key pair is checked for its
 * modulus size and for a sign-and-verify round trip with RSA.SIGNATURE_ALGORITHM.
 */
package com.norvimex.sdk;

import com.norvimex.sdk.encrypt.MD5;
import com.norvimex.sdk.encrypt.RSA;
import com.norvimex.sdk.encrypt.vo.RSAKeyInfoVo;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.HexFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The MD5 and RSA helpers. */
public class EncryptTest {

    /**
     * The reference value: the lowercase hex of the MD5 of the UTF-8 bytes, formatted by
     * HexFormat, which the helper's output must match exactly.
     */
    private static String md5(String value) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void md5MainPrintsTheTwiceHashedExampleAndSaltIsAppendedInBraces() throws Exception {
        // System.out is swapped for a buffer to capture what main prints; the finally block
        // restores it even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            MD5.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // main's example hashes 123456 and then hashes the hex text of that first digest.
        assertEquals(md5(md5("123456")), printed.toString("UTF-8").trim());
        // The salt is appended in braces, so toMD5("abc", 1) must equal the MD5 of "abc{1}".
        assertEquals(md5("abc{1}"), MD5.toMD5("abc", 1));
    }

    @Test
    public void rsaKeyPairsHaveTheirSizesAndSignAndVerify() throws Exception {
        // genRSAKeyPair must give 1024-bit keys and genRSA2KeyPair 2048-bit keys.
        assertSignsAndVerifies(RSA.genRSAKeyPair(), 1024);
        assertSignsAndVerifies(RSA.genRSA2KeyPair(), 2048);
    }

    private static void assertSignsAndVerifies(RSAKeyInfoVo pair, int bits) throws Exception {
        // The bit length of the modulus is the key size.
        assertEquals(bits, ((RSAPublicKey) pair.getPublicKey()).getModulus().bitLength());
        byte[] data = "order P00000001".getBytes(StandardCharsets.UTF_8);
        // Signing with the private key and verifying with the public key shows that the two keys
        // of the pair belong together.
        Signature signer = Signature.getInstance(RSA.SIGNATURE_ALGORITHM);
        signer.initSign(pair.getPrivateKey());
        signer.update(data);
        byte[] signature = signer.sign();
        Signature verifier = Signature.getInstance(RSA.SIGNATURE_ALGORITHM);
        verifier.initVerify(pair.getPublicKey());
        verifier.update(data);
        assertTrue(verifier.verify(signature));
    }
}
