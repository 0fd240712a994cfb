/*
 * Front door for payment calls: confirmOrder and payment each run the same three guards in order
 * (SDK initialisation, plugin presence, non-null argument) and only then forward the argument to
 * the IPayPlugin held in _payPlugin. That field is filled only by init(), so init() must run
 * before either call, or every call ends in PayHandle.onFail with PAY_PLUGIN_INIT_ERROR_VALUE.
 * Each failed guard reports once through a handle callback and returns, so the plugin is never
 * called with a null argument. One shared instance is reached through me().
 */
package com.norvimex.sdk.plugins.manager;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.handle.SDKHandle;
import com.norvimex.sdk.plugins.IPayPlugin;
import com.norvimex.sdk.plugins.factory.PluginFactory;
import com.norvimex.sdk.util.ToastUtil;
import com.norvimex.sdk.vo.pay.ConfirmOrderVo;
import com.norvimex.sdk.vo.pay.PayParamsVo;

import java.net.SocketException;

public class PayPluginManager extends AbstractPluginManager {

    /**
     * Set only by init(); until then it is null, which both payment methods report as a plugin
     * init failure.
     */
    private IPayPlugin _payPlugin;

    private PayPluginManager() {
    }

    public static PayPluginManager me() {
        return PayPluginManagerSingleton.INSTANCE.instance;
    }

    public void confirmOrder(ConfirmOrderVo vo) throws SocketException {
        // A true result from checkSDKInit() is handled as an initialisation failure: the stored
        // init fail code is reported and nothing else in the method runs.
        if (EgmSDK.me().checkSDKInit()) {
            SDKHandle.onSDKInitFail(EgmSDK.me().getInitFailCode());
            return;
        }

        // 如果插件对象为空
        if (this._payPlugin == null) {
            PayHandle.onFail(ResponseCode.Pay.PAY_PLUGIN_INIT_ERROR_VALUE);
            return;
        }

        // 如果参数实体为空，则给出告窗
        if (vo == null) {
            ToastUtil.showShort("入参[PayQueryParamsVo]不允许为空，请检查重试！");
            PayHandle.onFail(ResponseCode.Environment.PARAMETER_CHECK_ERROR_VALUE);
            return;
        }

        this._payPlugin.confirmOrder(vo);
    }

    public void init() {
        // The factory result is cast to IPayPlugin, so a result of another type throws
        // ClassCastException here, while a null result leaves confirmOrder and payment reporting
        // PAY_PLUGIN_INIT_ERROR_VALUE.
        this._payPlugin = (IPayPlugin) PluginFactory.me().initPlugin(2);
    }

    public void payment(PayParamsVo vo) throws SocketException {
        if (EgmSDK.me().checkSDKInit()) {
            SDKHandle.onSDKInitFail(EgmSDK.me().getInitFailCode());
            return;
        }

        // 如果插件对象为空
        if (this._payPlugin == null) {
            PayHandle.onFail(ResponseCode.Pay.PAY_PLUGIN_INIT_ERROR_VALUE);
            return;
        }

        // 如果参数实体为空，则给出告窗
        if (vo == null) {
            ToastUtil.showShort("入参[PayQueryParamsVo]不允许为空，请检查重试！");
            PayHandle.onFail(ResponseCode.Environment.PARAMETER_CHECK_ERROR_VALUE);
            return;
        }

        this._payPlugin.payment(vo);
    }

    /**
     * 枚举实现单例
     */
    private enum PayPluginManagerSingleton {
        /**
         * 内部单例
         */
        INSTANCE;

        /**
         * Created once, when the enum is first initialised on the first me() call, so all callers
         * share this one manager and its plugin field.
         */
        private PayPluginManager instance = new PayPluginManager();
    }

}
