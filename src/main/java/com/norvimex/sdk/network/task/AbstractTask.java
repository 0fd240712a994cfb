/*
 * Runs one HTTP request as a Runnable: subclasses supply the address, method, redirect limit,
 * headers, parameters, timeouts and callback; run gathers them; doSend checks and defaults them
 * into an Http plus a RequestContext and passes both to RequestHandle.doWork; and the resulting
 * ResponseDTO goes to the callback.
 */
package com.norvimex.sdk.network.task;

import com.norvimex.sdk.ext.ResponseDTO;
import com.norvimex.sdk.network.bean.Http;
import com.norvimex.sdk.network.callback.INetworkCallBack;
import com.norvimex.sdk.network.context.RequestContext;
import com.norvimex.sdk.network.handle.RequestHandle;
import com.norvimex.sdk.network.processor.impl.DefaultProcessor;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.SignUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * 异步抽象任务，实现Runnable接口
 */
public abstract class AbstractTask implements Runnable {

    /**
     * 获得请求地址
     *
     * @return 返回请求地址
     */
    public abstract String getRequestURL();

    /**
     * 判断请求类型
     *
     * @return 返回请求类型
     */
    public abstract String getRequestMethod();

    /**
     * 获得最大重定向数量
     *
     * @return 返回最大重定向数量
     */
    public abstract int getRedirectCount();

    /**
     * 获得头元素
     *
     * @return 返回头元素
     */
    public abstract Map<String, List<String>> getHeaderMap();

    /**
     * 获得参数
     *
     * @return 返回参数
     */
    public abstract Map<String, String> getParamsMap();

    /**
     * 获得请求超时
     *
     * @return 返回请求超时时间
     */
    public abstract int getConnectionTimeout();

    /**
     * 获得读取超时
     *
     * @return 返回读取超时时间
     */
    public abstract int getReadTimeout();

    /**
     * 获得回调方法
     *
     * @return 返回回调方法
     */
    public abstract INetworkCallBack getNetworkCallBack();

    /**
     * Throws IllegalArgumentException when the address is empty; otherwise the returned
     * ResponseDTO is whatever RequestHandle.doWork produces.
     */
    private ResponseDTO doSend(String resultURL, String resultMethod, int maxRedirectCount, Map<String, List<String>> headerFieldsMap, Map<String, String> paramsMap, int connectionTimeout, int readTimeout) {
        // 判断如果请求地址为空，则抛出异常
        if (CommUtil.null2String(resultURL).equals("")) {
            throw new IllegalArgumentException("参数[RequestURL]不允许为空，请先调用requestURL(String requestURL)方法！");
        }

        // 判断如果不存在请求方式，则默认为GET
        if (CommUtil.null2String(resultMethod).equals("")) {
            resultMethod = "GET";
        }

        // 判断如果最大重定向小于等于0，则默认为50次
        if (CommUtil.null2Int(maxRedirectCount) <= 0) {
            // A redirect limit that was never set stays 0 and so becomes 50 here, as does any
            // negative value.
            maxRedirectCount = 50;
        }

        /// 判断是否存在请求参数，合并生成新的实际请求参数
        String realContent = "";
        if (!(paramsMap == null || paramsMap.isEmpty())) {
            // The string built by SignUtil.getParamLink is later used as the GET query or the POST
            // body.
            realContent = SignUtil.getParamLink(paramsMap);
        }

        Http http = new Http();
        http.setURLAddress(resultURL);
        http.setMethod(resultMethod);
        http.setReadTimeout(readTimeout);
        http.setConnectTimeout(connectionTimeout);
        // Null or empty params give null content, so GET adds no "?" and POST writes no body.
        http.setContent(CommUtil.null2String(realContent).equals("") ? null : realContent.getBytes(StandardCharsets.UTF_8));
        http.setHeaderFieldMap(headerFieldsMap);

        RequestContext requestContext = new RequestContext();
        // The redirect limit goes into the retry field, and RetryCount is left at its default of
        // 1.
        requestContext.setMaxRetryCount(maxRedirectCount);      // 重定向
        return RequestHandle.doWork(new DefaultProcessor(), http, requestContext);
    }

    @Override
    public void run() {
        // An IllegalArgumentException from doSend propagates out of run, so the callback is not
        // called.
        ResponseDTO responseDTO = doSend(getRequestURL(), getRequestMethod(), getRedirectCount(), getHeaderMap(), getParamsMap(), getConnectionTimeout(), getReadTimeout());
        INetworkCallBack callBack = getNetworkCallBack();
        // Without a callback the response is dropped.
        if (callBack != null) {
            callBack.callback(responseDTO);
        }
    }
}
