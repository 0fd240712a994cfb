package com.norvimex.sdk.plugins.manager;

/**
 * 插件管理器抽象类
 */
public abstract class AbstractPluginManager {

}
