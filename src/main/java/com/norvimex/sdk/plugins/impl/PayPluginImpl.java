/*
 * Sends the two Google Play payment requests to the SDK server. payment submits a new order and
 * confirmOrder reports a finished purchase. Both build a string map of order, game and device
 * fields, sign it with the SDK private key, add the result as SignContext and post it to the same
 * handle endpoint. Neither method returns a result: the reply goes to PaidCallBack or
 * ConfirmOrderCallBack, which continue the billing flow. The access token comes from DBManager,
 * where LoginCallBack stored it, so payments rely on an earlier login having saved it.
 */
package com.norvimex.sdk.plugins.impl;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.network.EgmSDKHttpKit;
import com.norvimex.sdk.network.task.RequestTask;
import com.norvimex.sdk.plugins.AbstractPlugin;
import com.norvimex.sdk.plugins.IPayPlugin;
import com.norvimex.sdk.plugins.callback.ConfirmOrderCallBack;
import com.norvimex.sdk.plugins.callback.PaidCallBack;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.EnvironmentUtil;
import com.norvimex.sdk.util.IpUtil;
import com.norvimex.sdk.util.SignUtil;
import com.norvimex.sdk.util.ToastUtil;
import com.norvimex.sdk.vo.pay.ConfirmOrderVo;
import com.norvimex.sdk.vo.pay.PayParamsVo;

import java.net.SocketException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 执行支付流程接口插件实现
 */
public class PayPluginImpl extends AbstractPlugin implements IPayPlugin {
    public static final String TAG = PayPluginImpl.class.getSimpleName();

    public PayPluginImpl(Activity activity){
        super(activity);
    }

    @Override
    public void confirmOrder(ConfirmOrderVo vo) throws SocketException {
        /*取得支付URL*/
        String domain = EnvironmentUtil.getDomain(EgmSDK.me().isDev(), EgmSDK.me().getLocale());
        // This is the same path payment uses; of the two requests, only this one sends the c
        // command.
        String reqUrl = domain.concat("/api/cps/pay/googlePay/handle");

        /*生成参数Map*/
        Map<String, String> params = new HashMap<>();
        // This is the token saved by the last successful login; logout clears the table it comes
        // from.
        String accessToken = DBManager.me().getAccessToken();

        // The caller's pay command code is translated into the c value through PayCommand.DataMap.
        String command = EgmSDKConstant.PayCommand.DataMap.get(vo.getPayCommand());
        params.put("c", command);
        params.put("PublicKey", EgmSDK.me().getEgmPublicKey());
        params.put("AccessToken", accessToken);
        params.put("PaidNo", CommUtil.null2String(vo.getPaidNo()));
        params.put("OrderID", CommUtil.null2String(vo.getOrderID()));
        params.put("PackageName", CommUtil.null2String(vo.getPackageName()));
        params.put("ProductId", CommUtil.null2String(vo.getProductID()));
        params.put("PurchaseToken", CommUtil.null2String(vo.getPurchaseToken()));

        params.put("GameID", CommUtil.null2String(EgmSDK.me().getGameId()));
        params.put("SignType", CommUtil.null2String(EgmSDKConstant.CURRENT_SIGN_TYPE));
        params.put("ClientType", CommUtil.null2String(EgmSDKConstant.CURRENT_CLIENT_TYPE));
        params.put("ClientOS", CommUtil.null2String(Build.MODEL));
        params.put("OSVersion", CommUtil.null2String(Build.VERSION.RELEASE));
        params.put("ClientIP", CommUtil.null2String(IpUtil.getCurrentIP()));
        // This is the time in milliseconds at the moment the map is built.
        params.put("Timestamp", CommUtil.null2String(System.currentTimeMillis()));
        params.put("Ver", CommUtil.null2String(EgmSDKConstant.CURRENT_VER));
        params.put("DeviceID", EgmSDK.me().getDeviceId());
        params.put("DeveloperPayload", CommUtil.null2String(vo.getDeveloperPayload()));

        /*生成签名字串*/
        String signContext;
        try {
            // SignUtil.toSign gets the map before SignContext is added, so the signature is never
            // part of its own input.
            signContext = SignUtil.toSign(params, EgmSDK.me().getEgmPrivateKey());
        } catch (NoSuchAlgorithmException e) {
            // After a signing error the request is not sent; the toast is shown and the caller
            // gets DIGITAL_SIGNATURE_ERROR through PayHandle.onFail.
            Log.e(TAG, "生成SignContext加密串时出错", e);
            ToastUtil.showShort("生成SignContext加密串时出错，请检查重试！");

            //支付取消/失败
            PayHandle.onFail(ResponseCode.Environment.DIGITAL_SIGNATURE_ERROR_VALUE);
            return;
        }
        params.put("SignContext", signContext);


        /*调用网络框架发送请求*/
        ConfirmOrderCallBack callback = new ConfirmOrderCallBack();
        RequestTask task = RequestTask.me().asPost()
                .connectionTimeout(EgmSDKConstant.CONNECTION_TIMEOUT)
                .readTimeout(EgmSDKConstant.READ_TIMEOUT)
                .requestURL(reqUrl)
                .paramsMap(params)
                .setCallBack(callback);
        // The outcome arrives through ConfirmOrderCallBack, which consumes the purchase on a true
        // flag and reports PAY_FAIL otherwise.
        EgmSDKHttpKit.submit(task);


    }


