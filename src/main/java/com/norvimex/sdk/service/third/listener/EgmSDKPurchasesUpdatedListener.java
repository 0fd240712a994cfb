/*
 * Receives the purchase callback that GoogleIapManager.init sets on the billing client and sends
 * each reported purchase to the SDK server for order confirmation. A result code of 0 with a
 * non-null list leads to one ConfirmOrderVo per purchase, passed to PayPluginManager.confirmOrder.
 * Code 1 goes to PayHandle.onUserCanceled, and every other combination is ignored.
 */
package com.norvimex.sdk.service.third.listener;

import android.util.Log;

import com.android.billingclient.api.a;
import com.android.billingclient.api.f;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.plugins.manager.PayPluginManager;
import com.norvimex.sdk.vo.pay.ConfirmOrderVo;

import java.net.SocketException;
import java.util.List;

/**
 * 购买Google商品时触发的订单支付回调，将支付结果交由SDK服务器进行订单确认
 */
public class EgmSDKPurchasesUpdatedListener implements j {
    public static final String TAG = "EgmSDKPurchasesUpdatedListener";

    @Override
    public void onPurchasesUpdated(f billingResult, List<i> purchases) {
        // 响应码是否为OK
        boolean isResponseCodeEqualsOK = (billingResult.a() == 0);
        // 是否取得商品支付明细
        boolean isHasGotDetails = (purchases != null);

        // Both checks must pass. Code 0 with a null list falls to the else-if, which fires only
        // for code 1, so nothing is reported.
        if (isResponseCodeEqualsOK && isHasGotDetails) {
            // 遍历商品
            for (i purchase : purchases) {
                // 商户订单号
                String paidNo = "";
                // 商户订单号是在发起支付时设置的
                a accountIdentifiers = purchase.g();
                // When g() returns null the order number stays the empty string, and the
                // confirmation is still sent.
                if (accountIdentifiers != null) {
                    paidNo = accountIdentifiers.a();
                }

                /**
                 * 调用SDK服务器进行订单确认
                 */
                ConfirmOrderVo confirmOrderVo = new ConfirmOrderVo();
                // 商户订单号
                confirmOrderVo.setPaidNo(paidNo);
                // 支付状态
                confirmOrderVo.setPayCommand(EgmSDKConstant.PayCommand.CONFIRM_ORDER_VALUE);
                // 应用包名
                confirmOrderVo.setPackageName(purchase.b());
                // 商品编号
                confirmOrderVo.setProductID(purchase.c());
                // 订单编号
                confirmOrderVo.setOrderID(purchase.a());
                // 商品单号
                confirmOrderVo.setPurchaseToken(purchase.d());
                // 商品单号
                confirmOrderVo.setDeveloperPayload(purchase.d());
                // The catch sits inside the loop. If the first of two purchases throws,
                // PayHandle.onFail runs once and the second purchase is still confirmed.
                try {
                    // 向SDK服务器进行订单确认
                    PayPluginManager.me().confirmOrder(confirmOrderVo);
                } catch (SocketException exception) {
                    Log.e(TAG, "与SDK服务器进行订单确认时出错", exception);
                    PayHandle.onFail(ResponseCode.Network.GET_IP_ADDRESS_ERROR_VALUE);
                }
            }
        } else if (billingResult.a() == 1) {
            // 用户取消支付
            PayHandle.onUserCanceled();
        }
    }

}
