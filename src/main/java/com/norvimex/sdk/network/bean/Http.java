/*
 * Plain holder for one HTTP exchange. It carries request settings such as method, address,
 * timeouts and header map alongside response data such as status code, message, content type,
 * encoding, length and body bytes. It has only getters and setters, with no validation or derived
 * values, so int fields read 0 and object fields read null until they are set.
 */
package com.norvimex.sdk.network.bean;

import java.util.List;
import java.util.Map;

public class Http {

    /**
     * ConnectTimeout and ReadTimeout are plain ints with no range enforced here.
     */
    private int ConnectTimeout;
    /**
     * The body array is stored and returned by reference, so a change made through either side is
     * seen by the other.
     */
    private byte[] Content;
    private String ContentEncoding;
    /**
     * Held as an int, so a length above Integer.MAX_VALUE cannot be represented here.
     */
    private int ContentLength;
    private String ContentType;
    /**
     * Same name-to-value-list shape as the map that HeaderFields.buildHeaderFields returns.
     */
    private Map<String, List<String>> HeaderFieldMap;
    private String Host;
    private String Method;
    private String Protocol;
    private int ReadTimeout;
    /**
     * Zero until set; HTTP status codes start at 100, so zero here means no value has been stored.
     */
    private int ResponseCode;
    private String ResponseMessage;
    private String URI;
    private String URLAddress;

    public int getConnectTimeout() {
        return this.ConnectTimeout;
    }

    public byte[] getContent() {
        return this.Content;
    }

    public String getContentEncoding() {
        return this.ContentEncoding;
    }

    public int getContentLength() {
        return this.ContentLength;
    }

    public String getContentType() {
        return this.ContentType;
    }

    public Map<String, List<String>> getHeaderFieldMap() {
        return this.HeaderFieldMap;
    }

    public String getHost() {
        return this.Host;
    }

    public String getMethod() {
        return this.Method;
    }

    public String getProtocol() {
        return this.Protocol;
    }

    public int getReadTimeout() {
        return this.ReadTimeout;
    }

    public int getResponseCode() {
        return this.ResponseCode;
    }

    public String getResponseMessage() {
        return this.ResponseMessage;
    }

    public String getURI() {
        return this.URI;
    }

    public String getURLAddress() {
        return this.URLAddress;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.ConnectTimeout = connectTimeout;
    }

    public void setContent(byte[] content) {
        this.Content = content;
    }

    public void setContentEncoding(String contentEncoding) {
        this.ContentEncoding = contentEncoding;
    }

    public void setContentLength(int contentLength) {
        this.ContentLength = contentLength;
    }

    public void setContentType(String contentType) {
        this.ContentType = contentType;
    }

    public void setHeaderFieldMap(Map<String, List<String>> headerFieldMap) {
        this.HeaderFieldMap = headerFieldMap;
    }

    public void setHost(String host) {
        this.Host = host;
    }

    public void setMethod(String method) {
        this.Method = method;
    }

    public void setProtocol(String protocol) {
        this.Protocol = protocol;
    }

    public void setReadTimeout(int readTimeout) {
        this.ReadTimeout = readTimeout;
    }

    public void setResponseCode(int responseCode) {
        this.ResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.ResponseMessage = responseMessage;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }

    public void setURLAddress(String URLAddress) {
        this.URLAddress = URLAddress;
    }
}
