/*
 * Holds one sign-in client built from fixed options and opens the Google sign-in screen from the
 * SDK activity. The result returns to that activity under JumpCode.GOOGLE_LOGIN_SUCCESS_TAG.
 */
package com.norvimex.sdk.service.third.manager;

import android.content.Intent;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.auth.api.signin.c;

/**
 * Google的认证管理类
 */
public class GoogleAuthManager {

    private c _googleSignInClient;

    private enum GoogleAuthManagerSingleton {
        INSTANCE;
        private GoogleAuthManager instance;

        GoogleAuthManagerSingleton() {
            instance = new GoogleAuthManager();
        }
    }

    /**
     * The constructor calls init, so the first me() call already needs EgmSDK.me().getActivity()
     * to be usable. Later init calls replace the client.
     */
    private GoogleAuthManager() {
        init();
    }

    /**
     * 储存登录参数条件
     *
     * @return 授权设置对象
     */
    private GoogleSignInOptions getGoogleSignInOptions() {
        // The options start from GoogleSignInOptions.f and apply b() before d() builds them, so
        // every init call uses the same options.
        return new GoogleSignInOptions.a(GoogleSignInOptions.f)
                .b()
                .d();
    }

    /**
     * 取得GoogleAuthManager实例(单例类)
     *
     * @return 单例的GoogleAuthManager对象
     */
    public static GoogleAuthManager me() {
        return GoogleAuthManager.GoogleAuthManagerSingleton.INSTANCE.instance;
    }

    /**
     * 取得当前谷歌登录的账号数据
     *
     * @return 当前登录的谷歌账号
     */
    public GoogleSignInAccount getCurrentAccount() {
        // Looks the account up against the current SDK activity on each call instead of caching
        // it.
        return a.a(EgmSDK.me().getActivity());
    }

    /**
     * 进行Google账号授权初始化
     */
    public void init() {
        GoogleSignInOptions gso = getGoogleSignInOptions();
        _googleSignInClient = a.a(EgmSDK.me().getActivity(), gso);
    }

    /**
     * 打开使用Google账号登录的页面
     */
    public void signInByGooglePage() {
        Intent signInIntent = _googleSignInClient.a();
        EgmSDK.me().getActivity().startActivityForResult(signInIntent, EgmSDKConstant.JumpCode.GOOGLE_LOGIN_SUCCESS_TAG);
    }
}
