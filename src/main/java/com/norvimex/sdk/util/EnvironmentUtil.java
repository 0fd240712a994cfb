/*
 * Supplies environment values for requests. getDomain returns a fixed debug address in debug mode
 * and otherwise looks up the domain type in the constant domain table. getDeviceId reads the
 * Android ID through the SDK's current activity.
 */
package com.norvimex.sdk.util;

import android.content.Context;
import android.provider.Settings;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;

public class EnvironmentUtil {

    /**
     * 获取请求的BaseURL
     * @param isDebug 是否为调试模式
     * @param domainType 主域名的类型
     * @return 主域名地址
     */
    public static String getDomain(boolean isDebug, int domainType){
        String result = "";
        if (isDebug) {
            result = "http://debug-tunnel.example";
        } else {
            result = EgmSDKConstant.Domain.DataMap.get(domainType);
        }
        return result;
    }

    public static String getDeviceId() {
        // The activity held by the EgmSDK singleton serves as the Context whose content resolver
        // reads the secure setting, so an activity must be set before this is called.
        Context context = EgmSDK.me().getActivity();
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
