package com.norvimex.sdk.network.processor.impl;

import com.norvimex.sdk.ext.ResponseDTO;
import com.norvimex.sdk.network.bean.Http;
import com.norvimex.sdk.network.context.RequestContext;
import com.norvimex.sdk.network.handle.ProcessMethodHandle;
import com.norvimex.sdk.util.HttpUtil;

/**
 * Sends the Http to its URL address by its method: POST through doPost, anything else through
 * doGet.
 */
public class DefaultProcessor {

    public ResponseDTO process(Http http, RequestContext requestContext) {
        String requestAddress = HttpUtil.checkRequestURL(http.getURLAddress());
        if ("POST".equalsIgnoreCase(http.getMethod())) {
            return ProcessMethodHandle.doPost(requestAddress, http);
        }
        return ProcessMethodHandle.doGet(requestAddress, http);
    }
}
