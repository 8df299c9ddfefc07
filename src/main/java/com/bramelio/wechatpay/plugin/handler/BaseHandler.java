/*
 * Abstract base giving each handler a public, mutable payment session.
 */
package com.bramelio.wechatpay.plugin.handler;

import com.bramelio.wechatpay.plugin.internal.session.model.PaymentSession;

public abstract class BaseHandler {
	public PaymentSession session;
}
