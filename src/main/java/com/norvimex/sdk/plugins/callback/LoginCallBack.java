/*
 * Handles the login reply. On success it saves the returned account to the local database on a new
 * thread and passes the user id and name to UserHandle. A false flag or a missing field reports
 * CONNECTION_SDK_SERVER_ERROR instead.
 */
package com.norvimex.sdk.plugins.callback;

import android.util.Log;

import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.vo.login.LoginResultVo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调
 */
public class LoginCallBack extends AbstractCallBack {
	private static final String TAG = LoginCallBack.class.getSimpleName();

	
	@Override
	public void doBusiness(JSONObject jsonObject) {
		int userId = 0;
		String username = "";
		String openId = "";
		String accessToken = "";
		int platformType = 0;
		boolean flag;

		try {
			flag = jsonObject.getBoolean("flag");
			if(flag) {//登录成功
				JSONObject jo = jsonObject.getJSONObject("data");
				userId = jo.getInt("userID");
				username = jo.getString("username");
				openId = jo.getString("openID");
				accessToken = jo.getString("accessToken");
				// If any of these five fields is missing, the read throws into the catch, so a
				// partial success payload counts as a failed login.
				platformType = jo.getInt("platformType");
			}
		} catch (JSONException e) {
			Log.e(TAG, "从Json对象中取值时出错", e);
			UserHandle.onLoginFail(ResponseCode.User.CONNECTION_SDK_SERVER_ERROR_VALUE);
			return;
		}

		// These are effectively final copies, so the anonymous Runnable below can capture them.
		int finalUserId = userId;
		String finalUsername = username;
		String finalOpenId = openId;
		String finalAccessToken = accessToken;
		int finalPlatformType = platformType;

		if(!flag){//认证失败，则通知调用方
			UserHandle.onLoginFail(ResponseCode.User.CONNECTION_SDK_SERVER_ERROR_VALUE);
			return;
		}

		/*将当前用户信息保存到数据库*/
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Clearing before inserting keeps only the latest login in the table; payment
				// requests later read the access token from it through DBManager.getAccessToken.
				DBManager.me().clearTable();
				DBManager.me().insert(finalUserId, finalUsername, finalOpenId, finalAccessToken, finalPlatformType);
			}
		}).start();

		/*通知调用方*/
		LoginResultVo loginResultVo = new LoginResultVo();
		loginResultVo.setUserId(userId);
		loginResultVo.setUsername(username);
		// This runs right after the thread is started, so the caller can be told of success before
		// the row is written.
		UserHandle.onLoginSuccess(loginResultVo);
	}

}
