/*
 * Handles the server's answer to a purchase confirmation. On a true flag it consumes the purchase
 * through the Google billing manager and reports success; otherwise it reports PAY_FAIL.
 */
package com.norvimex.sdk.plugins.callback;

import android.util.Log;

import com.android.billingclient.api.ConsumeParams;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.service.third.manager.GoogleIapManager;
import com.norvimex.sdk.util.CommUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单流程回调
 */
public class ConfirmOrderCallBack extends AbstractCallBack {
    public static final String TAG = ConfirmOrderCallBack.class.getSimpleName();

    @Override
    public void doBusiness(JSONObject jsonObject) {
        boolean flag;
        JSONObject data;
        try {
            flag = jsonObject.getBoolean("flag");
            // data is read before flag is tested, so a reply without a data object throws even
            // when flag is false. It lands in the catch, where it is only logged and no PayHandle
            // callback fires.
            data = jsonObject.getJSONObject("data");
            if(flag) {
                String developerPayload = CommUtil.null2String(data.getString("developerPayload"));
                // The server's developerPayload string is passed as the purchase token of the
                // consume request.
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(developerPayload).build();
                GoogleIapManager.me().consumeProduct(consumeParams);
                PayHandle.onSuccess();
            } else {
                //支付失败
                PayHandle.onFail(ResponseCode.Pay.PAY_FAIL_VALUE);
            }
        } catch (JSONException e) {
            Log.e(TAG, "从JSON中取得数据时出错", e);
        }
    }

}
