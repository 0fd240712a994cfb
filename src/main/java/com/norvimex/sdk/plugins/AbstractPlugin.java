/*
 * Base for plugins; it keeps the constructing Activity in a field that subclasses can read.
 */
package com.norvimex.sdk.plugins;

import android.app.Activity;

/**
 * 插件抽象类，PluginFactory通过以Activity为参数的构造函数创建插件
 */
public abstract class AbstractPlugin implements IPlugin {

    protected Activity _activity;

    public AbstractPlugin(Activity activity) {
        _activity = activity;
    }

}
