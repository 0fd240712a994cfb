/*
 * Builds and checks parameter signatures. toSign drops excluded keys and blank values through
 * paramFilter, then joins the remaining pairs sorted by key through getParamLink. It appends a
 * PrivateKey pair and hashes the string with the algorithm named by the SignType parameter,
 * defaulting to MD5. verifySign recomputes a signature through toSign and compares it with the
 * supplied one by string equality.
 */
package com.norvimex.sdk.util;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.encrypt.MD5;
import com.norvimex.sdk.encrypt.SHA;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名工具类
 */
public final class SignUtil {
    // 排除的检查字段
    private static final List<String> EXCLUDE_FIELD_LIST = Collections.singletonList("SignContext");

    /**
     * <p>
     * 根据参数，组装成签名源字符串
     * </p>
     *
     * @param params 根据参数，组装成签名源字符串
     * @return 组装后的签名源字符串
     */
    public static String getParamLink(Map<String, String> params) {
        StringBuilder paramLink = new StringBuilder();

        // A null or empty map yields an empty string.
        if (params == null || params.isEmpty())
            return paramLink.toString();

        // 按Key的字母序排序
        Map<String, String> orderParams = new TreeMap<>(params);

        // 遍历参数集合，组装签名源串
        for (Map.Entry<String, String> linkParam : orderParams.entrySet()) {
            String key = linkParam.getKey();
            String value = linkParam.getValue().trim();

            // Values that are empty after trimming are skipped, and the values kept are appended
            // in trimmed form.
            if (CommUtil.null2String(value).equals(""))
                continue;

            paramLink.append("&").append(key).append("=").append(value);
        }

        // Each pair is prefixed with "&", and the first "&" is removed at the end. For example,
        // {b=2, a=1, c=" "} becomes "a=1&b=2". replaceFirst takes a regex, but "&" has no special
        // meaning in one.
        return paramLink.toString().replaceFirst("&", "");
    }

    /**
     * <p>
     * 除去数组中的空值和签名参数
     * </p>
     *
     * @param params 签名参数组
     * @return 去掉空值与签名参数后的新签名参数组
     */
    public static Map<String, String> paramFilter(Map<String, String> params, List<String> excludeFields) {
        // A new HashMap is returned and the input map is left unchanged. Key order is not kept
        // here; the TreeMap in getParamLink sorts the keys.
        Map<String, String> paramFilter = new HashMap<>();

        if (params == null || params.isEmpty())
            return paramFilter;

        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            String value = param.getValue();

            // CommUtil.isEmpty treats null and whitespace-only values as empty, so those keys are
            // dropped. excludeFields is used for every entry, so it must be non-null whenever
            // params has entries.
            if (excludeFields.contains(key) || CommUtil.isEmpty(value))
                continue;

            paramFilter.put(key, value);
        }

        return paramFilter;
    }

    /**
     * <p>
     * 签名字符串
     * </p>
     *
     * @param params     需要验签的参数，空值不参与签名
     * @param privateKey 秘钥值
     * @return 签名
     */
    public static String toSign(Map<String, String> params, String privateKey) throws NoSuchAlgorithmException {
        return toSign(params, privateKey, EXCLUDE_FIELD_LIST);
    }

    /**
     * <p>
     * 签名字符串
     * </p>
     *
     * @param params        需要验签的参数，空值不参与签名
     * @param privateKey    秘钥值
     * @param excludeFields 排除的验签字段
     * @return 签名
     */
    public static String toSign(Map<String, String> params, String privateKey, List<String> excludeFields) throws NoSuchAlgorithmException {
        // A null or empty params map yields an empty signature without any hashing.
        StringBuffer sign = new StringBuffer();

        // 非空判断
        if (params == null || params.isEmpty())
            return sign.toString();

        //1、过滤掉待验证字段
        Map<String, String> filterParams = paramFilter(params, excludeFields);

        //2、参数组成签名字符串
        String paramLink = SignUtil.getParamLink(filterParams).concat("&PrivateKey=").concat(privateKey);

        //3、生成签名
        String result;
        // SignType is read from the filtered map, so it selects the algorithm only when it is
        // non-blank and not excluded, and it then also becomes part of the signed string. A
        // missing or non-integer value falls back to MD5_VALUE through null2Int's default, and any
        // unmatched number goes to the MD5 branch.
        switch (CommUtil.null2Int(filterParams.get("SignType"), EgmSDKConstant.SignType.MD5_VALUE)) {
            case EgmSDKConstant.SignType.SHA1_VALUE:
                // Every branch hashes the same string, such as "a=1&b=2&PrivateKey=k"; only the
                // digest function differs.
                result = SHA.toSHA1(paramLink);
                break;
            case EgmSDKConstant.SignType.SHA256_VALUE:
                result = SHA.toSHA256(paramLink);
                break;
            case EgmSDKConstant.SignType.SHA512_VALUE:
                result = SHA.toSHA512(paramLink);
                break;
            default:
                result = MD5.toMD5(paramLink);
                break;
        }

        return result;
    }

    /**
     * <p>
     * 验证签名
     * </p>
     *
     * @param params     待签名参数信息
     * @param privateKey 秘钥值
     * @param sign       签名
     * @return 验签结果
     */
    public static boolean verifySign(Map<String, String> params, String privateKey, String sign) throws NoSuchAlgorithmException {
        // Uses the default exclusion list, so only "SignContext" is dropped before signing.
        return verifySign(params, privateKey, sign, EXCLUDE_FIELD_LIST);
    }

    /**
     * <p>
     * 验证签名
     * </p>
     *
     * @param params        待签名参数信息
     * @param privateKey    秘钥值
     * @param sign          签名
     * @param excludeFields 排除的验签字段
     * @return 验签结果
     */
    public static boolean verifySign(Map<String, String> params, String privateKey, String sign, List<String> excludeFields) throws NoSuchAlgorithmException {
        // 1、过滤字段信息
        Map<String, String> filterParams = paramFilter(params, excludeFields);

        // 2、生成签名信息
        String mysign = toSign(filterParams, privateKey);

        // 3、比较签名
        return sign.equals(mysign);
    }
}
