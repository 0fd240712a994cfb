/*
 * Completes a login for a LoginQueryVo that the caller has already filled with an OpenID. doWork
 * stamps the FaceBook platform type and the one-key login command, adds the cached username when
 * the DBManager row is non-empty, and submits the request through UserPluginManager.login. Unlike
 * UserService.doFaceBookLogin, it keeps the caller's OpenID and takes only the username from the
 * cache.
 */
package com.norvimex.sdk.service.third.handle;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.plugins.manager.UserPluginManager;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.util.CommUtil;

import java.net.SocketException;
import java.util.Map;

public class FaceBookLoginHandle {
    public static final String TAG = "FaceBookLoginHandle";

    private FaceBookLoginHandle() {

    }

    public static FaceBookLoginHandle me() {
        return FaceBookLoginHandleSingleton.INSTANCE.instance;
    }


    /**
     * 向服务器发送登陆信息
     */
    public void doWork(LoginQueryVo loginQueryVo) throws SocketException {
        // loginQueryVo must be non-null. It is dereferenced here, so a null argument throws before
        // UserPluginManager's own null check can report it.
        loginQueryVo.setPlatformType(EgmSDKConstant.QuickLoginPlatforms.FaceBook_VALUE);
        loginQueryVo.setLoginType(EgmSDKConstant.LoginCommand.ONE_KEY_LOGIN_VALUE);

        // 从本地中将之前缓存的用户名取出
        Map<String, String> localLoginCache = DBManager.me().findFirst();
        if (!localLoginCache.isEmpty()) {
            String username = CommUtil.null2String(localLoginCache.get("Username"));
            loginQueryVo.setUsername(username);
        }

        // 提交登录
        UserPluginManager.me().login(loginQueryVo);
    }

    /**
     * 枚举实现单例
     */
    private enum FaceBookLoginHandleSingleton {
        /**
         * 内部单例
         */
        INSTANCE;

        private FaceBookLoginHandle instance = new FaceBookLoginHandle();
    }
}
