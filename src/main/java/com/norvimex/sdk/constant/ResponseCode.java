/*
 * Defines the numeric error codes the SDK reports, grouped by area, and a per-language table that
 * turns each code into a user-facing message. Codes are plain int constants in four nested
 * holders: Environment uses 1xxxx, Network 2xxxx, User 3xxxx and Pay 4xxxx. Mapping builds one
 * HashMap per language in its static initializer, filling every map with the same set of codes. It
 * then registers each map under a locale key from EgmSDKConstant.Locale. Callers pick a table with
 * getLocaleMap and then look up a code in it.
 */
package com.norvimex.sdk.constant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Only nested constant groups and the message tables live here; an instance of the outer class
 * carries no fields of its own.
 */
public class ResponseCode implements Serializable, Cloneable {

	/**
	 * Codes for connection, read-timeout, general network and IP lookup failures, all in the 20001
	 * to 20004 range.
	 */
	public static class Network{
		public final static int CONNECTION_TIMEOUT_VALUE = 20001;			// 网络连接超时异常
		public final static int READ_TIMEOUT_VALUE = 20002;					// 读取超时异常
		public final static int NETWORK_ERROR_VALUE = 20003;				// 网络异常
		public final static int GET_IP_ADDRESS_ERROR_VALUE = 20004;				// 获取ip异常
	}
	
	/**
	 * Codes for missing configuration keys, plugin loading and initialization, and signature or
	 * parameter checks, numbered 10001 to 10009.
	 */
	public static class Environment {
		public final static int PUBLICKEY_PARAMETER_EMPTY_VALUE = 10001;		// EGM平台的公开密钥参数为空
		public final static int PRIVATEKEY_PARAMETER_EMPTY_VALUE = 10002;		// EGM平台的私有密钥参数为空
		public final static int GAMEID_PARAMETER_EMPTY_VALUE = 10003;			// 游戏ID为空	
		public final static int ILLEGAL_PLUGIN_TYPE_VALUE = 10004;				// 非法的插件类型
		public final static int PLUGIN_UNLOAD_ERROR_VALUE = 10005;				// 插件未加载
		public final static int PLUGIN_INIT_ERROR_VALUE = 10006;				// 插件初始化失败
		public final static int DIGITAL_SIGNATURE_ERROR_VALUE = 10007;			// 数据签名异常
		public final static int PARAMETER_CHECK_ERROR_VALUE = 10008;			// 参数检验异常
		public final static int GOOGLE_IAP_PAY_PUBLICKEY_PARAMETER_EMPTY_VALUE = 10009;		// google 支付公钥为空
	}
	
	/**
	 * Codes raised by the user/login flow, numbered 30001 to 30006.
	 */
	public static class User{
		public final static int USER_PLUGIN_INIT_ERROR_VALUE = 30001;			// 用户插件初始化失败
		public final static int UN_SELECT_PRIVACY_POLICY_VALUE = 30002;			// 未选中用户协议
		public final static int CONNECTION_GOOGLE_AUTH_SERVER_ERROR_VALUE = 30003;			// 与google授权服务器通讯异常
		public final static int GET_GOOGLE_ACCOUNT_ERROR = 30004;			// 未能正确取得谷歌帐号
		public final static int FAST_LOGIN_PLATFORM_BOUND_VALUE = 30005;		// 已绑定快捷登录平台
		public final static int CONNECTION_SDK_SERVER_ERROR_VALUE = 30006;
	}
	
	/**
	 * Payment codes, 40001 and 40002.
	 */
	public static class Pay {
		public final static int PAY_PLUGIN_INIT_ERROR_VALUE = 40001;			// 支付插件初始化失败
		public final static int PAY_FAIL_VALUE = 40002;							// 支付失败
	}
	

	/**
	 * Holds the code-to-message tables, built once when this class is first initialized.
	 */
	public static class Mapping {
		
		/**
		 * Outer key is a locale value from EgmSDKConstant.Locale, inner map goes from response
		 * code to message text.
		 */
		public static Map<Integer, Map<Integer, String>> LOCALE_MAP = new HashMap<Integer, Map<Integer, String>>();
		public static Map<Integer, String> ZH_CN_MAPPING = new HashMap<Integer, String>();
		public static Map<Integer, String> ZH_TW_MAPPING = new HashMap<Integer, String>();
		public static Map<Integer, String> ZH_EN_MAPPING = new HashMap<Integer, String>();
		
