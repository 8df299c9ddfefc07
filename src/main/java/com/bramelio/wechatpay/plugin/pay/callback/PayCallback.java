package com.bramelio.wechatpay.plugin.pay.callback;

import com.bramelio.wechatpay.plugin.entity.result.model.PayResult;

/**
 * 微信支付结果回调接口
 */
public interface PayCallback {
    /***
     * 微信付款回调
     * @param payResult 微信付款回调结果
     */
    void onPayResult(PayResult payResult);
}
