/*
 * Collects the fixed values the SDK shares: version, client and sign-type ids, HTTP timeouts in
 * milliseconds, and the database name prefix and version. It also holds groups of integer codes
 * with their text labels. Most groups pair each int constant with a label and fill a DataMap from
 * code to label in a static block, so a code held as an int can be turned back into its text.
 * Domain.DataMap chooses a server address from the locale code that EgmSDK.init stores. The
 * request URL groups hold paths that begin with a slash, not full addresses.
 */
package com.norvimex.sdk.constant;

import java.util.HashMap;
import java.util.Map;

public class EgmSDKConstant {

    // 当前版本号
    public static final String CURRENT_VER = "1.0.1";

    // 当前客户端类型（1-android）
    public static final int CURRENT_CLIENT_TYPE = 1;

    // 当前加密方式
    public static final int CURRENT_SIGN_TYPE = 1;

    // http请求读取超时间
    public static final int READ_TIMEOUT = 5 * 1000;

    // http请求连接超时间
    public static final int CONNECTION_TIMEOUT = 5 * 1000;

    /**
     * 数据库属性
     */
    public static final String DATABASE_NAME = "egm_sdk_";
    /**
     * Paired with DATABASE_NAME above, which is a prefix ending in an underscore, not a complete
     * name.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * 域名
     */
    public static class Domain {
        /**
         * Not keyed by any locale, so it is not in DataMap.
         */
        public static final String DEV_DOMAIN_NAME = "http://dev.sdk.example";               // 开发域名

        /**
         * Keys are the EgmSDKConstant.Locale codes. A locale such as 3 has no key, so HashMap.get
         * returns null for it.
         */
        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();
        static {
            DataMap.put(Locale.SIMPLIFIED_CHINESE, "https://cps-cn.sdk.example");
            DataMap.put(Locale.TRADITIONAL_CHINESE, "https://cps-tw.sdk.example");
            DataMap.put(Locale.ENGLISH, "https://cps.sdk.example");
        }
    }

    /**
     * 屏幕座向
     */
    public static class ScreenOrientation {
        public static final String PORTRAIT_LABEL = "竖向"; // 竖向
        public static final String LANDSCAPE_LABEL = "横向"; // 横向

        public static final int PORTRAIT_VALUE = 1; // 竖向
        public static final int LANDSCAPE_VALUE = 2; // 横向

        /**
         * Maps orientation codes 1 and 2 to their labels; code 0 has no entry.
         */
        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();

        static {
            DataMap.put(PORTRAIT_VALUE, PORTRAIT_LABEL);
            DataMap.put(LANDSCAPE_VALUE, LANDSCAPE_LABEL);
        }
    }

    /**
     * 语言
     */
    public static class Locale {
        /**
         * These ints are the keys of Domain.DataMap and the locale values EgmSDK.init stores.
         * ENGLISH, code 2, is the default the shorter init overloads pass.
         */
        public static final int SIMPLIFIED_CHINESE = 0; // 简体中文
        public static final int TRADITIONAL_CHINESE = 1 ;// 繁體中文
        public static final int ENGLISH = 2; // 英文
    }

    /**
     * 跳转请求码
     */
    public static class JumpCode {
        /**
         * EgmSDK.onActivityResult compares requestCode against this value to route a result to the
         * Google login handler. Android returns the code that was passed when the activity was
         * started, so the two must be equal.
         */
        public static final int GOOGLE_LOGIN_SUCCESS_TAG = 9001; // 谷歌登录回调
    }

    /**
     * 第三方登录平台
     */
    public static class QuickLoginPlatforms {
        public static final String OneSelf_LABEL = "OneSelf";   // 自主帐号
        public static final String QQ_LABEL = "QQ";             // QQ
        public static final String WeChat_LABEL = "WeChat";     // 微信
        public static final String Google_LABEL = "Google";     // 谷歌
        public static final String FaceBook_LABEL = "FaceBook"; // 脸谱
        public static final String GameCenter_LABEL = "GameCenter"; // GameCenter

        /**
         * Platform codes run from 0 for the SDK's own accounts to 5 with no gaps, and each one has
         * a DataMap entry.
         */
        public static final int OneSelf_VALUE = 0;      // 自主帐号
        public static final int QQ_VALUE = 1;           // QQ
        public static final int WeChat_VALUE = 2;       // 微信
        public static final int Google_VALUE = 3;       // 谷歌
        public static final int FaceBook_VALUE = 4;     // 脸谱
        public static final int GameCenter_VALUE = 5;   // GameCenter

        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();

        static {
            DataMap.put(OneSelf_VALUE, OneSelf_LABEL);
            DataMap.put(QQ_VALUE, QQ_LABEL);
            DataMap.put(WeChat_VALUE, WeChat_LABEL);
            DataMap.put(Google_VALUE, Google_LABEL);
            DataMap.put(FaceBook_VALUE, FaceBook_LABEL);
            DataMap.put(GameCenter_VALUE, GameCenter_LABEL);
        }
    }

    /**
     * 请求方式
     */
    public static class Request_Method {
        /**
         * GET is 1 and POST is 2, so code 0 has no method in DataMap.
         */
        public static final String GET_LABEL = "GET";   // GET
        public static final String POST_LABEL = "POST"; // POST
        public static final int GET_VALUE = 1;          // GET
        public static final int POST_VALUE = 2;         // POST

        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();

        static {
            DataMap.put(GET_VALUE, GET_LABEL);
            DataMap.put(POST_VALUE, POST_LABEL);
        }
    }

    /**
     * 行为类型
     */
    public static class ACTION_TYPE {
        public static final String LOGIN_LABEL = "Login";   // 登录
        public static final String PAY_LABEL = "Pay";       // 支付

