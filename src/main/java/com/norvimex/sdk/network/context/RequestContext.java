/*
 * Holds per-request retry limits: AbstractTask puts the resolved redirect maximum into
 * MaxRetryCount, while RetryCount stays at 1 unless set, before the context goes to
 * RequestHandle.doWork.
 */
package com.norvimex.sdk.network.context;

import java.io.Serializable;

public class RequestContext implements Serializable, Cloneable {

    private int MaxRetryCount;              // 重试次数
    private int RetryCount = 1;             // 默认重试1次

    public int getMaxRetryCount() {
        return MaxRetryCount;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        MaxRetryCount = maxRetryCount;
    }

    public int getRetryCount() {
        return RetryCount;
    }

    public void setRetryCount(int retryCount) {
        RetryCount = retryCount;
    }

}
