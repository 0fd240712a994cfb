package com.norvimex.sdk.plugins;

/**
 * 插件接口
 */
public interface IPlugin {

}
