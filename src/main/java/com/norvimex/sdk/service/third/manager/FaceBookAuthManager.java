/*
 * Runs Facebook sign-in for the SDK through a lazily created singleton. init creates the callback
 * manager and registers a login callback on n.a(), and signInByFaceBook starts the login from the
 * SDK activity. The host must forward onActivityResult here so that _callBackManager can deliver
 * the outcome to that callback. On success, the Facebook user id becomes the open ID sent to
 * FaceBookLoginHandle.
 */
package com.norvimex.sdk.service.third.manager;

import android.content.Intent;
import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.service.third.handle.FaceBookLoginHandle;
import com.facebook.e;
import com.facebook.g;
import com.facebook.i;
import com.facebook.login.n;
import com.facebook.login.p;

import java.net.SocketException;
import java.util.Arrays;

/**
 * FaceBook的认证管理类
 */
public class FaceBookAuthManager {
    private static final String TAG = "FaceBookAuthManager";

    /**
     * Null until init runs. It is shared between the registration in init and the result
     * forwarding in onActivityResult.
     */
    private e _callBackManager;

    /**
     * Enum holder: the JVM creates INSTANCE, and with it the single manager, on the first call to
     * me(), using its thread-safe class initialization.
     */
    private enum FaceBookAuthManagerSingleton {
        INSTANCE;
        private FaceBookAuthManager instance;

        FaceBookAuthManagerSingleton() {
            instance = new FaceBookAuthManager();
        }
    }

    private FaceBookAuthManager() {
    }

    /**
     * 取得FaceBookAuthManager实例(单例类)
     *
     * @return 单例的FaceBookAuthManager对象
     */
    public static FaceBookAuthManager me() {
        return FaceBookAuthManager.FaceBookAuthManagerSingleton.INSTANCE.instance;
    }

    /**
     * 进行FaceBook账号授权初始化
     */
    public void init() {
        _callBackManager = e.a.a();

        n.a().a(_callBackManager,
                new g<p>() {

                    @Override
                    public void onError(i error) {
                    }

                    @Override
                    public void onSuccess(p loginResult) {
                        String userId = loginResult.a().m();

                        LoginQueryVo loginQueryVo = new LoginQueryVo();
                        // 开放ID
                        loginQueryVo.setOpenID(userId);
                        try {
                            // 执行FaceBook登录SDK的判断
                            FaceBookLoginHandle.me().doWork(loginQueryVo);
                        } catch (SocketException exception) {
                            Log.e(TAG, "FaceBook登录调起与SDK服务器交互时出错", exception);
                            // A SocketException thrown by doWork is reported to the SDK caller as
                            // a login failure with the network IP-address error code, and is not
                            // propagated into the Facebook callback.
                            UserHandle.onLoginFail(ResponseCode.Network.GET_IP_ADDRESS_ERROR_VALUE);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 统一资源处理
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Covers the case where init has not run yet: the result is logged and dropped instead of
        // throwing.
        if(_callBackManager == null){
            Log.e(TAG, "onActivityResult方法，_callBackManager为空！");
            return;
        }
        _callBackManager.a(requestCode, resultCode, data);
    }

    /**
     * FaceBook登录的业务类
     */
    public void signInByFaceBook() {
        n.a().a(EgmSDK.me().getActivity(), Arrays.asList("public_profile",  "email"));
    }
}
