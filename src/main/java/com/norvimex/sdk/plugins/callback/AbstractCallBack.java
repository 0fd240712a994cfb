/*
 * Turns each network response into a JSON object and hands it to a subclass's doBusiness.
 * Transport errors and bodies that do not parse as JSON end here with a short toast. So doBusiness
 * only ever receives an object that parsed.
 */
package com.norvimex.sdk.plugins.callback;

import android.util.Log;

import com.norvimex.sdk.ext.ResponseDTO;
import com.norvimex.sdk.network.bean.Http;
import com.norvimex.sdk.network.callback.INetworkCallBack;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件业务回调抽象类
 */
public abstract class AbstractCallBack implements INetworkCallBack {
	private static final String TAG = AbstractCallBack.class.getSimpleName();


	@Override
	public void callback(ResponseDTO response) {
		// A true beError means the request itself failed, so no body is read and the subclass is
		// never called.
		if(!response.beError()) {
			Http http = (Http) response.getData();
			byte[] content = http.getContent();

			/*将服务器返回的内容转换为可读感知的String*/
			String resultJson = "";
			try {
				// If decoding fails, only a toast is shown, resultJson stays empty and the JSON
				// parse below still runs.
				resultJson = CommUtil.byte2String(content);
			} catch (UnsupportedEncodingException e) {
				Log.e(TAG, "把byte转换为String时出错", e);
				ToastUtil.showShort("解析SDK服务器响应内容时出错，请检查重试！");
			}

			/*将服务器返回的结果转换为JsonObject对象*/
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(resultJson);
			} catch (JSONException e) {
				Log.e(TAG, "将服务器响应的结果转换为JsonObject对象时出错", e);
				ToastUtil.showShort("无法解析为Json对象，请检查重试！");
				return;
			}

			/*执行业务代码*/
			doBusiness(jsonObject);
		} else {
			ToastUtil.showShort("与SDK服务器交互失败，请检查重试！");
		}
	}

	/**
	 * Implementations read flag and data from the top-level object themselves; nothing in it is
	 * checked here.
	 */
	public abstract void doBusiness(JSONObject jsonObject);

}
