/*
 * Shows the rooms found on the local access-point network as a horizontal row of tables, one per
 * ssid, next to a create-game button, the player's photo and name, and buttons for exit, Bluetooth
 * sharing, help and the profile. Room updates come through updateGameRoom, or through
 * updateGameRoomAsync, which posts the same update to the view's queue; each update adds, rebinds
 * or removes a table in two maps keyed by ssid. Every add or remove rechecks whether the row
 * should be centered. A listener registered with GameHost at construction empties the row when
 * leaving for the game-choice screen and reloads the photo when returning from the profile screen.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenAdapter;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenType;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.doudizhu.activities.share.BluetoothShareHelper;
import com.solrirel.game.doudizhu.apnet.ApServer;

import java.util.HashMap;

public class ApGameScreen extends LinearLayout {
	private LinearLayout gameList;
	private HorizontalScrollView gameListHolder;
	/**
	 * gameViews holds the table view for each ssid in the row; gameRooms holds the latest ApServer
	 * record for the same keys.
	 */
	private HashMap<String, View> gameViews = new HashMap<String, View>();
	private View createGameButton;
	private LinearLayout userArea;
	/**
	 * These remember the inputs of the last gravity decision, so it is recomputed only when one of
	 * them changes.
	 */
	private int lastHolderWidth;
	private int lastChildCount;
	private ImageView userImage;
	private TextView userNameView;
	/**
	 * The photo size is measured once and cached; zero means it has not been measured yet.
	 */
	private int userImageHeight;
	private int userImageWidth;
	private HashMap<String, ApServer> gameRooms = new HashMap<String, ApServer>();

	public ApGameScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each instance adds its own listener to the GameHost singleton.
		GameHost.getInstance().addListener(new ApGameStateListener());
	}

	private class ApGameStateListener extends ScreenAdapter {

		@Override
		public void onStateLeave(ScreenType from, ScreenType to) {
			if (from == ScreenType.AP_MULTI_GAME) {
				if (to == ScreenType.CHOOSE_GAME) {
					// Only the table views are removed here; the gameRooms entries stay.
					clearGameViews();
				}
			}
		}

		@Override
		public void onStateEnter(ScreenType newScreen, ScreenType leftScreen) {
			if (newScreen == ScreenType.AP_MULTI_GAME) {
				if (leftScreen == ScreenType.PERSON_INFO) {
					// The player may have changed the photo or name on the profile screen.
					updateUserImage();
				}
			}
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		final GameHost host = GameHost.getInstance();
		final GameController sounds = GameController.getInstance();
		gameList = (LinearLayout) findViewById(R.id.ap_game_game_list);
		gameListHolder = (HorizontalScrollView) findViewById(R.id.ap_game_game_list_holder);
		createGameButton = findViewById(R.id.ap_game_create_game);
		ImageButton btnCreate = (ImageButton) findViewById(R.id.ap_game_btn_create_game);
		// One listener serves both the create-game area and its image button, so either one
		// creates a game and plays the click sound.
		OnClickListener createListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				host.apGame.createApGame();
				sounds.playClick();
			}
		};
		createGameButton.setOnClickListener(createListener);
		btnCreate.setOnClickListener(createListener);
		findViewById(R.id.ap_game_exit).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						host.backToApMulti();
						sounds.playClick();
					}
				});
		findViewById(R.id.ap_game_bluetooth)
				.setOnClickListener(
						new BluetoothShareHelper(
								ApGameScreen.this.getContext()));
		findViewById(R.id.ap_game_help).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FullScreenDialog helpDialog = new FullScreenDialog(
								getContext(), R.style.ThemeDialogCustom);
						helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						helpDialog
								.setContentView(R.layout.message_box_apgame_help);
						helpDialog.show();
						sounds.playButton();
					}
				});
		findViewById(R.id.ap_game_btn_user_info).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						host.showPersonInfoFromAp();
						sounds.playClick();
					}
				});
		userArea = (LinearLayout) findViewById(R.id.ap_game_user_area);
		userImage = (ImageView) findViewById(R.id.online_user_image);
		userNameView = (TextView) findViewById(R.id.online_user_name);
		// Fills in the photo and name once after inflation; the screen listener repeats this
		// later.
		updateUserImage();
	}

	private void updateUserImage() {
		// measure(0, 0) passes unspecified specs, so the image reports its natural size even
		// before layout; the size is kept only once it is non-zero.
		if (userImageHeight == 0) {
			userImage.measure(0, 0);
			userImageHeight = userImage.getMeasuredHeight();
			userImageWidth = userImage.getMeasuredWidth();
		}
		// If the image still measures zero, the photo is skipped but the name is still set below.
		if (userImageHeight != 0) {
			int stroke = getContext().getResources().getInteger(
					R.integer.ap_stroke_width);
			int round = getContext().getResources().getInteger(
					R.integer.ap_round_rect_radius);
			Bitmap bmp = UserImageManager.loadRoundedPhoto(getContext(),
					userImageWidth, userImageHeight, round, stroke);
			// A null result keeps the current image.
			if (bmp != null) {
				userImage.setImageBitmap(bmp);
			}
		}
		userNameView.setText(UserPrefs.getPlayerName(getContext()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The user area gets the create button's natural width before the normal measure pass, so
		// it is laid out exactly as wide as that button.
		createGameButton.measure(0, 0);
		int width = createGameButton.getMeasuredWidth();
		userArea.getLayoutParams().width = width;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Each table is sized to the create button's current laid-out width and height and gets two
	 * click targets, the join button and the whole table, both of which join this server.
	 */
	private void addGameView(final ApServer server) {
		ViewGroup view = (ViewGroup) View.inflate(getContext(),
				R.layout.ap_game_table, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				createGameButton.getWidth(), createGameButton.getHeight());
		gameList.addView(view, params);
		updateGameListGravity();
		TextView hostName = (TextView) view.findViewById(R.id.user_name);
		hostName.setText(server.hostName);
		view.findViewById(R.id.ap_game_btn_join_game).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GameHost.getInstance().apGame.joinApGame(server);
					}
				});
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameHost.getInstance().apGame.joinApGame(server);
			}
		});
		// Stored by ssid; updateGameRoom checks this map before calling here, so that path gives
		// an ssid only one table.
		gameViews.put(server.ssid, view);
		gameRooms.put(server.ssid, server);
	}

	private void updateGameListGravity() {
		int layoutWidth = gameListHolder.getWidth();
		// Skips the work when neither the holder width nor the table count has changed since the
		// last call.
		if (lastHolderWidth != layoutWidth
				|| lastChildCount != gameList.getChildCount()) {
			lastHolderWidth = layoutWidth;
			lastChildCount = gameList.getChildCount();
			// Center the list only while all rooms fit into the visible width.
			int widthCount = layoutWidth / createGameButton.getWidth();
			// Example: a 1000 px holder and 240 px tables give widthCount 4; with four tables the
			// row is centered, and with five its gravity is removed.
			if (gameList.getChildCount() > widthCount) {
				((FrameLayout.LayoutParams) gameList.getLayoutParams()).gravity = Gravity.NO_GRAVITY;
			} else {
				((FrameLayout.LayoutParams) gameList.getLayoutParams()).gravity = Gravity.CENTER;
			}
		}
	}

	/**
	 * Removes each table from the row and forgets its view, then rechecks the centering for the
	 * emptied row.
	 */
	private void clearGameViews() {
		for (View v : gameViews.values()) {
			gameList.removeView(v);
		}
		gameViews.clear();
		updateGameListGravity();
	}

	public void updateGameRoom(final ApServer server) {
		// An offline server loses its table, if it has one, and its record; removing an absent key
		// has no effect.
		if (!server.online) {
			View view = gameViews.get(server.ssid);
			if (view != null) {
				gameList.removeView(view);
			}
			gameViews.remove(server.ssid);
			gameRooms.remove(server.ssid);
			updateGameListGravity();
		} else {
			View view = gameViews.get(server.ssid);
			if (view == null) {
				addGameView(server);
			} else {
				// A known ssid keeps its table, but both click listeners are rebound because the
				// old ones captured the previous ApServer object; the host name text is left as it
				// was.
				ViewGroup viewGroup = (ViewGroup) view;
				viewGroup.findViewById(R.id.ap_game_btn_join_game)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								GameHost.getInstance().apGame.joinApGame(server);
							}
						});
				viewGroup.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GameHost.getInstance().apGame.joinApGame(server);
					}
				});
				gameRooms.put(server.ssid, server);
			}
		}
	}

	/**
	 * Runs updateGameRoom later on the view's UI thread through post, for callers that are not on
	 * that thread.
	 */
	public void updateGameRoomAsync(final ApServer server) {
		post(new Runnable() {
			@Override
			public void run() {
				updateGameRoom(server);
			}
		});
	}

}
