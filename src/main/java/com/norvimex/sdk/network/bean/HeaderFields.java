/*
 * Collects HTTP request header values and turns them into a map from header name to a list of
 * values. buildHeaderFields fills each still-null standard field with a default and stores that
 * default back in the field. It then adds one single-element list per header under its hyphenated
 * name, and finally hands each extension header to HeaderHandle.setHeader against that map.
 * Connection is stored and returned by its accessors but is never written into the built map.
 */
package com.norvimex.sdk.network.bean;

import com.norvimex.sdk.network.handle.HeaderHandle;
import com.norvimex.sdk.util.CommUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderFields {

    /**
     * Field names use underscores where the header name has a hyphen, and buildHeaderFields maps
     * them across; for example, Accept_Language is emitted as Accept-Language.
     */
    private String Accept;
    private String Referer;
    private String Accept_Language;
    private String User_Agent;
    private String UA_CPU;
    private String Accept_Encoding;
    private String Host;
    private String Connection;
    private String Pragma;
    private String Cookie;
    private String Content_Type;

    // 扩展头部
    private Map<String, List<String>> ExtendHeader = new HashMap<>();

    public Map<String, List<String>> buildHeaderFields() {
        // The default is assigned to the field itself rather than to a local variable, so it
        // persists after this call and applies to every later build.
        if (Accept == null) {
            Accept = "*/*";
        }

        if (Accept_Language == null) {
            Accept_Language = "zh-cn";
        }

        if (User_Agent == null) {
            User_Agent = "Mozilla/5.0 ( compatible )";
        }

        if (UA_CPU == null) {
            UA_CPU = "x86";
        }

        if (Accept_Encoding == null) {
            Accept_Encoding = "gzip,deflate";
        }

        if (Pragma == null) {
            Pragma = "no-cache";
        }

        if (Content_Type == null) {
            Content_Type = "application/x-www-form-urlencoded";
        }

        // A new map is created on each call; each value is an immutable single-element list.
        Map<String, List<String>> headerMap = new HashMap<>();

        headerMap.put("Accept", Collections.singletonList(Accept));
        // Referer, Host and Cookie get no default. A null is passed through CommUtil.null2String
        // instead, and these three keys are still put in the map.
        headerMap.put("Referer", Collections.singletonList(CommUtil.null2String(Referer)));
        headerMap.put("Accept-Language", Collections.singletonList(Accept_Language));
        headerMap.put("User-Agent", Collections.singletonList(User_Agent));
        headerMap.put("UA-CPU", Collections.singletonList(UA_CPU));
        headerMap.put("Accept-Encoding", Collections.singletonList(Accept_Encoding));
        headerMap.put("Host", Collections.singletonList(CommUtil.null2String(Host)));
        headerMap.put("Pragma", Collections.singletonList(Pragma));
        headerMap.put("Cookie", Collections.singletonList(CommUtil.null2String(Cookie)));
        headerMap.put("Content-Type", Collections.singletonList(Content_Type));

        // Extension headers are applied last through HeaderHandle.setHeader, so that method
        // decides how a clash with a standard name above is handled. The null check matters
        // because setExtendHeader can install null.
        if (ExtendHeader != null && !ExtendHeader.isEmpty()) {
            for (Map.Entry<String, List<String>> headerEntry : this.ExtendHeader.entrySet()) {
                HeaderHandle.setHeader(headerMap, headerEntry.getKey(), headerEntry.getValue());
            }
        }
        return headerMap;
    }

    public String getAccept() {
        return this.Accept;
    }

    public String getAccept_Encoding() {
        return this.Accept_Encoding;
    }

    public String getAccept_Language() {
        return this.Accept_Language;
    }

    public String getConnection() {
        return this.Connection;
    }

    public String getContent_Type() {
        return this.Content_Type;
    }

    public String getCookie() {
        return this.Cookie;
    }

    public Map<String, List<String>> getExtendHeader() {
        return this.ExtendHeader;
    }

    public String getHost() {
        return this.Host;
    }

    public String getPragma() {
        return this.Pragma;
    }

    public String getReferer() {
        return this.Referer;
    }

    public String getUA_CPU() {
        return this.UA_CPU;
    }

    public String getUser_Agent() {
        return this.User_Agent;
    }

    public void setAccept(String accept) {
        this.Accept = accept;
    }

    public void setAccept_Encoding(String accept_Encoding) {
        this.Accept_Encoding = accept_Encoding;
    }

    public void setAccept_Language(String accept_Language) {
        this.Accept_Language = accept_Language;
    }

    public void setConnection(String connection) {
        this.Connection = connection;
    }

    public void setContent_Type(String content_Type) {
        this.Content_Type = content_Type;
    }

    public void setCookie(String cookie) {
        this.Cookie = cookie;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show up in the next build.
     * Null is accepted and simply skips the extension step.
     */
    public void setExtendHeader(Map<String, List<String>> extendHeader) {
        this.ExtendHeader = extendHeader;
    }

    public void setHost(String host) {
        this.Host = host;
    }

    public void setPragma(String pragma) {
        this.Pragma = pragma;
    }

    public void setReferer(String referer) {
        this.Referer = referer;
    }

    public void setUA_CPU(String UA_CPU) {
        this.UA_CPU = UA_CPU;
    }

    public void setUser_Agent(String user_Agent) {
        this.User_Agent = user_Agent;
    }
}
