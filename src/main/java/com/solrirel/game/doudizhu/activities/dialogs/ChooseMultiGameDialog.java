/*
 * Offers two ways to start a multiplayer game, Wi-Fi or access point, in a full-screen popup
 * placed at an anchor point the caller supplies. show() only stores the geometry and posts this
 * object to GameHintManager, and run() builds the dialog. Its button handlers call the shared
 * GameHost and GameController singletons. If Wi-Fi is not connected, choosing it opens a separate
 * prompt instead, whose settings button launches the system Wi-Fi screen or, if that fails, an
 * error box.
 */
package com.solrirel.game.doudizhu.activities.dialogs;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.uiframework.DisplayInfo;

public class ChooseMultiGameDialog implements Runnable {

	/**
	 * These values, in pixels, are set by the latest show() call and read only in run().
	 */
	private int dummyWidth;
	private int anchorX;
	private int anchorY;

	private Context context;
	private Dialog dialog;
	private GameHost host = GameHost.getInstance();
	private GameController game = GameController.getInstance();

	public ChooseMultiGameDialog(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Nothing is built here. The dialog appears only when GameHintManager runs this Runnable.
	 */
	public void show(int dummyWidth, int anchorX, int anchorY) {
		this.dummyWidth = dummyWidth;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		GameHintManager.getInstance().post(this);
	}

	@Override
	public void run() {
		// Dismissing the old dialog first keeps repeated run() calls from stacking popups.
		if (this.dialog != null) {
			this.dialog.dismiss();
			this.dialog = null;
		}
		this.dialog = new FullScreenDialog(this.context, R.style.ThemeDialogCustom);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Clearing the field lets the click handlers and the next run() see that no dialog
				// is open. A replaced dialog's dismiss arrives after the new one is stored, and
				// leaves it.
				if (ChooseMultiGameDialog.this.dialog == dialog) {
					ChooseMultiGameDialog.this.dialog = null;
				}
			}
		});
		// The content spans the screen's long side by its short side, which is the full display in
		// landscape, so the margins below count from the screen's top-left corner.
		ViewGroup.LayoutParams lpDiag = new ViewGroup.LayoutParams(
				DisplayInfo.getInstance().getLongSide(), DisplayInfo
				.getInstance().getShortSide());
		
		View view = View.inflate(this.context, R.layout.dialog_choose_multi_game, null);
		View dummyView = view.findViewById(R.id.dialog_choose_game_dummy_view);
		dummyView.getLayoutParams().width = this.dummyWidth;
		
		// center the popup horizontally on the anchor point
		View popup = view.findViewById(R.id.choose_game_popup);
		// measure(0, 0) passes an unspecified spec, so the popup reports its natural width. With
		// anchorX 400 and a measured width of 200, leftMargin is 400 - 100 = 300.
		popup.measure(0, 0);
		((FrameLayout.LayoutParams) popup.getLayoutParams()).topMargin = this.anchorY;
		((FrameLayout.LayoutParams) popup.getLayoutParams()).leftMargin = this.anchorX - popup.getMeasuredWidth() / 2;
		
		// The button and its holder share one listener, so a tap on either one chooses Wi-Fi.
		View btnWifi = view.findViewById(R.id.dialog_choose_game_btn_wifi);
		View btnWifiHolder = view.findViewById(R.id.dialog_choose_game_btn_wifi_holder);
		View.OnClickListener ocl = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooseMultiGameDialog.this.onWifiChosen();
				// The click plays after either branch of onWifiChosen, including after the button sound
				// when Wi-Fi is off.
				ChooseMultiGameDialog.this.game.playClick();
				// onDismiss may already have cleared the field, so the check avoids calling
				// dismiss on null.
				if (ChooseMultiGameDialog.this.dialog != null) {
					ChooseMultiGameDialog.this.dialog.dismiss();
				}
			}
			
		};
		btnWifi.setOnClickListener(ocl);
		btnWifiHolder.setOnClickListener(ocl);
		
		View btnAp = view.findViewById(R.id.dialog_choose_game_btn_ap);
		View btnApHolder = view.findViewById(R.id.dialog_choose_game_btn_ap_holder);
		ocl = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooseMultiGameDialog.this.onApChosen();
				ChooseMultiGameDialog.this.game.playClick();
				if (ChooseMultiGameDialog.this.dialog != null) {
					ChooseMultiGameDialog.this.dialog.dismiss();
				}
			}
			
		};
		btnAp.setOnClickListener(ocl);
		btnApHolder.setOnClickListener(ocl);
		
		this.dialog.setContentView(view, lpDiag);
		this.dialog.show();
	}

	/**
	 * When Wi-Fi is off it shows the settings prompt with the button sound. Otherwise it asks
	 * GameHost for the Wi-Fi multiplayer screen with a click sound. The caller then closes the
	 * choice dialog either way.
	 */
	private void onWifiChosen() {
		if (!this.isWifiConnected()) {
			this.showWifiPrompt();
			this.game.playButton();
		} else {
			this.host.showWifiMulti();
			this.game.playClick();
		}

	}

	/**
	 * The prompt is a local dialog kept outside the dialog field, so closing the choice dialog
	 * leaves it on screen. Each of its buttons closes it.
	 */
	private void showWifiPrompt() {
		final Dialog prompt = new FullScreenDialog(this.context, R.style.ThemeDialogCustom);
		prompt.requestWindowFeature(Window.FEATURE_NO_TITLE);
		prompt.setContentView(R.layout.message_box_set_wifi);

		View btnCancel = prompt.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooseMultiGameDialog.this.game.playButton();
				prompt.dismiss();
			}
		});
		View btnSetWifi = prompt.findViewById(R.id.btn_set_wifi);
		btnSetWifi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both prompt buttons play the button sound; only this one goes on to open the settings
				// screen.
				ChooseMultiGameDialog.this.game.playButton();
				prompt.dismiss();
				ChooseMultiGameDialog.this.openWifiSettings();
			}
		});
		prompt.show();
	}

	/**
	 * A null NetworkInfo, meaning the device has no Wi-Fi network type, counts as not connected.
	 */
	private boolean isWifiConnected() {
		ConnectivityManager conMan = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = conMan
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetworkInfo != null) {
			return wifiNetworkInfo.isConnected();
		}
		return false;
	}

	/**
	 * Targets the Settings app's Wi-Fi screen by explicit component. FLAG_ACTIVITY_NEW_TASK lets a
	 * non-Activity context start it.
	 */
	private void openWifiSettings() {
		Intent intent = new Intent("android.intent.action.MAIN", null);
		intent.addCategory("android.intent.category.LAUNCHER");
		ComponentName cn = new ComponentName("com.android.settings",
				"com.android.settings.wifi.WifiSettings");
		intent.setComponent(cn);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// If the component is absent or can't start, an error box with one closing button appears
		// instead.
		try {
			this.context.startActivity(intent);
		} catch (Exception e) {
			final Dialog error = new FullScreenDialog(this.context,
					R.style.ThemeDialogCustom);
			error.requestWindowFeature(Window.FEATURE_NO_TITLE);
			error.setContentView(R.layout.message_box_show_error);
			TextView text = (TextView) error.findViewById(R.id.dialog_error_text);
			text.setText(R.string.message_box_wifi_activity_error);
			error.findViewById(R.id.btn_know).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							error.dismiss();
						}
					});
			error.show();
		}
	}

	/**
	 * Unlike the Wi-Fi path, there is no connectivity check here.
	 */
	private void onApChosen() {
		this.host.showApMulti();
		this.game.playClick();
	}
}
