/*
 * Implements the user plugin against the SDK server. login builds a signed parameter map from
 * LoginQueryVo and the SDK settings and posts it to the passport login endpoint. LoginCallBack
 * then saves the account and notifies the caller. logout only clears the local account table and
 * reports the result.
 */
package com.norvimex.sdk.plugins.impl;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.network.EgmSDKHttpKit;
import com.norvimex.sdk.network.task.RequestTask;
import com.norvimex.sdk.plugins.AbstractPlugin;
import com.norvimex.sdk.plugins.IUserPlugin;
import com.norvimex.sdk.plugins.callback.LoginCallBack;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.EnvironmentUtil;
import com.norvimex.sdk.util.IpUtil;
import com.norvimex.sdk.util.SignUtil;
import com.norvimex.sdk.util.ToastUtil;

import java.net.SocketException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录接口插件默认实现
 */
public class UserPluginImpl extends AbstractPlugin implements IUserPlugin {
	private static final String TAG = UserPluginImpl.class.getSimpleName();


	public UserPluginImpl(Activity activity) {
		super(activity);
	}

	@Override
	public void login(LoginQueryVo vo) throws SocketException {
		/*取得登录URL*/
		String domain = EnvironmentUtil.getDomain(EgmSDK.me().isDev(), EgmSDK.me().getLocale());
		String reqUrl = domain.concat("/api/cps/passport/login");

		/*生成接口所需的参数Map*/
		Map<String, String> params = new HashMap<>();


		//设置c的值
		int operateType = CommUtil.null2Int(vo.getLoginType());
		// null2Int turns the login type into an int key for LoginCommand.DataMap; the command
		// found there goes through null2String before it becomes c.
		String command = EgmSDKConstant.LoginCommand.DataMap.get(operateType);
		params.put("c", CommUtil.null2String(command));

		params.put("PublicKey", EgmSDK.me().getEgmPublicKey());
		params.put("PlatformType", CommUtil.null2String(vo.getPlatformType()));
		// Here AccessToken and OpenID come from the caller's vo, not from the database as in the
		// pay requests.
		params.put("AccessToken", CommUtil.null2String(vo.getAccessToken()));
		params.put("OpenID", CommUtil.null2String(vo.getOpenID()));
		params.put("GameID", CommUtil.null2String(EgmSDK.me().getGameId()));
		params.put("SignType", CommUtil.null2String(EgmSDKConstant.CURRENT_SIGN_TYPE));
		params.put("ClientType", CommUtil.null2String(EgmSDKConstant.CURRENT_CLIENT_TYPE));
		params.put("ClientOS", CommUtil.null2String(Build.MODEL));
		params.put("OSVersion", CommUtil.null2String(Build.VERSION.RELEASE));
		params.put("ClientIP", CommUtil.null2String(IpUtil.getCurrentIP()));
		params.put("Timestamp", CommUtil.null2String(System.currentTimeMillis()));
		params.put("Ver", CommUtil.null2String(EgmSDKConstant.CURRENT_VER));
		params.put("Username", CommUtil.null2String(vo.getUsername()));
		// DeviceID also comes from the vo, while the pay requests use EgmSDK.getDeviceId.
		params.put("DeviceID", CommUtil.null2String(vo.getDeviceID()));


		/*生成签名字串*/
		String signContext;
		try {
			// As in the pay requests, the map is signed before SignContext is put. A
			// NoSuchAlgorithmException ends the login with DIGITAL_SIGNATURE_ERROR through
			// UserHandle.onLoginFail, and no request is sent.
			signContext = SignUtil.toSign(params, EgmSDK.me().getEgmPrivateKey());
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, "生成SignContext加密串时出错", e);
			ToastUtil.showShort("生成SignContext加密串时出错，请检查重试！");
			//通知调用方认证失败
			UserHandle.onLoginFail(ResponseCode.Environment.DIGITAL_SIGNATURE_ERROR_VALUE);
			return;
		}
		params.put("SignContext", signContext);



		/*调用网络框架发送请求*/
		LoginCallBack back = new LoginCallBack();
		RequestTask task = RequestTask.me().asPost()
				.connectionTimeout(EgmSDKConstant.CONNECTION_TIMEOUT)
				.readTimeout(EgmSDKConstant.READ_TIMEOUT)
				.requestURL(reqUrl)
				.paramsMap(params)
				.setCallBack(back);
		// The result arrives in LoginCallBack, which writes the returned account to the database
		// and then calls UserHandle.
		EgmSDKHttpKit.submit(task);
	}

	@Override
	public void logout() {
		// 清除本地账号，然后通知调用方
		DBManager.me().clearTable();
		// This runs after clearTable has dropped the stored account, including the access token
		// that payment requests read from DBManager.
		UserHandle.onLogoutResult();
	}

	@Override
	public void register() {
		// 注册接口，暂未实现
	}

	@Override
	public void forgetPassword() {
		// 忘记密码，暂未实现
	}

	@Override
	public void changPassword() {
		// 修改密码，暂未实现
	}

}
