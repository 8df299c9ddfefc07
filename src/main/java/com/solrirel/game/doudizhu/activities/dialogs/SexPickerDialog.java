/*
 * Asks the player to pick male or female in a full-screen box built when GameHintManager runs this
 * Runnable. The answer is stored as the "sex" flag in the "game" preferences, where true means
 * female. Each show first writes false, so the stored value is male until a female view is tapped.
 * Every tap commits at once. OK only dismisses, which runs the caller's dismiss listener.
 */
package com.solrirel.game.doudizhu.activities.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;

public class SexPickerDialog implements Runnable {

	private Context context;
	private DialogInterface.OnDismissListener dismissListener;
	private SharedPreferences prefs;
	
	public SexPickerDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
		super();
		
		this.context = context;
		this.dismissListener = dismissListener;
		// The preferences handle is taken once here and shared by run() and all of its click
		// handlers.
		this.prefs = context.getSharedPreferences("game", Context.MODE_PRIVATE);
	}

	public void show() {
		GameHintManager.getInstance().post(this);
	}

	@Override
	public void run() {
		final Dialog dialog = new FullScreenDialog(this.context, R.style.ThemeDialogCustom);
		dialog.setOnDismissListener(this.dismissListener);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.message_box_choose_sex);
		
		final ImageView maleCheck = (ImageView) dialog
				.findViewById(R.id.male_check);
		final ImageView femaleCheck = (ImageView) dialog
				.findViewById(R.id.female_check);
		// The check images are not set here, so their first look comes from the layout while the
		// stored value is already male.
		this.prefs.edit().putBoolean("sex", false).commit();

		// A choice's check and text views behave the same: mark that check, clear the other,
		// commit the flag.
		maleCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				maleCheck.setBackgroundResource(R.drawable.check);
				femaleCheck.setBackgroundResource(R.drawable.uncheck);
				SexPickerDialog.this.prefs.edit().putBoolean("sex", false).commit();

			}
		});
		dialog.findViewById(R.id.male_text).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						maleCheck.setBackgroundResource(R.drawable.check);
						femaleCheck.setBackgroundResource(R.drawable.uncheck);
						SexPickerDialog.this.prefs.edit().putBoolean("sex", false).commit();
					}
				});
		dialog.findViewById(R.id.female_check).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						maleCheck.setBackgroundResource(R.drawable.uncheck);
						femaleCheck.setBackgroundResource(R.drawable.check);
						SexPickerDialog.this.prefs.edit().putBoolean("sex", true).commit();
					}
				});
		dialog.findViewById(R.id.female_text).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						maleCheck.setBackgroundResource(R.drawable.uncheck);
						femaleCheck.setBackgroundResource(R.drawable.check);
						SexPickerDialog.this.prefs.edit().putBoolean("sex", true).commit();
					}
				});
		dialog.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		dialog.show();

	}

}
