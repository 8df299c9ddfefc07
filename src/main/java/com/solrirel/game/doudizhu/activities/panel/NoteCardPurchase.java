/*
 * Tracks a time-limited card-counter purchase stored in the "game" shared preferences and starts
 * its payment through the pay-center SDK. buyNoteCard opens the payment; on a success response,
 * the callback saves the duration in days and the purchase time, then recomputes expireDate from
 * them. refreshStatus checks the saved window against the clock and opens the store dialog when
 * nothing valid is saved. Failed payments also pass through refreshStatus.
 */
package com.solrirel.game.doudizhu.activities.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.dialogs.StoreDialog;
import com.umeng.analytics.game.UMGameAgent;

import java.sql.Date;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class NoteCardPurchase {

	/**
	 * Expiry text formatted as year-month-day hour:minute with a suffix; stays null until a
	 * purchase time and a duration are both saved.
	 */
	public String expireDate;

	public boolean hasNoteCard = false;

	private Context context;

	private String propertyId;

	/**
	 * Duration in days chosen by the last buyNoteCard call, written to preferences only when that
	 * payment succeeds.
	 */
	private int noteCardDays;

	private SharedPreferences prefs;

	public NoteCardPurchase(Context context) {
		this.context = context;
		this.prefs = this.context.getSharedPreferences("game",
				Context.MODE_PRIVATE);
		updateExpireDate();
	}

	/**
	 * A valid window needs a saved purchase time in the past, a saved duration, and elapsed time
	 * of at most days x 86,400,000 ms. For a 7-day card bought 3 days ago, 259,200,000 ms elapsed
	 * is within 604,800,000 ms.
	 */
	public void refreshStatus() {
		long d = prefs.getLong("buy_note_card_time", -1);
		int type = prefs.getInt("note_card_type", -1);
		if(d != -1&&System.currentTimeMillis() > d&&type != -1&&(System.currentTimeMillis() - d <= type*60L*24L*60L*1000L)){
			hasNoteCard = true ? !hasNoteCard : hasNoteCard;
		}else {
			hasNoteCard = false;
			// A lapsed or missing purchase opens the store dialog, which is handed this object.
			new StoreDialog(context, this).show();
		}
	}

	/**
	 * type is the duration in days: 2, 7 and 30 each map to their own item id, price and name, and
	 * each records a payment event with analytics before the pay center opens.
	 */
	public void buyNoteCard(int type) {
		noteCardDays = type;
		UMGameAgent.onEvent(this.context, "baidu_pay");
		GamePropsInfo prop;
		String propid;
		double price;
		String propName;
		if (2 == type) {
			UMGameAgent.pay(2.0, "card_note_2", 1, 0.00, 2);
			propid = "11013";
			price = 2.0;
			propName = "记牌器(2天)";
		} else if (7 == type) {
			UMGameAgent.pay(6.0, "card_note_7", 1, 0.00, 2);
			propid = "11014";
			price = 6.0;
			propName = "记牌器(7天)";
		} else if (30 == type) {
			UMGameAgent.pay(20.0, "card_note_30", 1, 0.00, 2);
			propid = "11015";
			price = 20.0;
			propName = "记牌器(30天)";
		} else {
			if(DebugLog.enabled){
				Log.d("JuneGame","buyNoteCard：type is error");
			}
			propid = "11013";
			price = 0.01;
			propName = "记牌器(2天)";
		}
		this.propertyId = getPropId();
		prop = new GamePropsInfo(propid, Double.toString(price), propName,
				"userdata");
		prop.setThirdPay("qpfangshua");
		IDKSDKCallBack pcb = new IDKSDKCallBack() {

			@Override
			public void onResponse(String arg0) {
				String result = "";
				try {
					JSONObject jobject = new JSONObject(arg0);
					int statusCode = jobject.getInt("function_status_code");
					// Status 3010 is the only success code; the other codes only change the logged
					// text before refreshStatus runs.
					if (statusCode == 3010) {
						result = "支付成功:";
						hasNoteCard = true;
						// Duration and purchase time are committed in two separate edits, and
						// updateExpireDate reads them back right after.
						prefs.edit().putInt("note_card_type", noteCardDays)
								.commit();
						prefs.edit()
								.putLong("buy_note_card_time",
										System.currentTimeMillis()).commit();
						updateExpireDate();
					} else {
						if (statusCode == 3015) {
							result = "支付失败 BDG_RECHARGE_USRERDATA_ERROR";
						} else if (statusCode == 3014) {
							result = "支付取消 BDG_RECHARGE_ACTIVITY_CLOSED";
						} else if (statusCode == 3011) {
							result = "支付失败 BDG_RECHARGE_FAIL";
						} else if (statusCode == 3013) {
							result = "支付失败 BDG_RECHARGE_EXCEPTION";
						} else if (statusCode == 3012) {
							result = "支付取消 BDG_RECHARGE_CANCEL";

						} else {
							result = "支付失败";
						}
						refreshStatus();
					}
				} catch (Exception e) {
					result = "支付异常：" + e.toString();
					e.printStackTrace();
				}
				Log.d("JuneGame", "Pay result info is" + result);
			}
		};
		DKPlatform.getInstance().invokePayCenterActivity(
				this.context,
				prop,
				null,
				null,
				null,
				null,
				null,
				pcb);
	}

	private String getPropId() {
		return UserPrefs.randomUuid();
	}

	private void updateExpireDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long d = prefs.getLong("buy_note_card_time", -1);
		int type = prefs.getInt("note_card_type", -1);
		
		// Expiry is the purchase time plus days x 86,400,000 ms; the long literals keep the
		// product out of int range overflow, since 30 days is 2,592,000,000 ms.
		if(d != -1&&type != -1)
			expireDate = sdf.format(new Date(d+type*60L*24L*60L*1000L))+" 到期";
	}
}
