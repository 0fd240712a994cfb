/*
 * Receives the ResponseDTO produced by a network request.
 */
package com.norvimex.sdk.network.callback;

import com.norvimex.sdk.ext.ResponseDTO;

/**
 * 网络请求回调
 */
public interface INetworkCallBack {

    void callback(ResponseDTO response);

}
