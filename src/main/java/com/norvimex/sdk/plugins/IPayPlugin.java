package com.norvimex.sdk.plugins;

import com.norvimex.sdk.vo.pay.ConfirmOrderVo;
import com.norvimex.sdk.vo.pay.PayParamsVo;

import java.net.SocketException;

/**
 * 支付逻辑插件接口
 */
public interface IPayPlugin extends IPlugin {

    /**
     * 确认订单流程
     *
     * @param confirmOrderVo 参数实体
     */
    void confirmOrder(ConfirmOrderVo confirmOrderVo) throws SocketException;

    /**
     * 支付接口,提交订单到服务器
     *
     * @param payParamsVo 支付方法传入参数
     */
    void payment(PayParamsVo payParamsVo) throws SocketException;

}
