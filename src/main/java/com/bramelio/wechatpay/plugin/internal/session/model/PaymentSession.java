package com.bramelio.wechatpay.plugin.internal.session.model;

/**
 * The payment session a handler holds. Nothing in this tree opens one, so it carries nothing.
 */
public class PaymentSession {
}
