/*
 * Declares a user plugin's account actions; only login declares SocketException, which callers
 * must handle.
 */
package com.norvimex.sdk.plugins;

import com.norvimex.sdk.plugins.vo.LoginQueryVo;

import java.net.SocketException;

/**
 * 用户逻辑插件接口
 */
public interface IUserPlugin extends IPlugin {

    void login(LoginQueryVo vo) throws SocketException;

    void logout();

    void register();

    void forgetPassword();

    void changPassword();

}
