/*
 * Carries the settings passed in when the SDK is set up: a game number, a public and private key
 * pair, a locale code, flags for test mode, automatic login dialog and toast hints in each window,
 * and a public key for Google. It is a plain mutable bean with one getter and setter per field and
 * no checks, so ints stay 0, booleans false and strings null until set.
 */
package com.norvimex.sdk.vo.common;

import java.io.Serializable;

/**
 * @Description 初始化SDK
 *
 */
public class InitDataVo implements Serializable, Cloneable {
    private int GameID;//游戏编号
	private String EgmSDKPublicKey;
	private String EgmSDKPrivateKey;
	/**
	 * A plain int code, not a java.util.Locale object.
	 */
	private int Locale;
	private boolean IsDev;//是否测试模式
	private boolean AutoShowLoginDiaLog;
	private boolean IsEnableToast;//是否在各窗口提供Toast提示
	private String GooglePublicKey;

    public String getEgmSDKPrivateKey() {
        return EgmSDKPrivateKey;
    }

    public String getEgmSDKPublicKey() {
        return EgmSDKPublicKey;
    }

    public int getGameID() {
        return GameID;
    }

    public String getGooglePublicKey() {
        return GooglePublicKey;
    }

    public int getLocale() {
        return Locale;
    }

    public boolean isAutoShowLoginDiaLog() {
        return AutoShowLoginDiaLog;
    }

    /**
     * Boolean accessors drop the Is prefix: IsDev is read by isDev() and written by setDev(), and
     * IsEnableToast likewise by isEnableToast() and setEnableToast().
     */
    public boolean isDev() {
        return IsDev;
    }

    public boolean isEnableToast() {
        return IsEnableToast;
    }

    public void setAutoShowLoginDiaLog(boolean autoShowLoginDiaLog) {
        AutoShowLoginDiaLog = autoShowLoginDiaLog;
    }

    public void setDev(boolean dev) {
        IsDev = dev;
    }

    public void setEgmSDKPrivateKey(String egmSDKPrivateKey) {
        EgmSDKPrivateKey = egmSDKPrivateKey;
    }

    public void setEgmSDKPublicKey(String egmSDKPublicKey) {
        EgmSDKPublicKey = egmSDKPublicKey;
    }

    public void setEnableToast(boolean enableToast) {
        IsEnableToast = enableToast;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public void setGooglePublicKey(String googlePublicKey) {
        GooglePublicKey = googlePublicKey;
    }

    public void setLocale(int locale) {
        Locale = locale;
    }
}
