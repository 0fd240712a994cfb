/*
 * Implements d for GoogleIapManager.startConnection, which hands a new instance to
 * _billingClient.a; both overridden callbacks have empty bodies, so connection results trigger
 * nothing here.
 */
package com.norvimex.sdk.service.third.listener;

import com.android.billingclient.api.d;
import com.android.billingclient.api.f;

/**
 * SDK封装的BillingClientStateListener，用于监听BillingClient的连接状态
 */
public class EgmSDKBillingClientStateListener implements d {
    public static final String TAG = "EgmSDKBillingClientStateListener";

    /**
     * BillingClient设置完成
     */
    @Override
    public void onBillingSetupFinished(f billingResult) {
    }

    /**
     * 与BillingClient断开
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
