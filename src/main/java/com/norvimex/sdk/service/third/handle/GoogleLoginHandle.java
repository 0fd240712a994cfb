/*
 * Turns a sign-in result Intent into a server login. doWork extracts the GoogleSignInAccount from
 * the Intent and reports GET_GOOGLE_ACCOUNT_ERROR through UserHandle.onLoginFail when there is
 * none; otherwise it puts the account's a() value into a new LoginQueryVo as the OpenID. The
 * private sendToServer then stamps the Google platform type and the one-key login command, adds
 * the cached username, and submits the request through UserPluginManager.login, mirroring
 * FaceBookLoginHandle.doWork.
 */
package com.norvimex.sdk.service.third.handle;

import android.content.Intent;
import android.util.Log;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.plugins.manager.UserPluginManager;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.util.CommUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.common.api.b;

import java.net.SocketException;
import java.util.Map;

public class GoogleLoginHandle {

    public static final String TAG = "GoogleLoginHandle";

    private GoogleLoginHandle() {

    }

    public static GoogleLoginHandle me() {
        return GoogleLoginHandleSingleton.INSTANCE.instance;
    }


    /**
     * 向服务器发送登陆信息
     */
    private void sendToServer(LoginQueryVo loginQueryVo) throws SocketException {
        // Only doWork calls this, always with a fresh LoginQueryVo, so the platform and login
        // types set here are the only values the request has for them.
        loginQueryVo.setPlatformType(EgmSDKConstant.QuickLoginPlatforms.Google_VALUE);
        loginQueryVo.setLoginType(EgmSDKConstant.LoginCommand.ONE_KEY_LOGIN_VALUE);

        // 从本地中将之前缓存的用户名取出
        Map<String, String> localLoginCache = DBManager.me().findFirst();
        // Only the username comes from the cache. The OpenID from the account is kept, unlike
        // UserService.doGoogleLogin, which overwrites it.
        if (!localLoginCache.isEmpty()) {
            String username = CommUtil.null2String(localLoginCache.get("Username"));
            loginQueryVo.setUsername(username);
        }

        // 提交登录
        UserPluginManager.me().login(loginQueryVo);
    }

    /**
     * 处理响应数据
     */
    public void doWork(Intent data) throws b {
        // 从登录结果中取得谷歌账号
        GoogleSignInAccount account = a.a(data).a(b.class);
        if (account == null) {
            UserHandle.onLoginFail(ResponseCode.User.GET_GOOGLE_ACCOUNT_ERROR);
            return;
        }

        // The constructor fills the device ID from EgmSDK, so the request carries it without a
        // further setter call.
        LoginQueryVo loginQueryVo = new LoginQueryVo();
        loginQueryVo.setOpenID(account.a());
        // A sign-in error is thrown to the caller as b. A SocketException from sending is logged
        // and reported as 20004, while other failures surface through UserPluginManager's own
        // callbacks.
        try {
            this.sendToServer(loginQueryVo);
        } catch (SocketException e) {
            Log.e(TAG, "调起谷歌登录发送至SDK服务器时出错", e);
            UserHandle.onLoginFail(ResponseCode.Network.GET_IP_ADDRESS_ERROR_VALUE);
        }
    }

    /**
     * 枚举实现单例
     */
    private enum GoogleLoginHandleSingleton {
        /**
         * 内部单例
         */
        INSTANCE;

        private GoogleLoginHandle instance = new GoogleLoginHandle();
    }

}
