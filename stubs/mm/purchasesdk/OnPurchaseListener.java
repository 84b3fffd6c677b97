/* Stand-in for the billing SDK mm.purchasesdk, which no registry serves: no billing service is reached. */
package mm.purchasesdk;

public interface OnPurchaseListener {
	int INIT_OK = 100;
	int ORDER_OK = 102;
	int ORDER_UNPAID = 401;

	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode);
}