		static {
			// The three init methods each put the same 21 codes, which are all the constants
			// declared in the four groups. A newly added constant needs an entry in every one of
			// them, or a lookup for that code in the missing language returns null.
			init_Zh_CN(ZH_CN_MAPPING);
			init_Zh_TW(ZH_TW_MAPPING);
			init_En(ZH_EN_MAPPING);
			// LOCALE_MAP stores the very map objects filled above, so any later change to
			// ZH_CN_MAPPING and the others shows up in lookups through LOCALE_MAP too.
			LOCALE_MAP.put(EgmSDKConstant.Locale.SIMPLIFIED_CHINESE, ZH_CN_MAPPING);
			LOCALE_MAP.put(EgmSDKConstant.Locale.TRADITIONAL_CHINESE, ZH_TW_MAPPING);
			LOCALE_MAP.put(EgmSDKConstant.Locale.ENGLISH, ZH_EN_MAPPING);
		}
		
		// 未知语言时回退到英文
		@SuppressWarnings("unused")
		public static Map<Integer, String> getLocaleMap(int locale) {
			// An unregistered locale value falls back to the English table. For example, any int
			// other than the three keys put in the static block gets ZH_EN_MAPPING. The returned
			// map is the shared stored instance, not a copy, so a caller writing into it changes
			// the table for all later callers.
			return LOCALE_MAP.get(locale) == null ? LOCALE_MAP.get(EgmSDKConstant.Locale.ENGLISH) : LOCALE_MAP.get(locale);
		}

		//简体
		private static void init_Zh_CN(Map<Integer, String> mapping) {
			// Message text for the four missing-key codes names the required parameter in
			// brackets.
			mapping.put(Environment.PUBLICKEY_PARAMETER_EMPTY_VALUE, "参数[EgmPublicKey]不允许为空，请联系SDK服务器索取！");
			mapping.put(Environment.PRIVATEKEY_PARAMETER_EMPTY_VALUE, "参数[EgmPrivateKey]不允许为空，请联系SDK服务器索取！");
			mapping.put(Environment.GAMEID_PARAMETER_EMPTY_VALUE, "参数[GameID]不允许为空，请联系SDK服务器索取！");
			mapping.put(Environment.GOOGLE_IAP_PAY_PUBLICKEY_PARAMETER_EMPTY_VALUE, "参数[GooglePubicKey]不允许为空，请联系SDK服务器索取！");
			mapping.put(Environment.ILLEGAL_PLUGIN_TYPE_VALUE, "非法的插件类型");
			mapping.put(Environment.PLUGIN_UNLOAD_ERROR_VALUE, "插件未加载");
			mapping.put(Environment.PLUGIN_INIT_ERROR_VALUE, "插件初始化失败");
			mapping.put(Environment.DIGITAL_SIGNATURE_ERROR_VALUE, "数据签名异常");
			mapping.put(Environment.PARAMETER_CHECK_ERROR_VALUE, "参数校验异常");

			// Network messages.
			mapping.put(Network.CONNECTION_TIMEOUT_VALUE, "连接超时");
			mapping.put(Network.READ_TIMEOUT_VALUE, "读取超时");
			mapping.put(Network.NETWORK_ERROR_VALUE, "络异常");
			mapping.put(Network.GET_IP_ADDRESS_ERROR_VALUE, "获取IP异常");
			
			// User-flow messages; CONNECTION_SDK_SERVER_ERROR_VALUE, which has no inline comment
			// in its group, gets its text here.
			mapping.put(User.USER_PLUGIN_INIT_ERROR_VALUE, "用户插件初始化失败");
			mapping.put(User.UN_SELECT_PRIVACY_POLICY_VALUE, "未选中用户协议");
			mapping.put(User.CONNECTION_GOOGLE_AUTH_SERVER_ERROR_VALUE, "与google授权服务器通讯异常");
			mapping.put(User.GET_GOOGLE_ACCOUNT_ERROR, "未能正确取得谷歌账号");
			mapping.put(User.FAST_LOGIN_PLATFORM_BOUND_VALUE, "已绑定快捷登录平台");
			mapping.put(User.CONNECTION_SDK_SERVER_ERROR_VALUE, "与SDK服务器通讯异常");
			
			mapping.put(Pay.PAY_PLUGIN_INIT_ERROR_VALUE, "支付插件初始化失败");
			mapping.put(Pay.PAY_FAIL_VALUE, "支付失败");
		}

