/*
 * Drives Google Play in-app purchases for the SDK around one shared billing client. init must run
 * first: it builds _billingClient with EgmSDKPurchasesUpdatedListener and calls startConnection
 * when _billingClient.a() is false. A purchase then takes two calls. doOrder looks up the
 * product's details and asks the SDK server to create an order with its price and name. doRecharge
 * looks the details up again and passes them, with the merchant order number, to _billingClient.a
 * along with the SDK activity. Payment results arrive in the listener, and consumeProduct reports
 * consumption outcomes to PayHandle.
 */
package com.norvimex.sdk.service.third.manager;

import android.util.Log;

import com.android.billingclient.api.b;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.plugins.manager.PayPluginManager;
import com.norvimex.sdk.service.third.listener.EgmSDKBillingClientStateListener;
import com.norvimex.sdk.service.third.listener.EgmSDKPurchasesUpdatedListener;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.ToastUtil;
import com.norvimex.sdk.vo.pay.PayParamsVo;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

/**
 * Google的内购管理类
 */
public class GoogleIapManager {
    public static final String TAG = "GoogleIapManager";

    /**
     * Null until init runs. doOrder, doRecharge and consumeProduct dereference it directly, so
     * calling any of them before init throws NullPointerException.
     */
    private b _billingClient;

    private enum GoogleIapManagerSingleton {
        INSTANCE;
        private GoogleIapManager instance;

        GoogleIapManagerSingleton() {
            instance = new GoogleIapManager();
        }
    }

    private GoogleIapManager(){

    }

    /**
     * 取得GoogleIapManager实例(单例类)
     *
     * @return 单例的GoogleIapManager对象
     */
    public static GoogleIapManager me() {
        return GoogleIapManager.GoogleIapManagerSingleton.INSTANCE.instance;
    }

    /**
     * 建立BillingClient的连接
     */
    private void startConnection() {
        // 初始化BillingClientStateListener
        EgmSDKBillingClientStateListener egmSDKBillingClientStateListener = new EgmSDKBillingClientStateListener();
        // 建立BillingClient和谷歌后台服务的连接
        _billingClient.a(egmSDKBillingClientStateListener);
    }

    /**
     * 消耗商品（购买一个商品消耗的过程）
     *
     * @param consumeParams 消耗商品所需要的参数
     */
    public void consumeProduct(g consumeParams) {
        // The outToken argument is not used. A code of 0 maps to onConsumeSuccess and any other
        // code maps to onConsumeFail.
        _billingClient.a(consumeParams, new h() {
            @Override
            public void onConsumeResponse(f billingResult, String outToken) {
                if (billingResult.a() == 0) {
                    // 消耗成功
                    PayHandle.onConsumeSuccess();
                } else {
                    // 消耗失败
                    PayHandle.onConsumeFail();
                }
            }
        });
    }