        /**
         * Action codes start at 1, so a lookup with 0 returns null.
         */
        public static final int LOGIN_VALUE = 1;            // 登录
        public static final int PAY_VALUE = 2;              // 支付

        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();

        static {
            DataMap.put(LOGIN_VALUE, LOGIN_LABEL);
            DataMap.put(PAY_VALUE, PAY_LABEL);
        }
    }

    // 请求命令
    public static class LoginCommand {
        public static final String VISITOR_LOGIN_LABEL = "visitorLogin";    // 游客登录
        public static final String ONE_KEY_LOGIN_LABEL = "oneKeyLogin";     // 一键登录
        public static final String BIND_ACCOUNT_LABEL = "bind";             // 绑定帐号

        /**
         * Login command codes start at 0, unlike PayCommand and ACTION_TYPE, which start at 1.
         */
        public static final int VISITOR_LOGIN_VALUE = 0;
        public static final int ONE_KEY_LOGIN_VALUE = 1;
        public static final int BIND_ACCOUNT_VALUE = 2;

        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();

        static {
            DataMap.put(VISITOR_LOGIN_VALUE, VISITOR_LOGIN_LABEL);
            DataMap.put(ONE_KEY_LOGIN_VALUE, ONE_KEY_LOGIN_LABEL);
            DataMap.put(BIND_ACCOUNT_VALUE, BIND_ACCOUNT_LABEL);
        }
    }

    // 请求命令
    public static class PayCommand {
        /**
         * Only one pay command is defined, with code 1.
         */
        public static final String CONFIRM_ORDER_LABEL = "confirmOrder";    // 确认订单

        public static final int CONFIRM_ORDER_VALUE = 1;

        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();

        static {
            DataMap.put(CONFIRM_ORDER_VALUE, CONFIRM_ORDER_LABEL);
        }
    }

    // 加密方式
    public static class SignType {
        public static final String MD5_LABEL = "MD5";                     // MD5
        public static final String SHA1_LABEL = "SHA1";                   // SHA1
        public static final String SHA256_LABEL = "SHA256";               // SHA256
        public static final String SHA512_LABEL = "SHA512";               // SHA512
        /**
         * The RSA labels hold the Java Signature algorithm names. The alias labels hold the short
         * names RSA and RSA2.
         */
        public static final String RSA_LABEL = "SHA1withRSA";             // RSA(SHA1withRSA)
        public static final String RSA_ALIAS_LABEL = "RSA";               // RSA别名
        public static final String RSA2_LABEL = "SHA256withRSA";          // RSA2(SHA256withRSA)
        public static final String RSA2_ALIAS_LABEL = "RSA2";             // RSA2别名

        /**
         * Codes 1 to 6 each have a DataMap entry. CURRENT_SIGN_TYPE above is 1, which is MD5_VALUE
         * here.
         */
        public static final int MD5_VALUE = 1;  // MD5
        public static final int SHA1_VALUE = 2; // SHA1
        public static final int SHA256_VALUE = 3;   // SHA256
        public static final int SHA512_VALUE = 4;   // SHA512
        public static final int RSA_VALUE = 5;      // RSA(SHA1withRSA)
        public static final int RSA2_VALUE = 6;     // RSA2(SHA256withRSA)

        public static Map<Integer, String> DataMap = new HashMap<Integer, String>();
        /**
         * Only the two RSA codes are added here, so an alias lookup for MD5_VALUE or SHA256_VALUE
         * returns null.
         */
        public static Map<Integer, String> AliasDataMap = new HashMap<Integer, String>();

        static {
            DataMap.put(MD5_VALUE, MD5_LABEL);
            DataMap.put(SHA1_VALUE, SHA1_LABEL);
            DataMap.put(SHA256_VALUE, SHA256_LABEL);
            DataMap.put(SHA512_VALUE, SHA512_LABEL);
            DataMap.put(RSA_VALUE, RSA_LABEL);
            DataMap.put(RSA2_VALUE, RSA2_LABEL);

            AliasDataMap.put(RSA_VALUE, RSA_ALIAS_LABEL);
            AliasDataMap.put(RSA2_VALUE, RSA2_ALIAS_LABEL);
        }

    }

    /**
     * 用户请求地址
     */
    public static class UserRequestURLs {
        /**
         * Paths only, with no host, so a full address needs a base joined in front.
         */
        public static final String LOGIN_REQUEST_URL = "/api/cps/passport/login"; // 登录地址
        public static final String REGISTER_REQUEST_URL = "/api/cps/passport/register"; // 注册地址
        public static final String FORGET_PASSWORD_REQUEST_URL = "/api/cps/passport/forgetPwd"; // 忘记密码地址
        public static final String MODIFY_PASSWORD_REQUEST_URL = "/api/cps/passport/modifyPwd"; // 修改密码地址
        public static final String LOGOUT_REQUEST_URL = "/api/cps/passport/logout";             // 登出地址
    }

    /**
     * 支付请求地址
     */
    public static class PayRequestURLs {
        /**
         * Same path-only form as UserRequestURLs, with one handler path for each payment channel.
         */
        public static final String ALI_PAY_REQUEST_URL = "/api/cps/pay/aliPay/handle";              // 阿里支付
        public static final String WX_PAY_REQUEST_URL = "/api/cps/pay/wxPay/handle";                // 微信支付
        public static final String APPLE_PAY_REQUEST_URL = "/api/cps/pay/applePay/handle";          // 苹果支付
        public static final String GOOGLE_PAY_REQUEST_URL = "/api/cps/pay/googlePay/handle";        // 谷歌支付
    }
}
