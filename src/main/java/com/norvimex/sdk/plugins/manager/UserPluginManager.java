/*
 * Routes user-account calls to the IUserPlugin that init() loads from PluginFactory. login checks
 * SDK initialisation, then plugin presence, then a non-null LoginQueryVo; it reports the first
 * failed check through SDKHandle or UserHandle.onLoginFail and returns. logout runs only the first
 * two checks. Until init() has run, both methods report USER_PLUGIN_INIT_ERROR_VALUE. The class is
 * reached only through the enum-held instance returned by me().
 */
package com.norvimex.sdk.plugins.manager;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.SDKHandle;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.plugins.IUserPlugin;
import com.norvimex.sdk.plugins.factory.PluginFactory;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.util.ToastUtil;

import java.net.SocketException;

/**
 * <p>用户插件的管理器</p>
 */
public class UserPluginManager extends AbstractPluginManager {

    private IUserPlugin _userPlugin;

    private UserPluginManager() {
    }

    public static UserPluginManager me() {
        return UserPluginManagerSingleton.INSTANCE.instance;
    }

    public void changPassword() {

    }

    public void init() {
        // Must run before login or logout. The cast throws ClassCastException if the factory
        // returns some other type.
        this._userPlugin = (IUserPlugin) PluginFactory.me().initPlugin(1);
    }

    public void login(LoginQueryVo vo) throws SocketException {
        if (EgmSDK.me().checkSDKInit()) {
            SDKHandle.onSDKInitFail(EgmSDK.me().getInitFailCode());
            return;
        }
        // 如果插件对象为空
        if (this._userPlugin == null) {
            UserHandle.onLoginFail(ResponseCode.User.USER_PLUGIN_INIT_ERROR_VALUE);
            return;
        }

        // 如果参数实体为空，则给出告窗
        if (vo == null) {
            ToastUtil.showLong("入参[LoginQueryVo]不允许为空，请检查重试！");
            UserHandle.onLoginFail(ResponseCode.Environment.PARAMETER_CHECK_ERROR_VALUE);
            return;
        }

        this._userPlugin.login(vo);
    }

    public void logout() {
        // With no argument to check, logout has only the init and plugin guards, and a missing
        // plugin is reported through the same login-fail callback that login uses.
        if (EgmSDK.me().checkSDKInit()) {
            SDKHandle.onSDKInitFail(EgmSDK.me().getInitFailCode());
            return;
        }
        // 如果插件对象为空
        if (this._userPlugin == null) {
            UserHandle.onLoginFail(ResponseCode.User.USER_PLUGIN_INIT_ERROR_VALUE);
            return;
        }

        this._userPlugin.logout();
    }

    public void register() {

    }

    public void forgetPassword() {

    }

    /**
     * 枚举实现单例
     */
    private enum UserPluginManagerSingleton {
        /**
         * 内部单例
         */
        INSTANCE;

        private UserPluginManager instance = new UserPluginManager();
    }

}
