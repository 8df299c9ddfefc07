package com.bramelio.wechatpay.plugin.entity.result.model;

/**
 * A payment's result as the plugin's callbacks receive it. Nothing in this tree pays or reads a
 * result, so it carries nothing.
 */
public class PayResult {
}
