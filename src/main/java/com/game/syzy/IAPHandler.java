/*
 * Handles billing results on the main thread. When init finishes it closes the shop's wait dialog.
 * After an order it either shows the failure code, or marks a once-only paycode as bought and
 * names the item bought.
 */
package com.game.syzy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import mm.purchasesdk.OnPurchaseListener;

public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	private Shop shop;

	public IAPHandler(Shop shop) {
		super(Looper.getMainLooper());
		this.shop = shop;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_FINISH:
			shop.dismissProgressDialog();
			break;
		case BILL_FINISH:
			String paycode = (String) msg.obj;
			if (msg.arg1 != OnPurchaseListener.ORDER_OK) {
				shop.showDialog("购买失败", "订购失败，错误码：" + msg.arg1);
				break;
			}
			// 首次购买的计费点记下来，不能重复购买
			if (Shop.LEASE_PAYCODE01.equals(paycode)) {
				Shop.cishu = 1;
			} else if (Shop.LEASE_PAYCODE02.equals(paycode)) {
				Shop.cishu2 = 1;
			}
			// 计费点末两位 01..12 对应 strJinbi 的第 0..11 项
			int n = Integer.parseInt(paycode.substring(paycode.length() - 2));
			shop.showDialog("购买成功", "您已成功购买" + shop.strJinbi[n - 1]);
			break;
		}
	}
}