    /**
     * 创建订单（第一步）
     *
     * @param productId 商品ID
     * @param orderNo 商户订单号码
     * @param extraParams 额外且会在通知时原封不动回传的字符串
     * @param notifyURL 接收充值结果通知的URL
     */
    public void doOrder(final String productId, final String orderNo, final String extraParams, final String notifyURL) {
        Log.i(TAG, String.format("第一步：进入下单流程，商品编号为：%s", productId));

        // The check on _billingClient.a() runs first, so no detail query is sent while it returns
        // false. Each failed guard shows a toast and returns without any PayHandle call.
        if (!_billingClient.a()) {
            ToastUtil.showLong("下单失败，未能正确初始化[_billingClient]");
            return;
        }

        // An id that CommUtil.null2String turns into an empty string is rejected before any query
        // is made.
        if (CommUtil.null2String(productId).equals("")) {
            ToastUtil.showLong("下单失败，未能取得商品ID");
            return;
        }

        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        // The query carries a one-element list holding the requested product id, with type
        // "inapp".
        l.a params = l.d();
        params.a(skuList).a("inapp");

        _billingClient.a(params.a(),
                new m() {
                    @Override
                    public void onSkuDetailsResponse(f billingResult, List<k> skuDetailsList) {
                        Log.i(TAG, String.format("第二步：取得商品详情，商品编号为：%s", productId));

                        // A non-zero code, a null list or an empty list ends the order with a
                        // toast and a log of the code, and no PayHandle callback runs.
                        if (billingResult.a() != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
                            ToastUtil.showLong("查询商品详情失败，无法完成订单！");
                            Log.e(TAG, String.format("查询商品详情失败，无法完成订单！得到的responseCode为：%s", billingResult.a()));
                            return;
                        }

                        Log.i(TAG, String.format("第三步：已取得商品详情，商品编号为：%s，请求结果为：%s，商品数量为：%s", productId, billingResult.a(), skuDetailsList.size()));

                        // Ids are compared ignoring case, and the first match is used before break
                        // stops the loop. If nothing matches, the callback returns silently and no
                        // order is created.
                        for (k skuDetails : skuDetailsList) {
                            Log.i(TAG, String.format("第四步：遍历商品，商品编号为：%s", productId));

                            String sku = CommUtil.null2String(skuDetails.a());
                            // GooglePlay控制台上设置的ProductID <String>
                            if (productId.equalsIgnoreCase(sku)) {
                                // skuDetails.d() fills both payMoney and price, skuDetails.e()
                                // supplies the name, and the quantity is fixed at 1.
                                PayParamsVo payParamsVo = new PayParamsVo();
                                // 商户订单号
                                payParamsVo.setOrderNo(orderNo);
                                // 通知的URL
                                payParamsVo.setNotifyURL(notifyURL);
                                // 额外且会在通知时原封不动回传的字符串
                                payParamsVo.setExtraParams(extraParams);
                                // 商品售价
                                payParamsVo.setPayMoney(skuDetails.d());
                                // 商品售价
                                payParamsVo.setPrice(skuDetails.d());
                                // 商品数量
                                payParamsVo.setProductAmount(1);
                                // 商品名称
                                payParamsVo.setProductName(skuDetails.e());
                                // 商品ID
                                payParamsVo.setProductId(productId);

                                try {
                                    Log.i(TAG, String.format("第五步：准备发送请求至SDK服务器，数据为：%s", payParamsVo.toString()));

                                    // 向SDK服务器创建订单
                                    PayPluginManager.me().payment(payParamsVo);
                                } catch (SocketException exception) {
                                    // A SocketException becomes PayHandle.onFail with the network
                                    // IP-address error code, and the following break still ends
                                    // the loop.
                                    Log.e(TAG, "与SDK服务器进行下单操作时出错", exception);
                                    PayHandle.onFail(ResponseCode.Network.GET_IP_ADDRESS_ERROR_VALUE);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 发起Google支付
     */
    public void doRecharge(final String productId, final String paidNo) {
        // Repeats the guards and detail lookup from doOrder, because the flow parameters need the
        // k object for the product. Unlike doOrder, a failed query here is not logged.
        if (!_billingClient.a()) {
            ToastUtil.showLong("购买失败，未能正确初始化[_billingClient]");
            return;
        }

        if (CommUtil.null2String(productId).equals("")) {
            ToastUtil.showLong("支付失败，未能取得商品ID");
            return;
        }

        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        l.a params = l.d();
        params.a(skuList).a("inapp");

        _billingClient.a(params.a(),
                new m() {
                    @Override
                    public void onSkuDetailsResponse(f billingResult, List<k> skuDetailsList) {
                        if (billingResult.a() != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
                            ToastUtil.showLong("查询商品详情失败，无法完成订单！");
                            return;
                        }

                        for (k skuDetails : skuDetailsList) {
                            String sku = CommUtil.null2String(skuDetails.a());
                            // GooglePlay控制台上设置的ProductID <String>
                            if (productId.equalsIgnoreCase(sku)) {
                                // 以商品详情和商户订单号发起支付流程
                                e flowParams = e.j().a(skuDetails).a(paidNo).a();
                                // paidNo travels on the flow parameters.
                                // EgmSDKPurchasesUpdatedListener later reads its order number from
                                // purchase.g().a() and sends it to the server for confirmation.
                                _billingClient.a(EgmSDK.me().getActivity(), flowParams);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 初始化BillingClient
     */
    public void init() {
        // The listener is attached on the builder before b() builds the client, and a connection
        // is attempted only when _billingClient.a() is false. The state listener passed to
        // startConnection acts on neither outcome, so the connection result only shows up later
        // through the _billingClient.a() guards in doOrder and doRecharge.
        EgmSDKPurchasesUpdatedListener purchasesUpdatedListener = new EgmSDKPurchasesUpdatedListener();

        /**
         * 初始化Billing Client
         */
        _billingClient = b.a(EgmSDK.me().getActivity())
                // 设置PurchasesUpdatedListener
                .a(purchasesUpdatedListener)
                .a()
                .b();

        /**
         * 与GooglePlay谷歌商店建立客户端的连接
         */
        if (!_billingClient.a()) {
            // BillingClient未进行连接
            startConnection();
        }
    }
}
