/*
 * Handles the login button taps that the dialog forwards, branching on the tapped view's id:
 * Facebook starts UserService.doFaceBookLogin and Google starts doGoogleLogin, each after a toast.
 * A SocketException from either call is logged and reported through UserHandle.onLoginFail with
 * the same network error code; taps on any other id do nothing.
 */
package com.norvimex.sdk.dialog.listener;

import android.util.Log;
import android.view.View;

import com.norvimex.sdk.R;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.service.UserService;
import com.norvimex.sdk.util.ToastUtil;

import java.net.SocketException;

/**
 * @name ChooseLoginClickListener
 * @description 登陆选择框-按钮点击事件
 */
public class ChooseLoginClickListener implements IClickListener {

    private static final String TAG = "ChooseLoginClickListener";

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.tv_Facebook) {

            ToastUtil.showLong("用户点击[FaceBook]进行登录！");

            try {

                UserService.me().doFaceBookLogin();

            } catch (SocketException e) {

                Log.e(TAG, "进行FaceBook登录时出错", e);

                // The same code is used for both providers, so the failure callback doesn't tell
                // which one was chosen.
                UserHandle.onLoginFail(ResponseCode.Network.GET_IP_ADDRESS_ERROR_VALUE);

            }

        } else if (id == R.id.tv_Google) {

            ToastUtil.showLong("用户点击[Google]进行登录！");

            try {

                UserService.me().doGoogleLogin();

            } catch (SocketException e) {

                Log.e(TAG, "进行谷歌登录时出错", e);

                UserHandle.onLoginFail(ResponseCode.Network.GET_IP_ADDRESS_ERROR_VALUE);

            }

        }

    }

}
