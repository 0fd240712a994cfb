/*
 * Callbacks through which the app receives login success, login failure and logout.
 */
package com.norvimex.sdk.listener;

import com.norvimex.sdk.vo.login.LoginResultVo;

public interface IUserListener {

    void onLoginFail(int code, String msg);

    void onLoginSuccess(LoginResultVo result);

    void onLogoutResult();

}
