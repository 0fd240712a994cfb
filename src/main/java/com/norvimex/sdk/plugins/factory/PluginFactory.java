/*
 * Creates plugin objects by reflection from an integer type. init fills a table that maps type 1
 * to the user plugin class and type 2 to the pay plugin class. initPlugin looks the type up, loads
 * that class and calls its one-Activity constructor with the SDK's current activity. Each failure
 * is reported through SDKHandle.onSDKInitFail and makes initPlugin return null.
 */
package com.norvimex.sdk.plugins.factory;

import android.app.Activity;
import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.SDKHandle;
import com.norvimex.sdk.plugins.impl.PayPluginImpl;
import com.norvimex.sdk.plugins.impl.UserPluginImpl;
import com.norvimex.sdk.util.CommUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 插件创建工厂
 */
public class PluginFactory {
    public static final String TAG = PluginFactory.class.getSimpleName();
    /**
     * Only loadPluginInfo fills this map, so until init runs it is empty and initPlugin rejects
     * every type as illegal.
     */
    private Map<Integer, String>  _pluginPool = new HashMap<>();

    private PluginFactory(){}


    /**
     * 实例单例
     */
    private enum PluginFactorySingleton{
        INSTANCE;
        /**
         * The JVM creates the enum constant once, on first access, so me() always returns this
         * single factory without explicit locking.
         */
        private PluginFactory instance = new PluginFactory();
    }

    /**
     * 取得插件工厂实例
     * @return 工厂实例
     */
    public static PluginFactory me(){
        return PluginFactorySingleton.INSTANCE.instance;
    }

    /**
     * 初始化
     */
    public void init(){
        loadPluginInfo();
    }

    /**
     * 启用插件
     * @param pluginType 插件类型
     * @return 插件实例
     */
    public Object initPlugin(int pluginType){
        Object instance = null;
        try {
            // For example, type 3 is not in the table, so it is logged and reported as
            // ILLEGAL_PLUGIN_TYPE.
            if(!isSupportPlugin(pluginType)){
                Log.e(TAG, String.format("此插件为非法插件类型:%s", pluginType));
                SDKHandle.onSDKInitFail(ResponseCode.Environment.ILLEGAL_PLUGIN_TYPE_VALUE);
                return null;
            }

            String pluginName = CommUtil.null2String(getPluginName(pluginType));//取得插件类名
            // Only a known type whose stored class name comes back empty from null2String reaches
            // this branch; it is reported as PLUGIN_UNLOAD_ERROR.
            if(pluginName.equals("")){
                Log.e(TAG, String.format("未找到相应的插件:%s", pluginType));
                SDKHandle.onSDKInitFail(ResponseCode.Environment.PLUGIN_UNLOAD_ERROR_VALUE);
                return null;
            }

            /*实例化插件*/
            Class<?> cls = Class.forName(pluginName);
            Activity activity = EgmSDK.me().getActivity();
            // A plugin class must declare a constructor that takes exactly one Activity, or
            // NoSuchMethodException leads to PLUGIN_INIT_ERROR. Each call makes a new instance.
            Constructor<?> constructor= cls.getDeclaredConstructor(Activity.class);
            instance = constructor.newInstance(activity);
        } catch (ClassNotFoundException |NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(TAG, String.format("取得插件类[%s]时出错:%s",pluginType, e));
            SDKHandle.onSDKInitFail(ResponseCode.Environment.PLUGIN_INIT_ERROR_VALUE);
            return null;
        }
        return instance;
    }

    /**
     * 取得相应插件的类名
     * @param pluginType 插件类型
     * @return 插件名,若为空，则该插件非法
     */
    private String getPluginName(int pluginType){
        String name = null;
        if(_pluginPool.containsKey(pluginType))
            name = _pluginPool.get(pluginType);
        return name;
    }

    /**
     * 判断此插件是否为支持插件
     * @param pluginType 插件名
     * @return true 表示为支持的插件名，false为非法插件
     */
    private boolean isSupportPlugin(int pluginType){
        return _pluginPool.containsKey(pluginType);
    }

    /**
     * 加载插件表
     */
    private void loadPluginInfo(){
        // The names come from class literals, so renaming or moving the implementation classes
        // keeps the table valid.
        _pluginPool.put(1, UserPluginImpl.class.getName());//加载登录插件
        _pluginPool.put(2, PayPluginImpl.class.getName());//加载支付插件
    }

}