    /**
     * Submits a new order whose fields come from the game's PayParamsVo. No c command is put in
     * this map.
     */
    @Override
    public void payment(PayParamsVo payParamsVo) throws SocketException {
        /*取得支付URL*/
        String domain = EnvironmentUtil.getDomain(EgmSDK.me().isDev(), EgmSDK.me().getLocale());
        String reqUrl = domain.concat("/api/cps/pay/googlePay/handle");

        /*生成参数Map*/
        Map<String, String> params = new HashMap<>();
        String accessToken = DBManager.me().getAccessToken();

        params.put("PublicKey", EgmSDK.me().getEgmPublicKey());
        params.put("AccessToken", accessToken);
        params.put("OrderNo", CommUtil.null2String(payParamsVo.getOrderNo()));
        params.put("ProductName", CommUtil.null2String(payParamsVo.getProductName()));
        params.put("ProductId", CommUtil.null2String(payParamsVo.getProductId()));
        // ProductAmount is the quantity. It, ProductMoneyTotal, PayMoney and Price are sent as the
        // strings null2String returns, with no arithmetic or range checks here.
        params.put("ProductAmount", CommUtil.null2String(payParamsVo.getProductAmount()));//购买数量
        params.put("ProductMoneyTotal", CommUtil.null2String(payParamsVo.getProductMoneyTotal()));
        params.put("PayMoney", CommUtil.null2String(payParamsVo.getPayMoney()));
        params.put("Price", CommUtil.null2String(payParamsVo.getPrice()));
        params.put("NotifyURL", CommUtil.null2String(payParamsVo.getNotifyURL()));
        params.put("GameID", CommUtil.null2String(EgmSDK.me().getGameId()));
        params.put("SignType", CommUtil.null2String(EgmSDKConstant.CURRENT_SIGN_TYPE));
        params.put("ClientType", CommUtil.null2String(EgmSDKConstant.CURRENT_CLIENT_TYPE));
        params.put("ClientOS", CommUtil.null2String(Build.MODEL));
        params.put("OSVersion", CommUtil.null2String(Build.VERSION.RELEASE));
        params.put("ClientIP", CommUtil.null2String(IpUtil.getCurrentIP()));
        params.put("Timestamp", CommUtil.null2String(System.currentTimeMillis()));
        params.put("Ver", CommUtil.null2String(EgmSDKConstant.CURRENT_VER));
        params.put("DeviceID", EgmSDK.me().getDeviceId());
        params.put("ExtraParams", CommUtil.null2String(payParamsVo.getExtraParams()));
        // The product id goes out a second time as DeveloperPayload; PaidCallBack reads
        // data.developerPayload from the reply as the product to recharge.
        params.put("DeveloperPayload", CommUtil.null2String(payParamsVo.getProductId()));

        /*生成签名字串*/
        String signContext;
        try {
            signContext = SignUtil.toSign(params, EgmSDK.me().getEgmPrivateKey());
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "生成SignContext加密串时出错", e);
            ToastUtil.showShort("生成SignContext加密串时出错，请检查重试！");

            //支付取消/失败
            PayHandle.onFail(ResponseCode.Environment.DIGITAL_SIGNATURE_ERROR_VALUE);
            return;
        }
        params.put("SignContext", signContext);


        /*调用网络框架发送请求*/
        PaidCallBack callback = new PaidCallBack();
        RequestTask task = RequestTask.me().asPost()
                .connectionTimeout(EgmSDKConstant.CONNECTION_TIMEOUT)
                .readTimeout(EgmSDKConstant.READ_TIMEOUT)
                .requestURL(reqUrl)
                .paramsMap(params)
                .setCallBack(callback);
        // The reply goes to PaidCallBack, which starts the recharge with the returned paid number.
        EgmSDKHttpKit.submit(task);
    }
}
