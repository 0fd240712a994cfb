/*
 * Reads the server's reply to an order submission and starts the Google recharge flow with the
 * returned paid number and product id.
 */
package com.norvimex.sdk.plugins.callback;

import android.util.Log;

import com.norvimex.sdk.service.third.manager.GoogleIapManager;
import com.norvimex.sdk.util.CommUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付接口回调
 */
public class PaidCallBack extends AbstractCallBack {
    public static final String TAG = PaidCallBack.class.getSimpleName();

    @Override
    public void doBusiness(JSONObject jsonObject) {
        Log.i(TAG, String.format("返回的数据为：%s", jsonObject.toString()));

        String paidNo;
        String productID;

        /*从Json中取出数据*/
        try {
            // flag is not read here, so any reply that carries data.paidNo and
            // data.developerPayload goes on to the recharge. A missing field is only logged, and
            // the method returns.
            JSONObject jo = jsonObject.getJSONObject("data");
            paidNo = jo.getString("paidNo");
            // This field holds the product id that PayPluginImpl.payment sent as DeveloperPayload.
            productID = CommUtil.null2String(jo.getString("developerPayload"));
        } catch (JSONException e) {
            Log.e(TAG, "从Json对象中取值时出错", e);
            return;
        }

        /*执行充值流程*/
        GoogleIapManager.me().doRecharge(productID, paidNo);

    }
}
