/*
 * Confirms leaving the game with a full-screen box that is built when GameHintManager runs this
 * Runnable. Cancel plays the button sound and closes the box. OK plays the click sound, closes the
 * box and calls GameHintManager.exitGame(). The caller's dismiss listener runs on every close.
 */
package com.solrirel.game.doudizhu.activities.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;

public class ExitGameDialog implements Runnable {

	private Context context;
	private DialogInterface.OnDismissListener dismissListener;
	private GameController game;

	public ExitGameDialog(Context context,
			DialogInterface.OnDismissListener dismissListener, GameController game) {
		super();

		this.context = context;
		this.dismissListener = dismissListener;
		this.game = game;
	}

	public void show() {
		GameHintManager.getInstance().post(this);
	}

	@Override
	public void run() {
		// A fresh dialog is made on each run and held only by its listeners, so nothing outside
		// run() can close it.
		final Dialog dialog = new FullScreenDialog(this.context, R.style.ThemeDialogCustom);
		dialog.setOnDismissListener(this.dismissListener);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.message_box_exit_game);

		dialog.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ExitGameDialog.this.game.playButton();
						dialog.dismiss();
					}

				});
		dialog.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ExitGameDialog.this.game.playClick();
						// The box is closed before the exit is requested.
						dialog.dismiss();
						GameHintManager.getInstance().exitGame();
					}
				});
		dialog.show();
	}

}
