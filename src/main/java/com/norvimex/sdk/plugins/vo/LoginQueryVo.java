/*
 * Carries the fields of a login request: the int login and platform types plus access token,
 * device ID, username and OpenID, each read and written through plain getters and setters. The
 * constructor fills DeviceID from EgmSDK, so a new instance already carries the device ID, and the
 * other fields stay at 0 or null until set.
 */
package com.norvimex.sdk.plugins.vo;

import com.norvimex.sdk.EgmSDK;

import java.io.Serializable;

/**
 * <p>用户账号登陆请求实体</p>
 */
public class LoginQueryVo implements Serializable, Cloneable {

    private int LoginType;
    private int PlatformType;
    private String AccessToken;
    private String DeviceID;
    private String Username;
    private String OpenID;

    public LoginQueryVo() {
        // Needs EgmSDK.me() to be usable whenever a request is constructed; setDeviceID can
        // replace this value later.
        this.DeviceID = EgmSDK.me().getDeviceId();
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getLoginType() {
        return LoginType;
    }

    public String getOpenID() {
        return OpenID;
    }

    public int getPlatformType() {
        return PlatformType;
    }

    public String getUsername() {
        return Username;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public void setOpenID(String openID) {
        OpenID = openID;
    }

    public void setPlatformType(int platformType) {
        PlatformType = platformType;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
