/*
 * Keeps the SDK's process-wide state in one instance, reached through me() and created once by an
 * enum holder. init checks the caller's keys and game id. On failure it records a code and reports
 * it through SDKHandle. On success it stores the configuration, starts the plugin and third-party
 * managers, and then either tries an auto-login for a stored account or shows the login chooser.
 * Other code reads the stored keys, game id, locale and listeners back through the getters, so
 * these values only mean something once init has succeeded.
 */
package com.norvimex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.dialog.ChooseLoginDialog;
import com.norvimex.sdk.dialog.listener.ChooseLoginClickListener;
import com.norvimex.sdk.exception.CrashHandler;
import com.norvimex.sdk.handle.SDKHandle;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.listener.IActivityListener;
import com.norvimex.sdk.listener.IPayListener;
import com.norvimex.sdk.listener.ISDKListener;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.plugins.factory.PluginFactory;
import com.norvimex.sdk.plugins.manager.PayPluginManager;
import com.norvimex.sdk.plugins.manager.UserPluginManager;
import com.norvimex.sdk.service.UserService;
import com.norvimex.sdk.service.third.handle.GoogleLoginHandle;
import com.norvimex.sdk.service.third.manager.FaceBookAuthManager;
import com.norvimex.sdk.service.third.manager.GoogleIapManager;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.EnvironmentUtil;
import com.norvimex.sdk.util.ToastUtil;
import com.norvimex.sdk.vo.common.InitDataVo;
import com.facebook.m;
import com.google.android.gms.common.api.b;

import java.net.SocketException;

public class EgmSDK {

    private static final String TAG = EgmSDK.class.getSimpleName();

    private Activity _activity;
    private IActivityListener _activityListener;
    private IPayListener _payListener;
    private ISDKListener _sdkListener;
    private IUserListener _userListener;
    /**
     * The handler is bound to the main looper when the singleton is built, so anything
     * runOnMainThread posts through it runs on the UI thread, whatever thread made the call.
     */
    private Handler _mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Filled from EnvironmentUtil only by a successful init; it stays null until then.
     */
    private String _deviceId;
    private int _gameId;
    private String _egmPublicKey;
    private String _egmPrivateKey;
    private String _egmGooglePublicKey;
    private boolean _isEnableToast;
    private boolean _isDev;
    /**
     * Zero after a successful init; otherwise it holds the code of the first check that failed in
     * the latest init call. It also stays zero if init was never called, so checkSDKInit returns
     * false in that case.
     */
    private int _initFailCode;
    private int _locale;

    private EgmSDK() {
        // 私有化构造函数
    }

    /**
     * Every call returns the same instance, which the enum constant creates once when
     * EgmSDKSingleton is first loaded.
     */
    public static EgmSDK me() {
        return EgmSDKSingleton.INSTANCE.instance;
    }

    /**
     * True while the last init failed: its failure code is stored, and a successful init clears
     * it.
     */
    public boolean checkSDKInit() {
        return _initFailCode > 0;
    }

    public Activity getActivity() {
        return _activity;
    }

    public IActivityListener getActivityListener() {
        return _activityListener;
    }

    public String getDeviceId() {
        return this._deviceId;
    }

    public String getEgmPrivateKey() {
        return this._egmPrivateKey;
    }

    public String getEgmPublicKey() {
        return this._egmPublicKey;
    }

    public int getGameId() {
        return this._gameId;
    }

    public String getGooglePublicKey() {
        return _egmGooglePublicKey;
    }

    public int getInitFailCode() {
        return this._initFailCode;
    }

    public int getLocale() {
        return _locale;
    }

    public IPayListener getPayListener() {
        return _payListener;
    }

    public ISDKListener getSDKListener() {
        return _sdkListener;
    }

    public IUserListener getUserListener() {
        return _userListener;
    }

