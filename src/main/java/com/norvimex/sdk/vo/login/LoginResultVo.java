/*
 * Holds what login returns: a numeric user id and a user name, as a plain mutable bean whose id
 * stays 0 and name null until set.
 */
package com.norvimex.sdk.vo.login;

import java.io.Serializable;

/**
 * @Description 登入方法返回数据
 *
 */

public class LoginResultVo implements Serializable,Cloneable {
    private long UserId;//用户 id
    private String Username;

    public long getUserId() {
        return UserId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
