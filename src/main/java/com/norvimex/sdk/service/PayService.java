package com.norvimex.sdk.service;

import com.norvimex.sdk.service.third.manager.GoogleIapManager;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.ToastUtil;

/**
 * <p>支付服务</p>
 */
public class PayService {

    private static final String TAG = "PayService";

    private PayService() {

    }

    /**
     * 单例
     */
    public static PayService me() {
        return PayServiceSingleton.INSTANCE.instance;
    }

    /**
     * 谷歌支付
     *
     * @param orderNo   交易号
     * @param productId 产品ID
     */
    public void googlePay(String orderNo, String productId) {
        // A missing payload and developerPayload are passed on as "", not null.
        googlePay(orderNo, productId, "");
    }

    /**
     * 谷歌支付
     *
     * @param orderNo   交易号
     * @param productId 产品ID
     * @param payload   附加信息，可选
     */
    public void googlePay(String orderNo, String productId, String payload) {
        googlePay(orderNo, productId, payload, "");
    }

    /***
     * 谷歌支付
     * @param orderNo 交易号
     * @param productId 产品ID
     * @param payload 附加信息，可选
     * @param developerPayload 额外信息，可选
     */
    public void googlePay(String orderNo, String productId, String payload, String developerPayload) {
        // Only the order number is checked. A blank one stops the call with a toast alone and
        // fires no failure callback.
        if (CommUtil.null2String(orderNo).equals("")) {
            ToastUtil.showLong("订单编号不允许为空，请检查重试");
            return;
        }

        // The order differs from this method's parameters: productId comes first, and
        // developerPayload is passed before payload.
        GoogleIapManager.me().doOrder(productId, orderNo, developerPayload, payload);
    }

    /**
     * 枚举实现单例
     */
    private enum PayServiceSingleton {
        /**
         * 内部单例
         */
        INSTANCE;

        private PayService instance = new PayService();
    }

}
