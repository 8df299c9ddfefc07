/*
 * Draws one lobby table as a column of up to three player rows separated by spacers. Free space
 * shows a join button, and once the game has started a playing overlay appears instead. setSize
 * must come before updateUsers, which rebuilds the column from scratch and records each player's
 * avatar and name views by id, so updateUser can refresh one player in place. Tapping the table or
 * the join button asks GameHost to join with the ConnectRequest given by setServerInfo.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.broadcast.Room;
import com.solrirel.game.uiframework.DisplayInfo;

import java.util.HashMap;

public class MultiGameTableView extends FrameLayout {
	private int tableWidth;
	private int tableHeight;
	
	private LinearLayout userList;
	private ImageView playingMask;
	private ImageView playingIcon;
	
	// 服务器的信息
	private ConnectRequest serverInfo;
	
	private HashMap<String, ImageView> userImages = new HashMap<String, ImageView>();
	private HashMap<String, TextView> userNames = new HashMap<String, TextView>();
	
	private int interval;		// 玩家之间的间隔
	
	public MultiGameTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The interval attribute holds a dimension resource id. When the attribute is absent the
		// id is 0, getDimension throws, and interval stays 0.
		int id = attrs.getAttributeResourceValue(null, "interval", 0);
		try{
			interval = (int)context.getResources().getDimension(id);
		} catch(Resources.NotFoundException e){
			// 属性查找，不是一个有效的维度
		}
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		userList = (LinearLayout) this.findViewById(R.id.multi_game_table_users);
		playingMask = (ImageView) this.findViewById(R.id.multi_game_table_playing_mask);
		playingIcon = (ImageView) this.findViewById(R.id.multi_game_table_playing_icon);
		
		this.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameHost.getInstance().showWifiJoinGame(serverInfo);
			}
		});
	}
	
	public void setSize(int width, int height) {
		tableWidth = width;
		tableHeight = height;
	}
	
	public void updateUsers(Room.PlayerInfo users[], boolean started) {
		userList.removeAllViews();		
		userImages.clear();
		userNames.clear();
		
		// A null array leaves the column empty and the overlay visibility unchanged.
		if(users != null) {
			// Three rows share the height left after two spacers: tableHeight 300 and interval 15
			// give (300 - 30) / 3 = 90. The third row instead takes tableHeight minus what is
			// already filled (300 - 210 = 90 here), so any rounding remainder lands in it.
			int itemHeight = (tableHeight - interval * 2) / 3;
			int dpi = DisplayInfo.getInstance().getResourceDpi();
			int filledHeight = 0;
			
			for(int i = 0; i < users.length; i++){
				Room.PlayerInfo user = users[i];
				
				View view = View.inflate(this.getContext(), R.layout.multi_game_user, null);
				ImageView image = (ImageView) view.findViewById(R.id.user_image);
				image.getLayoutParams().height = DimenScaler.getInstance().resolveDimenForDpi(1001, dpi);
				image.getLayoutParams().width = DimenScaler.getInstance().resolveDimenForDpi(1001, dpi);
				if(i != 2){
					userList.addView(view, new LayoutParams(tableWidth, itemHeight));
				} else {
					userList.addView(view, new LayoutParams(tableWidth, tableHeight - filledHeight));
				}
				userImages.put(user.id, image);
				filledHeight += itemHeight;
				
				// Spacers follow only the first two rows, so a full table reads row, spacer, row,
				// spacer, row.
				if(i == 0 || i == 1){
					FrameLayout spacer = new FrameLayout(this.getContext());
					userList.addView(spacer, new LayoutParams(tableWidth, interval));
					filledHeight += interval;
				}
				
				image.setImageBitmap(user.avatar);
				
				TextView name = (TextView) view.findViewById(R.id.user_name);
				name.setText(user.nickname);
				userNames.put(user.id, name);
			}
			
			if(started){
				playingMask.setVisibility(View.VISIBLE);
				playingIcon.setVisibility(View.VISIBLE);
			} else {
				playingMask.setVisibility(View.GONE);
				playingIcon.setVisibility(View.GONE);
				
				// With fewer than three players the join button fills the rest of the height. For
				// example, one player fills 90 + 15 = 105 of 300, which leaves 195 for the button.
				if(users.length < 3){
					// 未开始，空闲
					View view = View.inflate(getContext(), R.layout.multi_game_btn_join_game, null);
					ImageButton join = (ImageButton) view.findViewById(R.id.multi_game_btn_join_game);
					join.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							GameHost.getInstance().showWifiJoinGame(serverInfo);
						}
					});
					userList.addView(view, new LayoutParams(tableWidth, tableHeight - filledHeight));
				}
			}
		}
	}
	
	public void setServerInfo(ConnectRequest req) {
		serverInfo = req;
	}
	
	public void updateUser(Room.PlayerInfo user) {
		ImageView image = userImages.get(user.id);
		if(image != null){
			image.setImageBitmap(user.avatar);
		}
		
		TextView name = userNames.get(user.id);
		if(name != null){
			name.setText(user.nickname);
		}
	}
}
