/*
 * Turns the billing SDK's two callbacks into IAPHandler messages, with the result code in arg1
 * and, for orders, the paycode in obj. The context argument is not kept.
 */
package com.game.syzy;

import android.content.Context;
import mm.purchasesdk.OnPurchaseListener;

/**
 * 计费SDK的回调：SDK可能在其他线程或界面未就绪时回调，所以都交给 IAPHandler 在主线程处理
 */
public class IAPListener implements OnPurchaseListener {
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	public void onInitFinish(int code) {
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH, code, 0).sendToTarget();
	}

	public void onBillingFinish(int code, String paycode) {
		iapHandler.obtainMessage(IAPHandler.BILL_FINISH, code, 0, paycode).sendToTarget();
	}
}
