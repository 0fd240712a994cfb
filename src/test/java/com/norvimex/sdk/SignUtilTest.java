/*
 * Pins SignUtil's signature format. SignType 1 to 4 selects MD5, SHA-1, SHA-256 or SHA-512,
 * applied to a link string built from the params and the key and given as lowercase hex.
 * verifySign must accept only unchanged params.
 */
package com.norvimex.sdk;

import com.norvimex.sdk.util.SignUtil;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing and verifying request parameters. */
public class SignUtilTest {

    private static Map<String, String> params(String signType) {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", " 1 ");
        params.put("Empty", "");
        params.put("SignType", signType);
        params.put("SignContext", "not signed");
        return params;
    }

    private static String digest(String algorithm, String value) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void signTypeChoosesTheDigestOverTheSortedNonEmptyParamsAndTheKey() throws Exception {
        String[] algorithms = {"MD5", "SHA-1", "SHA-256", "SHA-512"};
        for (int type = 1; type <= 4; type++) {
            // The expected link drops SignContext and the empty value, trims " 1 " to 1, orders
            // keys by code point (capital S before a) and appends PrivateKey last. For example,
            // type 3 hashes "SignType=3&a=1&b=2&PrivateKey=key" with SHA-256.
            String link = "SignType=" + type + "&a=1&b=2&PrivateKey=key";
            // The algorithm name serves only as the assertion message.
            assertEquals(algorithms[type - 1], digest(algorithms[type - 1], link), SignUtil.toSign(params(String.valueOf(type)), "key"));
        }
    }

    @Test
    public void verifySignAcceptsTheSignatureAndRefusesAChangedParam() throws Exception {
        Map<String, String> params = params("3");
        String sign = SignUtil.toSign(params, "key");
        assertTrue(SignUtil.verifySign(params, "key", sign));
        // Changing b after signing changes the link, so the old signature must be refused.
        params.put("b", "3");
        assertFalse(SignUtil.verifySign(params, "key", sign));
    }
}
