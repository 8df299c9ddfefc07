/*
 * Shows a store panel with three purchase buttons, built when GameHintManager runs this Runnable.
 * Each button closes the panel and then calls NoteCardPurchase.buyNoteCard with the number in the
 * button's id: 2, 7 or 30.
 */
package com.solrirel.game.doudizhu.activities.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.doudizhu.activities.panel.NoteCardPurchase;

public class StoreDialog implements Runnable {

	private Context context;
	private NoteCardPurchase storeListener;

	public StoreDialog(Context context,
			NoteCardPurchase storeListener) {
		super();

		this.context = context;
		this.storeListener = storeListener;
	}

	public void show() {
		GameHintManager.getInstance().post(this);
	}

	@Override
	public void run() {
		// The panel is held only by its three listeners, so nothing outside run() can close it.
		final Dialog dialog = new FullScreenDialog(this.context, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.store_panel);
		dialog.findViewById(R.id.btn_buy_2).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Dismissing before the call means the panel is already closing when the
						// purchase flow begins.
						dialog.dismiss();
						StoreDialog.this.storeListener.buyNoteCard(2);
					}
				});
		dialog.findViewById(R.id.btn_buy_7).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						StoreDialog.this.storeListener.buyNoteCard(7);
					}
				});
		dialog.findViewById(R.id.btn_buy_30).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						StoreDialog.this.storeListener.buyNoteCard(30);
					}
				});
		dialog.show();
	}

}
