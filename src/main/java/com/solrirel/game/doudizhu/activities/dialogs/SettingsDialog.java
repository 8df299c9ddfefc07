/*
 * Builds the settings panel. Its controls read the "game" preferences file and commit each change
 * at once, so nothing depends on how the panel closes. Four views set the "sex" flag, where true
 * means female. Two toggles switch "cardmusic" and "gamemusic", both on by default, and a seek bar
 * sets "cardspeed". show() posts this Runnable to GameHintManager, and run() does all the work.
 */
package com.solrirel.game.doudizhu.activities.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;

public class SettingsDialog implements Runnable {

	private Context context;

	public SettingsDialog(Context context) {
		super();
		this.context = context;
	}

	public void show() {
		GameHintManager.getInstance().post(this);
	}

	@Override
	public void run() {
		final Dialog dialog = new FullScreenDialog(this.context, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.setting_panel);
		// SexPickerDialog and WifiGameSession use the same file and keys. WifiGameSession reads
		// "sex" for its join request.
		final SharedPreferences prefs =
				this.context.getSharedPreferences("game", Context.MODE_PRIVATE);

		// set up male/female choices
		final ImageView maleCheck = (ImageView) dialog
				.findViewById(R.id.male_check);
		final ImageView femaleCheck = (ImageView) dialog
				.findViewById(R.id.female_check);
		final ImageView effectCheck = (ImageView) dialog
				.findViewById(R.id.effect_check);
		final ImageView musicCheck = (ImageView) dialog
				.findViewById(R.id.music_check);
		// A missing "sex" key reads as false, so a new player shows as male.
		boolean female = prefs.getBoolean("sex", false);
		if (female) {
			femaleCheck.setBackgroundResource(R.drawable.check);
			maleCheck.setBackgroundResource(R.drawable.uncheck);
		} else {
			femaleCheck.setBackgroundResource(R.drawable.uncheck);
			maleCheck.setBackgroundResource(R.drawable.check);
		}
		// A check image and the text beside it do the same thing. Each handler also clears the
		// other check, so exactly one of the two shows as checked.
		maleCheck.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				maleCheck.setBackgroundResource(R.drawable.check);
				femaleCheck.setBackgroundResource(R.drawable.uncheck);
				prefs.edit().putBoolean("sex", false).commit();

			}
		});
		dialog.findViewById(R.id.male_text).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						maleCheck.setBackgroundResource(R.drawable.check);
						femaleCheck.setBackgroundResource(R.drawable.uncheck);
						prefs.edit().putBoolean("sex", false).commit();
					}
				});
		dialog.findViewById(R.id.female_check).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						maleCheck.setBackgroundResource(R.drawable.uncheck);
						femaleCheck.setBackgroundResource(R.drawable.check);
						prefs.edit().putBoolean("sex", true).commit();
					}
				});
		dialog.findViewById(R.id.female_text).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						maleCheck.setBackgroundResource(R.drawable.uncheck);
						femaleCheck.setBackgroundResource(R.drawable.check);
						prefs.edit().putBoolean("sex", true).commit();
					}
				});

		// setup effect music
		boolean cardMusic = prefs.getBoolean("cardmusic", true);

		if (cardMusic) {
			effectCheck.setBackgroundResource(R.drawable.check);

		} else {
			effectCheck.setBackgroundResource(R.drawable.uncheck);
		}
		dialog.findViewById(R.id.effect_check).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The stored value is read at click time instead of from a local copy, so
						// the image and the preference flip together. True becomes false and shows
						// uncheck, and the reverse.
						if (prefs.getBoolean("cardmusic", true)) {
							effectCheck.setBackgroundResource(R.drawable.uncheck);
							prefs.edit().putBoolean("cardmusic", false).commit();
						} else {
							effectCheck.setBackgroundResource(R.drawable.check);
							prefs.edit().putBoolean("cardmusic", true).commit();
						}
					}
				});
		boolean gameMusic = prefs.getBoolean("gamemusic", true);
		if (gameMusic) {
			musicCheck.setBackgroundResource(R.drawable.check);
		} else {
			musicCheck.setBackgroundResource(R.drawable.uncheck);
		}
		dialog.findViewById(R.id.music_check).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Same toggle rule as the effect switch, applied to the "gamemusic" key.
						if (prefs.getBoolean("gamemusic", true)) {
							musicCheck.setBackgroundResource(R.drawable.uncheck);
							prefs.edit().putBoolean("gamemusic", false).commit();
						} else {
							musicCheck.setBackgroundResource(R.drawable.check);
							prefs.edit().putBoolean("gamemusic", true).commit();
						}
					}
				});

		// the bar shows speed inverted: higher progress means a shorter card delay
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.game_speed_bar);
		// With no stored value, a cardspeed of 1500 gives progress 3500.
		int currentProgress = 5000 - prefs.getInt("cardspeed", 1500);
		bar.setProgress(currentProgress);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Every change is committed, including ones not made by the user. Dragging to 4000
				// stores 1000. setProgress runs before this listener is attached, so opening the
				// panel writes nothing.
				prefs.edit().putInt("cardspeed", 5000 - progress).commit();
			}
		});
		dialog.show();
	}

}
