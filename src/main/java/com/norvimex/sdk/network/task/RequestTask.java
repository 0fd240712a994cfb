/*
 * Fluent builder for one HTTP request that is also the task that runs it: each setter stores a
 * value and returns this, the AbstractTask getters hand the stored values to doSend, and autoRun
 * passes the task to EgmSDKHttpKit.submit. Headers start from the map built by HeaderFields, and
 * parameters start null until added. The response reaches the caller only through the callback set
 * with setCallBack.
 */
package com.norvimex.sdk.network.task;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.network.EgmSDKHttpKit;
import com.norvimex.sdk.network.bean.HeaderFields;
import com.norvimex.sdk.network.callback.INetworkCallBack;
import com.norvimex.sdk.network.handle.HeaderHandle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestTask extends AbstractTask {

    /**
     * 请求地址
     */
    private String RequestURL;

    /**
     * 请求头
     */
    private Map<String, List<String>> HeaderMap;

    /**
     * 请求方式
     */
    private String RequestMethod;

    /**
     * 重定向数量
     */
    private int RedirectCount;

    /**
     * 请求参数
     */
    private Map<String, String> ParamsMap;

    /**
     * 请求超时
     */
    private int ConnectionTimeout;

    /**
     * 读取超时
     */
    private int ReadTimeout;

    /**
     * 回调方法
     */
    private INetworkCallBack callBack;

    public RequestTask() {
        // Every task starts with the headers from HeaderFields; header adds to or overrides them,
        // and headerMap replaces them.
        HeaderMap = new HeaderFields().buildHeaderFields();
    }

    public static RequestTask me() {
        return new RequestTask();
    }

    /**
     * 提交请求方式为GET
     */
    public RequestTask asGet() {
        // When neither asGet nor asPost is called the method stays null, and doSend then uses GET.
        this.RequestMethod = "GET";
        return this;
    }

    /**
     * 提交请求方式为POST
     */
    public RequestTask asPost() {
        this.RequestMethod = "POST";
        return this;
    }

    /**
     * 以提交的方式提交任务
     */
    public void autoRun() {
        // The task is handed over as a Runnable and nothing is returned, so set a callback first
        // to see the result.
        EgmSDKHttpKit.submit(this);
    }

    /**
     * 设置请求超时
     *
     * @param connectTimeout 超时时间
     */
    public RequestTask connectionTimeout(int connectTimeout) {
        // Zero or negative values fall back to EgmSDKConstant.CONNECTION_TIMEOUT, but if this is
        // never called the field stays 0, which HttpURLConnection treats as no timeout.
        this.ConnectionTimeout = connectTimeout <= 0 ? EgmSDKConstant.CONNECTION_TIMEOUT : connectTimeout;
        return this;
    }

    public INetworkCallBack getCallBack() {
        return callBack;
    }

    @Override
    public int getConnectionTimeout() {
        return ConnectionTimeout;
    }

    @Override
    public Map<String, List<String>> getHeaderMap() {
        return HeaderMap;
    }

    @Override
    public INetworkCallBack getNetworkCallBack() {
        return callBack;
    }

    @Override
    public Map<String, String> getParamsMap() {
        return ParamsMap;
    }

    @Override
    public int getReadTimeout() {
        return ReadTimeout;
    }

    @Override
    public int getRedirectCount() {
        return RedirectCount;
    }

    @Override
    public String getRequestMethod() {
        return RequestMethod;
    }

    @Override
    public String getRequestURL() {
        return RequestURL;
    }

    public RequestTask header(String key, String... value) {
        // Replaces rather than appends: header("Accept", "a", "b") leaves Accept as ["a", "b"]
        // whatever was there; with no values the call does nothing.
        if (value != null && value.length > 0) {
            List<String> values = Arrays.asList(value);
            HeaderHandle.setHeader(HeaderMap, key, values);
        }
        return this;
    }

    /**
     * 设置头元素
     *
     * @param headerMap 头元素
     */
    public RequestTask headerMap(Map<String, List<String>> headerMap) {
        // Replaces the HeaderFields defaults entirely, and later header calls write into the given
        // map.
        this.HeaderMap = headerMap;
        return this;
    }

    public RequestTask paramsMap(String key, String value) {
        // The map is created on first use; a repeated key keeps only its last value.
        if (ParamsMap == null) {
            this.ParamsMap = new HashMap<>();
        }
        this.ParamsMap.put(key, value);
        return this;
    }

    /**
     * 设置参数
     *
     * @param paramsMap 参数
     */
    public RequestTask paramsMap(Map<String, String> paramsMap) {
        // Replaces any pairs added one at a time, and later single-pair calls write into this map.
        this.ParamsMap = paramsMap;
        return this;
    }

    /**
     * 设置读取超时
     *
     * @param readTimeout 超时时间
     */
    public RequestTask readTimeout(int readTimeout) {
        // Same fallback as connectionTimeout, using EgmSDKConstant.READ_TIMEOUT; never calling it
        // leaves 0, meaning no read timeout.
        this.ReadTimeout = readTimeout <= 0 ? EgmSDKConstant.READ_TIMEOUT : readTimeout;
        return this;
    }

    /**
     * 设置最大重定向
     *
     * @param maxRedirectCount 最大重定向数
     */
    public RequestTask redirectCount(int maxRedirectCount) {
        // Stored as given; doSend turns 0 or a negative value into 50.
        this.RedirectCount = maxRedirectCount;
        return this;
    }

    /**
     * 设置请求地址
     *
     * @param requestURL 请求地址
     */
    public RequestTask requestURL(String requestURL) {
        this.RequestURL = requestURL;
        return this;
    }

    public RequestTask setCallBack(INetworkCallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
