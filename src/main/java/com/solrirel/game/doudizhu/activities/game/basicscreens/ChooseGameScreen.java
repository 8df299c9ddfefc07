/*
 * Main menu offering single play, which opens room creation, or multiplayer, which shows a hint
 * bubble below the multiplayer button. Until the player ticks the box in an info dialog, saved as
 * the "choose_multi_info" preference, multiplayer first shows that dialog, and its confirm button
 * then opens the bubble. Each choice has two views wired to the same action. A GameHost listener
 * registered at construction runs a plugin check whenever the menu is entered from the start
 * screen.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.plugin.sdk.core.entry.PluginCheck;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.dialogs.ChooseMultiGameDialog;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenAdapter;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenType;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.doudizhu.activities.share.BluetoothShareHelper;

public class ChooseGameScreen extends LinearLayout {
	private Context context;
	private View multiPlayButton;
	private OnClickListener multiPlayClick;
	/**
	 * The bubble is created on first use and reused; the dialog field is cleared whenever the
	 * dialog is dismissed.
	 */
	private ChooseMultiGameDialog hintBubble;
	private Dialog hintDialog;

	public ChooseGameScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		GameHost.getInstance().addListener(new ChooseGameStateListener());
	}

	private class ChooseGameStateListener extends ScreenAdapter {

		@Override
		public void onStateEnter(ScreenType newScreen, ScreenType leftScreen) {
			if (newScreen == ScreenType.CHOOSE_GAME) {
				if (leftScreen == ScreenType.START) {
					// Only entry from START triggers the check, not returns from other screens.
					PluginCheck.check(context, "");
				}
			}
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		final GameHost host = GameHost.getInstance();
		final GameController sounds = GameController.getInstance();
		findViewById(R.id.choose_game_exit).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						host.showChooseGame();
						sounds.playClick();
					}
				});
		findViewById(R.id.choose_game_bluetooth)
				.setOnClickListener(
						new BluetoothShareHelper(
								ChooseGameScreen.this.getContext()));
		findViewById(R.id.choose_game_single_play).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						host.showCreateRoom();
						sounds.playClick();
					}
				});
		ImageButton btnSingleWay = (ImageButton) findViewById(R.id.choose_game_btn_single_play);
		btnSingleWay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				host.showCreateRoom();
				sounds.playClick();
			}
		});

		multiPlayButton = findViewById(R.id.choose_game_multi_play);
		// One listener is shared by the multiplayer area and its image button, so both follow the
		// same preference check.
		multiPlayClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The info dialog is shown until the user ticks its check box.
				if (!UserPrefs.getPrefs(context).getBoolean("choose_multi_info",
						false)) {
					showMultiInfoDialog();
				} else {
					showHintBubble();
				}
			}
		};
		multiPlayButton.setOnClickListener(multiPlayClick);
		ImageButton btnMultiWay = (ImageButton) findViewById(R.id.choose_game_btn_multi_play);
		btnMultiWay.setOnClickListener(multiPlayClick);

	}

	/**
	 * Example: a multiplayer button at screen position (100, 300), 200 wide and 80 tall, anchors
	 * the bubble at (200, 380), the middle of its bottom edge. The single-play view's width is
	 * passed as the first argument.
	 */
	private void showHintBubble() {
		if (hintBubble == null) {
			hintBubble = new ChooseMultiGameDialog(context);
		}
		int[] location = new int[2];
		multiPlayButton.getLocationOnScreen(location);
		hintBubble.show(findViewById(R.id.choose_game_single_play).getWidth(),
				location[0] + multiPlayButton.getWidth() / 2, location[1]
						+ multiPlayButton.getHeight());
		GameController.getInstance().playClick();
	}

	private void showMultiInfoDialog() {
		// Any open info dialog is dismissed first, so only one exists at a time.
		if (hintDialog != null) {
			hintDialog.dismiss();
			hintDialog = null;
		}
		hintDialog = new FullScreenDialog(context, R.style.ThemeDialogCustom,
				false);
		hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		hintDialog.setContentView(R.layout.message_box_multi_hint);
		final View checkBox = hintDialog.findViewById(R.id.btn_check);
		// Shared by the box and its label: each click flips the stored preference and the drawable
		// together and commits at once, so the next multiplayer click sees the new value.
		OnClickListener checkListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences prefs = UserPrefs.getPrefs(context);
				if (!prefs.getBoolean("choose_multi_info", false)) {
					prefs.edit().putBoolean("choose_multi_info", true)
							.commit();
					checkBox.setBackgroundResource(R.drawable.check);
				} else {
					prefs.edit().putBoolean("choose_multi_info", false)
							.commit();
					checkBox.setBackgroundResource(R.drawable.uncheck);
				}
			}
		};
		checkBox.setOnClickListener(checkListener);
		hintDialog.findViewById(R.id.btn_check_text).setOnClickListener(
				checkListener);
		// Clearing the field on every dismissal lets the confirm button's null check ignore clicks
		// once the dialog is gone.
		hintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				hintDialog = null;
			}
		});
		// Confirm closes the dialog and opens the bubble whether or not the box was ticked.
		hintDialog.findViewById(R.id.btn_know).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (hintDialog != null) {
							hintDialog.dismiss();
							GameController.getInstance().playClick();
							showHintBubble();
						}
					}
				});
		hintDialog.show();
	}

}
