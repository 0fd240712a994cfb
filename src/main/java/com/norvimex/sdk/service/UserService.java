/*
 * Picks and starts a login path. doAutoLogin reads the first cached login row from DBManager and,
 * by its PlatformType, hands over to doGoogleLogin or doFaceBookLogin, or else shows the login
 * chooser. Each of those two builds a LoginQueryVo with its platform type and the one-key login
 * command, overlays username and OpenID from the same cached row, and passes it to
 * UserPluginManager.login. When its account check fails, it starts sign-in through
 * FaceBookAuthManager or GoogleAuthManager instead. doLogout forwards straight to
 * UserPluginManager.
 */
package com.norvimex.sdk.service;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.plugins.manager.UserPluginManager;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.service.third.manager.FaceBookAuthManager;
import com.norvimex.sdk.service.third.manager.GoogleAuthManager;
import com.norvimex.sdk.util.CommUtil;
import com.facebook.a_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.net.SocketException;
import java.util.Map;

/**
 * <p>用户业务处理中心</p>
 */
public class UserService {

    private static final String TAG = "UserService";

    private UserService() {

    }

    /**
     * 退出账号
     */
    public static void doLogout() {
        UserPluginManager.me().logout();
    }

    /**
     * 单例
     */
    public static UserService me() {
        return UserServiceSingleton.INSTANCE.instance;
    }

    /**
     * 自动登录
     */
    public void doAutoLogin() throws SocketException {
        int platformType = 0;
        // The result is dereferenced through isEmpty(), so a null map would throw
        // NullPointerException; an empty map skips straight to the login chooser.
        Map<String, String> localLoginCache = DBManager.me().findFirst();
        if (!localLoginCache.isEmpty()) {
            // null2Int converts the stored string. A PlatformType that matches neither
            // Google_VALUE nor FaceBook_VALUE falls through to showLoginChoose, and so does an
            // empty cache.
            platformType = CommUtil.null2Int(localLoginCache.get("PlatformType"));
            // 谷歌自动登录
            if (platformType == EgmSDKConstant.QuickLoginPlatforms.Google_VALUE) {
                doGoogleLogin();
                return;
            }

            // FaceBook自动登录
            if (platformType == EgmSDKConstant.QuickLoginPlatforms.FaceBook_VALUE) {
                doFaceBookLogin();
                return;
            }
        }

        // 以上均未处理，则显示登录方式选择
        EgmSDK.me().showLoginChoose();
    }

    /**
     * 进行FaceBook登录
     */
    public void doFaceBookLogin() throws SocketException {

        // 本地缓存有，直接进行登陆
        a_2 faceBookAccount = a_2.a();
        boolean isLogin = true;
        // isLogin becomes false when a_2.a() returns null or when o() on it returns true, and only
        // then does the method start FaceBookAuthManager's sign-in instead of a direct login.
        if (faceBookAccount == null || faceBookAccount.o()) {
            isLogin = false;
        }

        // 登陆
        if (isLogin) {
            LoginQueryVo loginQueryVo = new LoginQueryVo();
            loginQueryVo.setPlatformType(EgmSDKConstant.QuickLoginPlatforms.FaceBook_VALUE);
            loginQueryVo.setLoginType(EgmSDKConstant.LoginCommand.ONE_KEY_LOGIN_VALUE);
            loginQueryVo.setOpenID(faceBookAccount.m());

            // 从数据库中取得用户名和OpenID，然后提交登陆访问
            Map<String, String> localLoginCache = DBManager.me().findFirst();
            // When the cache row is non-empty, the cached OpenID replaces the value taken from m()
            // above, so the account's own value is sent only when the cache is empty.
            if (!localLoginCache.isEmpty()) {
                String username = CommUtil.null2String(localLoginCache.get("Username"));
                String openId = CommUtil.null2String(localLoginCache.get("OpenID"));

                loginQueryVo.setUsername(username);
                loginQueryVo.setOpenID(openId);
            }

            // 执行登录处理
            UserPluginManager.me().login(loginQueryVo);
            // Returning here keeps the sign-in path below from also running after a login has been
            // submitted.
            return;
        }

        // 本地缓存没有，先进行授权，然后进行登陆
        FaceBookAuthManager.me().signInByFaceBook();
    }

    /**
     * 进行谷歌登录
     */
    public void doGoogleLogin() throws SocketException {
        // 先校验授权缓存是否存在
        GoogleSignInAccount googleSignInAccount = GoogleAuthManager.me().getCurrentAccount();

        // 本地缓存有，直接进行登陆
        if (googleSignInAccount != null) {
            LoginQueryVo loginQueryVo = new LoginQueryVo();
            loginQueryVo.setPlatformType(EgmSDKConstant.QuickLoginPlatforms.Google_VALUE);
            loginQueryVo.setLoginType(EgmSDKConstant.LoginCommand.ONE_KEY_LOGIN_VALUE);
            loginQueryVo.setOpenID(googleSignInAccount.a());

            // 从数据库中取得用户名和OpenID，然后提交登陆访问
            Map<String, String> localLoginCache = DBManager.me().findFirst();
            // This is the same overlay as in doFaceBookLogin: a non-empty cache row supplies the
            // username and overwrites the OpenID set from googleSignInAccount.a().
            if (!localLoginCache.isEmpty()) {
                String username = CommUtil.null2String(localLoginCache.get("Username"));
                String openId = CommUtil.null2String(localLoginCache.get("OpenID"));

                loginQueryVo.setUsername(username);
                loginQueryVo.setOpenID(openId);
            }

            // 执行登录处理
            UserPluginManager.me().login(loginQueryVo);
            return;
        }

        // 本地缓存没有，先进行授权，然后进行登陆
        GoogleAuthManager.me().signInByGooglePage();
    }

    /**
     * 枚举实现单例
     */
    private enum UserServiceSingleton {
        /**
         * 内部单例
         */
        INSTANCE;

        private UserService instance = new UserService();
    }

}
