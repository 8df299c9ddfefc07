/*
 * Shows one online player as an avatar and a name in the lobby's player strip. onFinishInflate
 * finds both child views and gives them dpi-scaled sizes from DimenScaler, with a square image and
 * a name as wide as the image. bindUser can then be called any number of times to replace the
 * avatar and name.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.uiframework.DisplayInfo;

public class MultiGameOnlineUserView extends LinearLayout {
	private ImageView userImage;
	private TextView userName;
	
	private boolean loaded;
	
	public MultiGameOnlineUserView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		userImage = (ImageView) this.findViewById(R.id.online_user_image);
		userName = (TextView) this.findViewById(R.id.online_user_name);
		
		int dpi = DisplayInfo.getInstance().getResourceDpi();
		userImage.getLayoutParams().width = DimenScaler.getInstance().resolveDimenForDpi(1001, dpi);
		userImage.getLayoutParams().height = DimenScaler.getInstance().resolveDimenForDpi(1001, dpi);
		userName.getLayoutParams().width = DimenScaler.getInstance().resolveDimenForDpi(1001, dpi);
		
		loaded = false;
	}
	
	/**
	 * Must run after inflation, because both views are looked up in onFinishInflate.
	 */
	public void bindUser(Bitmap avatar, String name){
		if(!loaded){
			loaded = true;
		}
		userImage.setImageBitmap(avatar);
		userName.setText(name);
	}
}
