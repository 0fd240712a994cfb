/*
 * Reports SDK initialisation success or failure to the SDK listener that EgmSDK held when this
 * class was initialised. A failure is logged with its code and passed on with a message looked up
 * for the current locale.
 */
package com.norvimex.sdk.handle;

import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.listener.ISDKListener;

public class SDKHandle {

    private static final String TAG = SDKHandle.class.getSimpleName();
    private static ISDKListener _sdkListener = EgmSDK.me().getSDKListener();

    public static void onSDKInitFail(int code) {
        String msg = ResponseCode.Mapping.getLocaleMap(EgmSDK.me().getLocale()).get(code);
        Log.i(TAG, String.format("SDK初始化失败，错误码为：%s", code));
        if (_sdkListener != null) {
            _sdkListener.onSDKInitFail(code, msg);
        }
    }

    public static void onSDKInitSuccess() {
        if (_sdkListener != null) {
            _sdkListener.onSDKInitSuccess();
        }
    }
}