		//繁体
		private static void init_Zh_TW(Map<Integer, String> mapping) {
			// Same keys as the simplified table, with traditional-script text.
			mapping.put(Environment.PUBLICKEY_PARAMETER_EMPTY_VALUE, "參數[EgmPublicKey]不允許為空，請聯系SDK服務器索取！");
			mapping.put(Environment.PRIVATEKEY_PARAMETER_EMPTY_VALUE, "參數[EgmPrivateKey]不允許為空，請聯系SDK服務器索取！");
			mapping.put(Environment.GAMEID_PARAMETER_EMPTY_VALUE, "參數[GameID]不允許為空，請聯系SDK服務器索取！");
			mapping.put(Environment.GOOGLE_IAP_PAY_PUBLICKEY_PARAMETER_EMPTY_VALUE, "參數[GooglePubicKey]不允許為空，請聯系SDK服務器索取！");
			mapping.put(Environment.ILLEGAL_PLUGIN_TYPE_VALUE, "非法的插件類型");
			mapping.put(Environment.PLUGIN_UNLOAD_ERROR_VALUE, "插件未加載");
			mapping.put(Environment.PLUGIN_INIT_ERROR_VALUE, "插件初始化失敗");
			mapping.put(Environment.DIGITAL_SIGNATURE_ERROR_VALUE, "數據簽名異常");
			mapping.put(Environment.PARAMETER_CHECK_ERROR_VALUE, "參數校驗異常");

			mapping.put(Network.CONNECTION_TIMEOUT_VALUE, "連接超時");
			mapping.put(Network.READ_TIMEOUT_VALUE, "讀取超時");
			mapping.put(Network.NETWORK_ERROR_VALUE, "網絡異常");
			mapping.put(Network.GET_IP_ADDRESS_ERROR_VALUE, "獲取IP異常");

			mapping.put(User.USER_PLUGIN_INIT_ERROR_VALUE, "用戶插件初始化失敗");
			mapping.put(User.UN_SELECT_PRIVACY_POLICY_VALUE, "未選中用戶協議");
			mapping.put(User.CONNECTION_GOOGLE_AUTH_SERVER_ERROR_VALUE, "與google授權服務器通訊異常");
			mapping.put(User.GET_GOOGLE_ACCOUNT_ERROR, "未能正確取得谷歌賬號");
			mapping.put(User.FAST_LOGIN_PLATFORM_BOUND_VALUE, "已綁定快捷登錄平臺");
			mapping.put(User.CONNECTION_SDK_SERVER_ERROR_VALUE, "與SDK服務器通訊異常");

			mapping.put(Pay.PAY_PLUGIN_INIT_ERROR_VALUE, "支付插件初始化失敗");
			mapping.put(Pay.PAY_FAIL_VALUE, "支付失敗");
		}

		//英文
		private static void init_En(Map<Integer, String> mapping) {
			// Same keys again, with English text; this is the table used for the fallback in
			// getLocaleMap.
			mapping.put(Environment.PUBLICKEY_PARAMETER_EMPTY_VALUE, "Parameter[EgmPublicKey]Not Set，Please contact the SDK server！");
			mapping.put(Environment.PRIVATEKEY_PARAMETER_EMPTY_VALUE, "Parameter[EgmPrivateKey]Not Set，Please contact the SDK server！");
			mapping.put(Environment.GAMEID_PARAMETER_EMPTY_VALUE, "Parameter[GameID]Not Set，Please contact the SDK server！");
			mapping.put(Environment.GOOGLE_IAP_PAY_PUBLICKEY_PARAMETER_EMPTY_VALUE, "Parameter[GooglePublicKey]Not Set，Please contact the SDK server！");
			mapping.put(Environment.ILLEGAL_PLUGIN_TYPE_VALUE, "Illegal plug-in type");
			mapping.put(Environment.PLUGIN_UNLOAD_ERROR_VALUE, "Plug-in not loaded");
			mapping.put(Environment.PLUGIN_INIT_ERROR_VALUE, "Plug-in initialization failed");
			mapping.put(Environment.DIGITAL_SIGNATURE_ERROR_VALUE, "Digital signature exception");
			mapping.put(Environment.PARAMETER_CHECK_ERROR_VALUE, "Abnormal parameter verification");

			mapping.put(Network.CONNECTION_TIMEOUT_VALUE, "Connection timeout!");
			mapping.put(Network.READ_TIMEOUT_VALUE, "ReadTimeout!");
			mapping.put(Network.NETWORK_ERROR_VALUE, "Network Error！");
			mapping.put(Network.GET_IP_ADDRESS_ERROR_VALUE, "Get IP Address Error！");

			mapping.put(User.USER_PLUGIN_INIT_ERROR_VALUE, "User plugin initialization failed");
			mapping.put(User.UN_SELECT_PRIVACY_POLICY_VALUE, "User agreement not selected");
			mapping.put(User.CONNECTION_GOOGLE_AUTH_SERVER_ERROR_VALUE, "Abnormal communication with Google authorization server");
			mapping.put(User.GET_GOOGLE_ACCOUNT_ERROR, "Failed to get Google account correctly");
			mapping.put(User.FAST_LOGIN_PLATFORM_BOUND_VALUE, "Fast login platform bound");
			mapping.put(User.CONNECTION_SDK_SERVER_ERROR_VALUE, "Abnormal communication with SDK server");

			mapping.put(Pay.PAY_PLUGIN_INIT_ERROR_VALUE, "Payment plug-in initialization failed");
			mapping.put(Pay.PAY_FAIL_VALUE, "Payment failed");
		}
		
	}

}
