/*
 * Runs the coin recharge screen: a list of twelve priced entries where a tap starts an in-app
 * purchase through the shared Purchase instance. onCreate builds the list in initView, reads a
 * stored code from preferences, wires an IAPListener around an IAPHandler and sets up the Purchase
 * instance with app info and init before showing a wait dialog. Each tap maps the row position to
 * one paycode constant, stores it in the static mPaycode, then calls the static order(), which
 * hands that code and the listener to Purchase. Rows 0 and 1 are only sold while the static
 * counters cishu and cishu2 are zero.
 */
package com.game.syzy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Shop extends Activity {
	private Context context;
	private ListView lvCharge;
	private EditText mPaycodeView;
	/**
	 * Static and shared by every Shop instance; each tap overwrites it just before order() reads
	 * it, so the value read from preferences in onCreate only lasts until the first tap.
	 */
	private static String mPaycode;
	private ProgressDialog mProgressDialog;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * Key looked up in the "data" preferences file by readPaycode().
	 */
	private static final String PAYCODE = "Paycode";

	public static final String LEASE_PAYCODE = "30000897550601";
	public static final int ITEM0 = 1;
	public static final String LEASE_PAYCODE01 = "30000897550601";
	/**
	 * Row position n selects LEASE_PAYCODE(n+1): position 0 uses 01 and position 11 uses 12.
	 */
	public static final String LEASE_PAYCODE02 = "30000897550602";
	public static final String LEASE_PAYCODE03 = "30000897550603";
	public static final String LEASE_PAYCODE04 = "30000897550604";
	public static final String LEASE_PAYCODE05 = "30000897550605";
	public static final String LEASE_PAYCODE06 = "30000897550606";
	public static final String LEASE_PAYCODE07 = "30000897550607";
	public static final String LEASE_PAYCODE08 = "30000897550608";
	public static final String LEASE_PAYCODE09 = "30000897550609";
	public static final String LEASE_PAYCODE10 = "30000897550610";
	public static final String LEASE_PAYCODE11 = "30000897550611";
	public static final String LEASE_PAYCODE12 = "30000897550612";

	/**
	 * 第一次购买标志
	 */
	public static int cishu =0;
	/**
	 * Gates row 1 the way cishu gates row 0: any nonzero value shows a "cannot buy again" toast
	 * instead of ordering.
	 */
	public static int cishu2 =0;
	private IAPListener mListener;
	/**
	 * Static, assigned in onCreate; if order() runs before any Shop has run onCreate, the null
	 * dereference is caught there and only printed.
	 */
	public static Purchase purchase;
	private final String TAG = "Shop";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.charge);
		// Must follow setContentView, since initView looks up views in the inflated layout.
		initView();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		final Button returnbutton = (Button) findViewById(R.id.head_left_btn);
		returnbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// Built here, so showProgressDialog at the end of onCreate skips its own creation branch.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		IAPHandler iapHandler = new IAPHandler(this);
		// 当前支付代码计费编号
		mPaycode = readPaycode();

		// This single listener is passed to init and to every order() call made from the list.
		mListener = new IAPListener(this, iapHandler);

		purchase = Purchase.getInstance();

		try {
			// 初始化联盟计费包
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Kept in its own try so init is still attempted when setAppInfo throws.
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog stays up after onCreate; nothing in this class dismisses it, and
		// dismissProgressDialog is public so other code can close it.
		showProgressDialog();
	}
	/**
	 * Twelve labels; getListData makes one row per entry, so index i here is the position the
	 * click switch receives.
	 */
	String[] strChongzhi = { "1金币(0.01元)", "10金币(0.1元)", "100金币(1元)", 
			"200金币(2元)", "400金币(4元)", "500金币(5元)",
			"600金币(6元)", "800金币(8元)", "1000金币(10元)", "1500金币(15元)",
			"2000金币(20元)", "3000金币(30元)" };
	String[] strJinbi = { "1金币", "10金币", "100金币", 
			"200金币", "400金币", "500金币",
			"600金币", "800金币", "1000金币", "1500金币",
			"2000金币", "3000金币" };

	private Button closeBtn = null;
	private TextView title = null;

	/**
	 * 控件及其他基本设置
	 */
	public void initView() {
		closeBtn = (Button) findViewById(R.id.head_left_btn);

		title = (TextView) findViewById(R.id.head_title_textview);
		title.setText("充        值");

		lvCharge = (ListView) findViewById(R.id.internal_webview);
		List<HashMap<String, Object>> mListData = getListData();
		// The "img" and "msg" keys of each row map go to the image view and text view of
		// list_item_charge, in that order.
		SimpleAdapter adapter = new SimpleAdapter(this, mListData,
				R.layout.list_item_charge, new String[] { "img", "msg" },
				new int[] { R.id.imageView_List_Item_GameList,
						R.id.textView_List_Item_GameList });// 绑定的界面结构
		lvCharge.setAdapter(adapter);
		lvCharge.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Example: a tap on position 4, labelled "400金币(4元)", sets LEASE_PAYCODE05 and
				// orders it; a position outside 0 to 11 matches no case and does nothing.
				switch (position) {
				case 0:
					if(cishu==0){
						mPaycode = LEASE_PAYCODE01;
						Shop.this.order(Shop.this.context, Shop.this.mListener);
					}else{
						Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG).show();
						//若已经购买过一次，则提示不能重复购买
					}
					break;
				case 1:
					if(cishu2==0){
						mPaycode = LEASE_PAYCODE02;
						Shop.this.order(Shop.this.context, Shop.this.mListener);
					}else{
						Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG).show();
					}
					break;
				case 2:
					mPaycode = LEASE_PAYCODE03;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 3:
					mPaycode = LEASE_PAYCODE04;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 4:
					mPaycode = LEASE_PAYCODE05;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 5:
					mPaycode = LEASE_PAYCODE06;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 6:
					mPaycode = LEASE_PAYCODE07;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 7:
					mPaycode = LEASE_PAYCODE08;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 8:
					mPaycode = LEASE_PAYCODE09;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 9:
					mPaycode = LEASE_PAYCODE10;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 10:
					mPaycode = LEASE_PAYCODE11;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				case 11:
					mPaycode = LEASE_PAYCODE12;
					Shop.this.order(Shop.this.context, Shop.this.mListener);
					break;
				}

			}
		});
	}

	/**
	 * Reads both static fields, mPaycode and purchase, so the caller sets mPaycode first; any
	 * exception is printed and not passed back to the caller.
	 */
	public static void order(Context context, OnPurchaseListener listener) {
		try {
			purchase.order(context, mPaycode, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		// Checking isShowing keeps a second call from showing the dialog again while it is already
		// up.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Returns LEASE_PAYCODE01 when the "data" file has no "Paycode" entry.
	 */
	private String readPaycode() {
		SharedPreferences sharedPreferences = getSharedPreferences("data",
				MODE_PRIVATE);
		String code = sharedPreferences.getString(PAYCODE, LEASE_PAYCODE01);
		return code;
	}

	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(R.drawable.ic_launcher));
		// A null message shows "Undefined error"; the OK button only dismisses the dialog.
		builder.setMessage(msg == null ? "Undefined error" : msg);
		builder.setPositiveButton("OK",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Every row gets the same chongzhi_0 icon; only the text differs.
	 */
	public List<HashMap<String, Object>> getListData() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < strChongzhi.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("img", R.drawable.chongzhi_0);
			map.put("msg", strChongzhi[i]);
			list.add(map);
		}
		return list;
	}

	/*
	 * 设置手机按键功能
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and menu is swallowed without action, both returning true;
		// any other key goes to the superclass.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
