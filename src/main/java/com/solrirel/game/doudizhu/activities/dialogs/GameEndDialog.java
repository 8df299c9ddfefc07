/*
 * Offers leave or stay at the end of a game, in a full-screen box built when GameHintManager runs
 * this Runnable. The dialog is kept in a field so dismissIfShowing() can close it from outside.
 * Both buttons and that method dismiss the dialog and clear the field. Leave also calls
 * GameHintManager.exitGame(), and the caller's dismiss listener runs on every close.
 */
package com.solrirel.game.doudizhu.activities.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;

public class GameEndDialog implements Runnable {

	private Dialog dialog;
	private Context context;
	private DialogInterface.OnDismissListener dismissListener;

	public GameEndDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
		super();

		this.context = context;
		this.dismissListener = dismissListener;
	}

	public void show() {
		GameHintManager.getInstance().post(this);
	}

	@Override
	public void run() {
		this.dialog = new FullScreenDialog(this.context, R.style.ThemeDialogCustom);
		this.dialog.setOnDismissListener(this.dismissListener);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.setContentView(R.layout.message_box_game_end_exit);
		this.dialog.findViewById(R.id.btn_leave).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GameEndDialog.this.dialog.dismiss();
						// Clearing the field turns a later dismissIfShowing() into a no-op.
						GameEndDialog.this.dialog = null;
						GameHintManager.getInstance().exitGame();
					}
				});
		this.dialog.findViewById(R.id.btn_stay).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GameEndDialog.this.dialog.dismiss();
						GameEndDialog.this.dialog = null;
					}
				});
		this.dialog.show();
	}

	/**
	 * Before run() has executed, or after a button has closed the dialog, the field is null and
	 * nothing happens.
	 */
	public void dismissIfShowing() {
		if( this.dialog != null ) {
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

}
