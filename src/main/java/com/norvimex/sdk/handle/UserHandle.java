/*
 * Delivers login success, login failure and logout results to the user listener captured from
 * EgmSDK at class initialisation, and logs each callback. A missing listener is not silent: each
 * method shows a long toast saying no listener is set and skips the callback.
 */
package com.norvimex.sdk.handle;

import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.util.ToastUtil;
import com.norvimex.sdk.vo.login.LoginResultVo;

public class UserHandle {

    private static final String TAG = UserHandle.class.getSimpleName();
    private static IUserListener _userListener = EgmSDK.me().getUserListener();

    public static void onLoginFail(int code) {
        // The message is resolved before the listener check, so the lookup runs even when only the
        // toast is shown.
        String msg = ResponseCode.Mapping.getLocaleMap(EgmSDK.me().getLocale()).get(code);
        if (_userListener == null) {
            ToastUtil.showLong("未设置userListener监听器，不进行回调操作");
        } else {
            Log.i(TAG, String.format("执行[登录失败]回调，错误码为：%s", code));
            _userListener.onLoginFail(code, msg);
        }
    }

    public static void onLoginSuccess(LoginResultVo result) {
        if (_userListener == null) {
            ToastUtil.showLong("未设置userListener监听器，不进行回调操作");
        } else {
            // result must be non-null on this path, because its user ID and username are read for
            // the log line before the listener is called.
            Log.i(TAG, String.format("执行[登录成功]回调，UserID为：%s，Username为：%s", result.getUserId(), result.getUsername()));
            _userListener.onLoginSuccess(result);
        }
    }

    public static void onLogoutResult() {
        if (_userListener == null) {
            ToastUtil.showLong("未设置userListener监听器，不进行回调操作");
        } else {
            Log.i(TAG, "执行[登出]回调");
            _userListener.onLogoutResult();
        }
    }

}
