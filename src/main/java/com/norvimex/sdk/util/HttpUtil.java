/*
 * Normalizes request addresses. checkRequestURL rejects a null or empty URL and adds an http
 * scheme when none is present. getHost lowercases a URL and strips the query, scheme and path,
 * leaving the host part.
 */
package com.norvimex.sdk.util;

public class HttpUtil {

    public static String checkRequestURL(String url) {
        // Throws IllegalArgumentException for null or empty input, so the startsWith calls below
        // never receive null.
        checkNull(url);

        if (!url.startsWith("http") && !url.startsWith("https"))
            return "http://".concat(url);

        return url;
    }

    private static void checkNull(String path) {
        if (CommUtil.null2String(path).equals(""))
            throw new IllegalArgumentException("请求地址不允许为空，则输入正确的请求路径！");
    }

    public static String getHost(String url) {
        if(CommUtil.null2String(url).equals(""))
            return "";
        String lowerCaseURL = url.toLowerCase();
        int questionMarkIndex = lowerCaseURL.indexOf("?");

        // The query is removed first, so a "/" inside it can never be taken as the start of the
        // path.
        if(questionMarkIndex != -1)
            lowerCaseURL = lowerCaseURL.substring(0, questionMarkIndex);

        if(lowerCaseURL.startsWith("http") || lowerCaseURL.startsWith("https")) {
            int slashIndex1 = lowerCaseURL.indexOf("://");
            lowerCaseURL = lowerCaseURL.substring(slashIndex1 + 3);
        }

        if (lowerCaseURL.contains("/"))
            lowerCaseURL = lowerCaseURL.substring(0, lowerCaseURL.indexOf("/"));

        return lowerCaseURL;
    }
}
