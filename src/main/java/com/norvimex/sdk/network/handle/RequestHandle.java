/*
 * Passes a built request and its context to the given DefaultProcessor and returns that
 * processor's response.
 */
package com.norvimex.sdk.network.handle;

import com.norvimex.sdk.ext.ResponseDTO;
import com.norvimex.sdk.network.bean.Http;
import com.norvimex.sdk.network.context.RequestContext;
import com.norvimex.sdk.network.processor.impl.DefaultProcessor;

/**
 * Hands a built request to its processor.
 */
public class RequestHandle {

    /**
     * Does no work of its own: whatever process returns or throws reaches the caller.
     */
    public static ResponseDTO doWork(DefaultProcessor processor, Http http, RequestContext requestContext) {
        return processor.process(http, requestContext);
    }
}
