package com.norvimex.sdk.listener;

/**
 * Init callbacks sent from SDKHandle. On failure, msg is the locale text for code.
 */
public interface ISDKListener {

    void onSDKInitFail(int code, String msg);

    void onSDKInitSuccess();

}