    /**
     * 初始化SDK
     */
    public void init(Activity activity, InitDataVo initDataVo) {
        // 初始化全局异常捕获器
        CrashHandler.me().init(activity);

        // The checks run in a fixed order and stop at the first failure, so a missing public key
        // is reported even when the game id is also bad. Each failure returns before _activity or
        // any key is written, so a failed re-init leaves the earlier configuration in place and
        // changes only _initFailCode.
        if (initDataVo == null) {
            _initFailCode = ResponseCode.Environment.PARAMETER_CHECK_ERROR_VALUE;
            SDKHandle.onSDKInitFail(_initFailCode);
            return;
        }

        String egmSDKPublicKey = initDataVo.getEgmSDKPublicKey();
        String egmSDKPrivateKey = initDataVo.getEgmSDKPrivateKey();
        int gameID = initDataVo.getGameID();
        String googlePublicKey = initDataVo.getGooglePublicKey();
        boolean isDev = initDataVo.isDev();
        boolean isEnableToast = initDataVo.isEnableToast();

        // 校验接入参数是否合法
        if (CommUtil.null2String(egmSDKPublicKey).equals("")) {
            _initFailCode = ResponseCode.Environment.PUBLICKEY_PARAMETER_EMPTY_VALUE;
            SDKHandle.onSDKInitFail(_initFailCode);
            return;
        }

        if (CommUtil.null2String(egmSDKPrivateKey).equals("")) {
            _initFailCode = ResponseCode.Environment.PRIVATEKEY_PARAMETER_EMPTY_VALUE;
            SDKHandle.onSDKInitFail(_initFailCode);
            return;
        }

        // A game id of zero or below is rejected. For example, gameID -1 sets
        // GAMEID_PARAMETER_EMPTY_VALUE and stops here.
        if (CommUtil.null2Int(gameID) <= 0) {
            _initFailCode = ResponseCode.Environment.GAMEID_PARAMETER_EMPTY_VALUE;
            SDKHandle.onSDKInitFail(_initFailCode);
            return;
        }

        if (CommUtil.null2String(googlePublicKey).equals("")) {
            _initFailCode = ResponseCode.Environment.GOOGLE_IAP_PAY_PUBLICKEY_PARAMETER_EMPTY_VALUE;
            SDKHandle.onSDKInitFail(_initFailCode);
            return;
        }

        // 设置Activity参数
        _activity = activity;

        // 清除之前初始化失败的错误码
        _initFailCode = 0;

        // 设置好属性
        _isEnableToast = isEnableToast;
        // The fields are written only after every check has passed, so the getters never mix
        // values from a call that failed halfway with values from an earlier one.
        _isDev = isDev;
        _egmPublicKey = egmSDKPublicKey;
        _egmPrivateKey = egmSDKPrivateKey;
        _gameId = gameID;
        _egmGooglePublicKey = googlePublicKey;

        // 获取设备ID
        _deviceId = EnvironmentUtil.getDeviceId();

        // 设置语言
        // The locale is stored without a range check. Only 0, 1 and 2 have entries in
        // Domain.DataMap.
        _locale = initDataVo.getLocale();

        // 设置是否启动加载后，显示登陆视图
        boolean isAutoShowLoginDiaLog = initDataVo.isAutoShowLoginDiaLog();

        // 初始化各插件管理器
        PluginFactory.me().init();
        // These calls run after the fields above are set, so any manager that reads the
        // configuration through me() sees the new keys, game id and locale.
        PayPluginManager.me().init();
        UserPluginManager.me().init();
        GoogleIapManager.me().init();
        FaceBookAuthManager.me().init();

        // 设置登录选择框的点击事件
        ChooseLoginDialog.me().setClickListener(new ChooseLoginClickListener());

        // 判断是否有本地账户，视情况执行自动登录
        if (DBManager.me().hasAccount()) {
            // Only a SocketException from the auto-login falls back to the login chooser, and it
            // shows the chooser even when isAutoShowLoginDiaLog is false. Without a stored
            // account, that flag alone decides whether the chooser appears.
            try {
                UserService.me().doAutoLogin();
            } catch (SocketException e) {
                // 若无网络发生Socket出错
                Log.e(TAG, "执行自动登录时出错", e);

                // 显示登录选择框
                showLoginChoose();
            }
        } else {
            // 显示登录选择框
            if (isAutoShowLoginDiaLog) {
                showLoginChoose();
            }
        }

        // 通知SDK初始化成功
        SDKHandle.onSDKInitSuccess();

        // 对接Facebook
        m.a(true);

        // 提示初始化完成
        ToastUtil.showShort("EgmSDK初始化完成...");
    }

    /**
     * 初始化SDK
     * @param activity
     * @param egmSDKPublicKey
     * @param egmSDKPrivateKey
     * @param gameId
     * @param googlePublicKey
     */
    public void init(Activity activity, String egmSDKPublicKey, String egmSDKPrivateKey, int gameId, String googlePublicKey) {
        // Convenience overload that turns toast and dev mode off, shows the login chooser
        // automatically and uses the English locale.
        InitDataVo initDataVo = new InitDataVo();
        initDataVo.setEgmSDKPublicKey(egmSDKPublicKey);
        initDataVo.setEgmSDKPrivateKey(egmSDKPrivateKey);
        initDataVo.setGameID(gameId);
        initDataVo.setGooglePublicKey(googlePublicKey);
        initDataVo.setEnableToast(false);
        initDataVo.setDev(false);
        initDataVo.setAutoShowLoginDiaLog(true);
        initDataVo.setLocale(EgmSDKConstant.Locale.ENGLISH);

        init(activity, initDataVo);
    }


    /**
     * 初始化SDK
     * @param activity
     * @param egmSDKPublicKey
     * @param egmSDKPrivateKey
     * @param gameId
     * @param googlePublicKey
     * @param enableToast
     * @param isDev
     */
    public void init(Activity activity, String egmSDKPublicKey, String egmSDKPrivateKey, int gameId, String googlePublicKey, boolean enableToast, boolean isDev) {
        // Supplies true for isAutoShowLoginDiaLog; the next overload then adds the English locale
        // default.
        init(activity, egmSDKPublicKey, egmSDKPrivateKey, gameId, googlePublicKey, enableToast, isDev, true);
    }

