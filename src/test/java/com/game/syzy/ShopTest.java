/*
 * Robolectric tests that launch Shop from the package's launch intent and drive it by tapping list
 * rows. Purchase's paid flag decides whether each order answers ORDER_OK or ORDER_UNPAID. Answers
 * reach the screen through IAPHandler on the main looper, so each order is followed by idling that
 * looper before the latest dialog is read. The paid flag and Shop's once-only marks cishu and
 * cishu2 are static and shared between tests.
 */
package com.game.syzy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * Without this reset, a paid flag or once-only mark left by one test would change the outcome
	 * of the next.
	 */
	@After
	public void reset() {
		Purchase.setPaid(false);
		Shop.cishu = 0;
		Shop.cishu2 = 0;
	}

	private Shop open() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.game.syzy");
		// Checks that Shop is the launcher activity, so open() goes through the same entry the
		// device uses.
		assertEquals(Shop.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Shop.class, launch).setup().get();
	}

	/** Taps a row, lets the billing answer reach the screen and returns the dialog it shows. */
	private AlertDialog tap(Shop shop, int row) {
		ListView list = shop.findViewById(R.id.internal_webview);
		shadowOf(list).performItemClick(row);
		// IAPHandler posts to the main looper, so idling runs handleMessage and the answer dialog
		// exists before it is read.
		ShadowLooper.idleMainLooper();
		// If the tap showed no dialog, this returns the previous one. The once-only test relies on
		// that to tell that an order was refused.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void opensWithTitleRowsAndWaitDialogClosedByInit() {
		Shop shop = open();
		assertEquals("充        值", ((TextView) shop.findViewById(R.id.head_title_textview)).getText().toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, shop.getRequestedOrientation());
		ListView list = shop.findViewById(R.id.internal_webview);
		assertEquals(12, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		TextView last = list.getChildAt(11).findViewById(R.id.textView_List_Item_GameList);
		assertEquals("3000金币(30元)", last.getText().toString());
		// By the time setup returns, the INIT_FINISH message has already dismissed the wait
		// dialog, so it is found but not showing.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		assertEquals("请稍候...", shadowOf((ProgressDialog) wait).getMessage().toString());
		assertFalse(wait.isShowing());
	}

	@Test
	public void tappedRowOrdersItsPaycodeAndShowsTheAnswer() {
		Shop shop = open();
		// With the paid flag false, the order answers ORDER_UNPAID and the handler shows that
		// code.
		AlertDialog unpaid = tap(shop, 4);
		assertEquals("订购失败，错误码：" + OnPurchaseListener.ORDER_UNPAID, message(unpaid));
		Purchase.setPaid(true);
		AlertDialog paid = tap(shop, 11);
		assertEquals("您已成功购买3000金币", message(paid));
	}

	@Test
	public void onceOnlyRowsAreRefusedAfterPurchase() {
		Shop shop = open();
		assertEquals("订购失败，错误码：" + OnPurchaseListener.ORDER_UNPAID, message(tap(shop, 0)));
		// A failed order leaves the once-only mark at 0, so the same row can still be bought
		// afterwards.
		assertEquals(0, Shop.cishu);
		Purchase.setPaid(true);
		assertEquals("您已成功购买1金币", message(tap(shop, 0)));
		assertEquals("您已成功购买10金币", message(tap(shop, 1)));
		// Rows 0 and 1 are once-only. After their purchase a tap shows a toast instead of
		// ordering, so the latest dialog stays the very same object.
		AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int row = 0; row < 2; row++) {
			assertSame(before, tap(shop, row));
			assertEquals("该计费点不能重复购买", ShadowToast.getTextOfLatestToast());
		}
		// Row 2 has no once-only mark, so it still orders after the others are refused.
		assertEquals("您已成功购买100金币", message(tap(shop, 2)));
	}

	@Test
	public void returnButtonAndBackCloseMenuDoesNothing() {
		Shop shop = open();
		// The menu key is consumed, returning true, without finishing the activity.
		assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(shop.isFinishing());
		shop.findViewById(R.id.head_left_btn).performClick();
		assertTrue(shop.isFinishing());
		Shop other = open();
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}

	@Test
	public void messageDialogShowsUndefinedErrorForNullAndOkCloses() {
		Shop shop = open();
		// A null message is shown as "Undefined error" rather than left blank.
		shop.showDialog("标题", null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("标题", shadowOf(dialog).getTitle().toString());
		assertEquals("Undefined error", message(dialog));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void staticOrderUsesStoredThenLastTappedPaycode() {
		// Until a row is tapped, order uses the paycode stored under "Paycode" in the "data"
		// preferences. Tapping row 7 replaces it, so the second order names 800金币.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
				.putString("Paycode", Shop.LEASE_PAYCODE06).commit();
		Shop shop = open();
		Purchase.setPaid(true);
		IAPListener listener = new IAPListener(shop, new IAPHandler(shop));
		Shop.order(shop, listener);
		ShadowLooper.idleMainLooper();
		assertEquals("您已成功购买500金币", message(ShadowDialog.getLatestDialog()));
		tap(shop, 7);
		Shop.order(shop, listener);
		ShadowLooper.idleMainLooper();
		assertEquals("您已成功购买800金币", message(ShadowDialog.getLatestDialog()));
	}
}
