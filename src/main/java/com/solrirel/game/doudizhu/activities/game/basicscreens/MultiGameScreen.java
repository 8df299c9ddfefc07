/*
 * Runs the Wi-Fi multiplayer lobby: a horizontal list of game tables and a horizontal strip of
 * online players, plus buttons to create a game, exit, share over Bluetooth, get help and open
 * personal info. Room events arrive through the UiCallback methods, which post their work to the
 * UI thread. There, updateTable and updateOnlineUser add, refresh or remove child views, keeping
 * tableViews and onlineUserViews keyed by table id and player id. After each change the matching
 * layout method centres or left-aligns its strip, and leaving for the game chooser empties both
 * lists.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenType;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.doudizhu.activities.share.BluetoothShareHelper;
import com.solrirel.game.doudizhu.broadcast.BroadcastManagerApi.UiCallback;
import com.solrirel.game.doudizhu.broadcast.Room;
import com.solrirel.game.doudizhu.protocol.Messages.Hand;
import com.solrirel.game.doudizhu.protocol.Messages.Notice;

import java.util.HashMap;

public class MultiGameScreen extends LinearLayout implements UiCallback {
	// 对战列表
	private LinearLayout gameListLayout;
	private HorizontalScrollView gameListHolder;
	private View createGameView;
	
	private int gameListWidth;
	private int gameListChildCount;
	
	// 在线玩家列表
	private HorizontalScrollView onlineUserListHolder;
	private LinearLayout onlineUserList;
	
	private int onlineUserItemWidth;
	private int onlineUserItemHeight;
	
	private int onlineUserListWidth;
	private int onlineUserChildCount;
	
	private MessagePopup chatPopup;
	private TalkBubbleManager bubbleManager;
	
	/**
	 * Table views keyed by the id given to updateTable; every entry is also a child of
	 * gameListLayout.
	 */
	private HashMap<String, MultiGameTableView> tableViews = new HashMap<String, MultiGameTableView>();
	/**
	 * Player views keyed by Room.PlayerInfo.id; every entry is also a child of onlineUserList.
	 */
	private HashMap<String, View> onlineUserViews = new HashMap<String, View>();
	
	private MessageSender talkSender;
	
	public MultiGameScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		chatPopup = new MessagePopup(context);
		bubbleManager = new TalkBubbleManager(context);
		
		// Registered once per instance; this listener is how clearTables runs when the lobby is
		// left for the game chooser.
		GameHost.getInstance().addListener(new MultiGameNavListener());
	}
	
	public void setSendTalkMessage(MessageSender sender) {
		talkSender = sender;
	}
	
	public int getImageViewWidth() {
		return this.findViewById(R.id.multi_game_pic_create_game).getWidth();
	}
	
	public int getImageViewHeight() {
		return this.findViewById(R.id.multi_game_pic_create_game).getHeight();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		final GameHost host = GameHost.getInstance();
		final GameController sounds = GameController.getInstance();
		gameListLayout = (LinearLayout) this.findViewById(R.id.multi_game_game_list);
		gameListHolder = (HorizontalScrollView) this.findViewById(R.id.multi_game_game_list_holder);
		createGameView = this.findViewById(R.id.multi_game_create_game);
		ImageButton createGame = (ImageButton) this.findViewById(R.id.multi_game_btn_create_game);
		
		View.OnClickListener clickCreateGame = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				host.showWifiHostGame();
				sounds.playClick();
			}
		};
		
		createGameView.setOnClickListener(clickCreateGame);
		createGame.setOnClickListener(clickCreateGame);
		
		this.findViewById(R.id.multi_game_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				host.backToWifiMulti();
				sounds.playClick();
			}
		});
		
		this.findViewById(R.id.multi_game_bluetooth).setOnClickListener(new BluetoothShareHelper(getContext()));
		
		this.findViewById(R.id.multi_game_help).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FullScreenDialog dialog = new FullScreenDialog(getContext(), R.style.ThemeDialogCustom);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.message_box_multigame_help);
				dialog.show();
				sounds.playButton();
			}
		});
		
		onlineUserListHolder = (HorizontalScrollView) this.findViewById(R.id.multi_game_online_user_list_holder);
		onlineUserList = (LinearLayout) this.findViewById(R.id.multi_game_online_user_list);
		// A tap on the players online opens the lobby chat.
		onlineUserList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chatPopup.show(v, talkSender);
			}
		});
		
		View btnUserInfo = this.findViewById(R.id.multi_game_btn_user_info);
		btnUserInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				host.showPersonInfoFromWifi();
				sounds.playClick();
			}
		});
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Chat popups are sized from the create-game tile: twice its measured height, reset on
		// every size change of this screen.
		MessagePopup.setBaseHeight(createGameView.getMeasuredHeight() * 2);
	}
	
	/**
	 * Needs createGameView already laid out, because the new table copies its size. The table
	 * content gets the tile's size minus padding, and its slot in the list gets the full tile
	 * size. The join target is built from the Hand, with label as address and rank as port, and is
	 * marked as not local.
	 */
	private void addTable(String id, Hand game, Room.PlayerInfo[] users) {
		MultiGameTableView view = (MultiGameTableView)View.inflate(getContext(), R.layout.multi_game_table, null);
		view.setSize(createGameView.getWidth() - createGameView.getPaddingLeft() - createGameView.getPaddingRight(), 
				createGameView.getHeight() - createGameView.getPaddingTop() - createGameView.getPaddingBottom());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				createGameView.getWidth(), createGameView.getHeight());
		gameListLayout.addView(view, params);
		view.updateUsers(users, game.bomb);
		ConnectRequest serverInfo = new ConnectRequest();
		serverInfo.isLocal = false;
		serverInfo.address = game.label;
		serverInfo.port = game.rank;
		view.setServerInfo(serverInfo);
		
		updateTableLayout();
		tableViews.put(id, view);
	}	
	
	// 布置游戏列表分布
	private void updateTableLayout() {
		int width = gameListHolder.getWidth();
		if(gameListWidth == width 
				&& gameListChildCount == gameListLayout.getChildCount()
				){
			// 大小没有变化，相关属性没有改变
			return;
		}
		
		gameListWidth = width;
		gameListChildCount = gameListLayout.getChildCount();
		int itemWidth = createGameView.getWidth();
		// Example: a 1000-wide holder and 240-wide tiles fit 1000 / 240 = 4. A fifth table
		// switches the list from centred to left-aligned, and dropping back to four centres it
		// again. itemWidth must be non-zero, so the tile has to be laid out first.
		int horizontalItemCount = width / itemWidth;
		if(gameListLayout.getChildCount() > horizontalItemCount) {
			((FrameLayout.LayoutParams) gameListLayout.getLayoutParams()).gravity = Gravity.NO_GRAVITY;
		} else {
			((FrameLayout.LayoutParams) gameListLayout.getLayoutParams()).gravity = Gravity.CENTER;
		}
	}
	
	// 清空桌子
	private void clearTables() {
		for(View view : tableViews.values()) {
			gameListLayout.removeView(view);
		}
		tableViews.clear();
		
		updateTableLayout();
		
		onlineUserList.removeAllViews();
		onlineUserViews.clear();
	}
	
	// 在线玩家布置
	private void addOnlineUser(Room.PlayerInfo user) {
		// The item size is computed once from the strip's measured height; for example, a 120-high
		// strip gives 80. If the strip has not been laid out yet, the size stays 0 and is retried
		// on the next add.
		if(onlineUserItemWidth == 0){
			onlineUserItemHeight = onlineUserList.getHeight() * 2 / 3;
			onlineUserItemWidth = onlineUserItemHeight;
		}
		
		MultiGameOnlineUserView view = (MultiGameOnlineUserView)View.inflate(getContext(), R.layout.multi_game_online_user, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		view.bindUser(user.avatar, user.nickname);
		onlineUserList.addView(view, params);
		
		// 重新布置布局之间的分布
		updateOnlineUserLayout();
		
		onlineUserViews.put(user.id, view);
	}
	
	// 外侧元素不能提供高度，子元素全部相等分布
	private void updateOnlineUserLayout() {
		int width = onlineUserListHolder.getWidth();
		if(onlineUserListWidth == width 
				&& onlineUserChildCount == onlineUserList.getChildCount()
				){
			// 大小没有变化，相关属性没有改变
			return;
		}
		
		onlineUserListWidth = width;
		onlineUserChildCount = onlineUserList.getChildCount();
		// Each item counts as 1.33 times its width. With items of 80 that is 106.4, so an 800-wide
		// holder fits (int)(800 / 106.4) = 7 and an eighth player left-aligns the strip. While the
		// item width is still 0 and the holder has width, the division gives infinity, the cast
		// gives Integer.MAX_VALUE and the strip stays centred.
		double itemWidth = onlineUserItemWidth * 1.33;
		int horizontalItemCount = (int) (onlineUserListWidth / itemWidth);
		if(onlineUserList.getChildCount() > horizontalItemCount) {
			((FrameLayout.LayoutParams)onlineUserList.getLayoutParams()).gravity = Gravity.NO_GRAVITY;
		} else {
			((FrameLayout.LayoutParams)onlineUserList.getLayoutParams()).gravity = Gravity.CENTER;
		}
	}
	
	/**
	 * An offline player's view is removed if it is present. An online player is added or rebound,
	 * and every table then refreshes that player's avatar and name, even for a player seen for the
	 * first time.
	 */
	public void updateOnlineUser(Room.PlayerInfo user) {
		if(!user.online){
			// 用户已下线
			View view = onlineUserViews.get(user.id);
			if(view != null){
				onlineUserList.removeView(view);
				onlineUserViews.remove(user.id);
				updateOnlineUserLayout();
			}
		} else {
			View view = onlineUserViews.get(user.id);
			if(view == null){
				addOnlineUser(user);
			} else {
				((MultiGameOnlineUserView) view).bindUser(user.avatar, user.nickname);
			}
			
			// 更新所有桌子中该玩家的信息
			for(MultiGameTableView table : tableViews.values()) {
				table.updateUser(user);
			}
		}
	}
	
	@Override
	public void onPlayerUpdated(final Room.PlayerInfo user) {
		// post queues the update on the UI thread, where the views and both maps are changed.
		// onRoomInfo and onServerUpdated do the same.
		this.post(new Runnable() {
			@Override
			public void run() {
				updateOnlineUser(user);
			}});
	}
	
	public void showChatMessage(Notice msg) {
		// tile代表了消息的主人
		TalkBubble bubble = bubbleManager.showBubble(msg.tile.name);
		
		View view = onlineUserViews.get(msg.tile.name);
		if(view != null){
			Rect relative = new Rect();
			onlineUserListHolder.getHitRect(relative);
			// getLocalVisibleRect returns false when no part of the view is on screen. Only then
			// is the strip scrolled to the view's left edge before the bubble is anchored on its
			// avatar.
			if(!view.getLocalVisibleRect(relative)){
				//不可见
				onlineUserListHolder.scrollTo(view.getLeft(), view.getTop());
			}
			
			bubble.showAboveAnchor((ImageView)view.findViewById(R.id.online_user_image), msg.text, msg.extra, 0, 0);
		}
	}

	@Override
	public void onRoomInfo(final Notice msg) {
		this.post(new Runnable() {
			@Override
			public void run() {
				showChatMessage(msg);
			}});
	}
	
	@Override
	public void onServerUpdated(final String id, final Hand msg, final Room.PlayerInfo users[]) {
		post(new Runnable() {
			@Override
			public void run() {
				MultiGameScreen.this.updateTable(id, msg, users);
			}});
		
	}

	/**
	 * A Hand with wild false means the table is gone, so its view is removed. Otherwise a new
	 * table is added, or the existing one gets the new player list with bomb as its started state.
	 */
	public void updateTable(String id, Hand msg, Room.PlayerInfo users[]){
		if(!msg.wild){
			// 游戏已销毁
			View view = tableViews.get(id);
			if(view != null){
				gameListLayout.removeView(view);
				tableViews.remove(id);
				updateTableLayout();
			}
		} else {
			View view = tableViews.get(id);
			if(view == null){
				addTable(id, msg, users);
			} else {
				((MultiGameTableView)view).updateUsers(users, msg.bomb);
			}
		}
	}
	
	/**
	 * 处理界面的切换事件
	 *
	 */
	private class MultiGameNavListener extends GameHost.ScreenAdapter {
		@Override
		public void onStateLeave(ScreenType from, ScreenType to) {
			if(from == ScreenType.WIFI_MULTI_GAME
					&& to == ScreenType.CHOOSE_GAME){
				// 切回选择游戏界面时，清空游戏桌子列表。
				clearTables();
			}
		}
	}
}