    /**
     * 初始化SDK
     * @param activity
     * @param egmSDKPublicKey
     * @param egmSDKPrivateKey
     * @param gameId
     * @param googlePublicKey
     * @param enableToast
     * @param isDev
     * @param locale
     */
    public void init(Activity activity, String egmSDKPublicKey, String egmSDKPrivateKey, int gameId, String googlePublicKey, boolean enableToast, boolean isDev, int locale) {
        // Supplies true for isAutoShowLoginDiaLog and keeps the caller's locale.
        init(activity, egmSDKPublicKey, egmSDKPrivateKey, gameId, googlePublicKey, enableToast, isDev, true, locale);
    }

    /**
     * 初始化SDK
     * @param activity
     * @param egmSDKPublicKey
     * @param egmSDKPrivateKey
     * @param gameId
     * @param googlePublicKey
     * @param enableToast
     * @param isDev
     * @param isAutoShowLoginDiaLog
     */
    public void init(Activity activity, String egmSDKPublicKey, String egmSDKPrivateKey, int gameId, String googlePublicKey, boolean enableToast, boolean isDev, boolean isAutoShowLoginDiaLog) {
        // Supplies EgmSDKConstant.Locale.ENGLISH as the locale.
        init(activity, egmSDKPublicKey, egmSDKPrivateKey, gameId, googlePublicKey, enableToast, isDev, isAutoShowLoginDiaLog, EgmSDKConstant.Locale.ENGLISH);
    }

    /**
     * 初始化SDK
     * @param activity
     * @param egmSDKPublicKey
     * @param egmSDKPrivateKey
     * @param gameId
     * @param googlePublicKey
     * @param enableToast
     * @param isDev
     * @param isAutoShowLoginDiaLog
     * @param locale
     */
    public void init(Activity activity, String egmSDKPublicKey, String egmSDKPrivateKey, int gameId, String googlePublicKey, boolean enableToast, boolean isDev, boolean isAutoShowLoginDiaLog, int locale) {
        // All the string-argument overloads end here. It copies the arguments into an InitDataVo
        // so they all share the checks in init(Activity, InitDataVo).
        InitDataVo initDataVo = new InitDataVo();
        initDataVo.setEgmSDKPublicKey(egmSDKPublicKey);
        initDataVo.setEgmSDKPrivateKey(egmSDKPrivateKey);
        initDataVo.setGameID(gameId);
        initDataVo.setGooglePublicKey(googlePublicKey);
        initDataVo.setEnableToast(enableToast);
        initDataVo.setDev(isDev);
        initDataVo.setAutoShowLoginDiaLog(isAutoShowLoginDiaLog);
        initDataVo.setLocale(locale);

        init(activity, initDataVo);
    }

    public boolean isDev() {
        return this._isDev;
    }

    public boolean isEnableToast() {
        return this._isEnableToast;
    }

    /**
     * 在主activity的onActivityResult里面调用此函数
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FaceBook登录回调
        FaceBookAuthManager.me().onActivityResult(requestCode, resultCode, data);

        // Facebook receives every result first, whatever the requestCode. Only
        // GOOGLE_LOGIN_SUCCESS_TAG is routed further. If the Google handler throws the caught
        // exception, the login listeners get a Google auth-server error code through UserHandle
        // instead.
        switch (requestCode) {
            case EgmSDKConstant.JumpCode.GOOGLE_LOGIN_SUCCESS_TAG:
                try {
                    GoogleLoginHandle.me().doWork(data);
                } catch (b e) {
                    Log.e(TAG, "调起谷歌登录处理流程时出错", e);
                    UserHandle.onLoginFail(ResponseCode.User.CONNECTION_GOOGLE_AUTH_SERVER_ERROR_VALUE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在主线程执行
     */
    public void runOnMainThread(Runnable runnable) {
        if (_mainThreadHandler != null) {
            _mainThreadHandler.post(runnable);
        } else if (_activity != null){
            _activity.runOnUiThread(runnable);
        }
    }

    public void setActivityListener(IActivityListener activityListener) {
        _activityListener = activityListener;
    }

    public void setPayListener(IPayListener payListener) {
        this._payListener = payListener;
    }

    public void setSDKListener(ISDKListener sdkListener) {
        this._sdkListener = sdkListener;
    }

    public void setUserListener(IUserListener userListener) {
        this._userListener = userListener;
    }

    /**
     * 展示登陆选择对话框
     */
    public void showLoginChoose() {
        // Uses the activity stored by the latest successful init, so init must have succeeded
        // before this is called.
        ChooseLoginDialog.me().show(_activity.getFragmentManager());
    }

    /**
     * Keeping the instance in an enum constant creates it once per class loader, and only when it
     * is first needed.
     */
    private enum EgmSDKSingleton {
        INSTANCE;

        private EgmSDK instance = new EgmSDK();

    }
}
