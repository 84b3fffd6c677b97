/*
 * Stand-in for the billing SDK mm.purchasesdk, which no registry serves: no billing service is
 * reached. Every order answers unpaid; only a test's own call to setPaid makes it answer paid.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	private static final Purchase instance = new Purchase();
	private static boolean paid;

	private Purchase() {
	}

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only. */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(OnPurchaseListener.INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(paid ? OnPurchaseListener.ORDER_OK : OnPurchaseListener.ORDER_UNPAID, paycode);
	}
}
