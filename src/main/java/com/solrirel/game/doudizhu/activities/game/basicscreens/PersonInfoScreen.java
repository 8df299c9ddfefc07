/*
 * Lets the player edit the display name and avatar, driven by screen changes that GameHost
 * reports. Entering PERSON_INFO runs loadPersonInfo, which sizes the views, loads the stored photo
 * once and fills in the name. Leaving it runs saveAndRecycle, which stores the name and frees the
 * avatar bitmap. Tapping the avatar hands the current bitmap to AvatarCropper, and the activity
 * must pass its results back through handleActivityResult for the new picture to be kept.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.crop.AvatarCropper;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenType;
import com.solrirel.game.doudizhu.activities.game.StartActivity;

public class PersonInfoScreen extends LinearLayout {
	private EditText nameEdit;
	private ImageView avatarView;
	private int avatarWidth;
	private int avatarHeight;
	
	private boolean avatarLoaded;
	private Bitmap avatarBitmap;
	
	private AvatarCropper cropper = new AvatarCropper();
	private SharedPreferences preferences;
	
	private int roundRectRadius;
	private int strokeWidth;
	
	public PersonInfoScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		preferences = context.getSharedPreferences("game", Context.MODE_PRIVATE);
		
		// Both attributes must name integer resources. Unlike MultiGameTableView there is no catch
		// here, so a missing attribute makes getInteger throw.
		int id = attrs.getAttributeResourceValue(null, "round_rect_radius", 0);
		roundRectRadius = context.getResources().getInteger(id);
		
		id = attrs.getAttributeResourceValue(null, "stroke_width", 0);
		strokeWidth = context.getResources().getInteger(id);
		
		GameHost.getInstance().addListener(new PersonInfoNavListener());
	}
	
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			// Only request code 2 marks the avatar as changed in preferences and replaces
			// avatarBitmap. Other codes still go through the cropper, but their bitmap is
			// discarded.
			if(requestCode == 2){
				preferences.edit().putBoolean("player_image_changed", true).commit();
			}
			
			Bitmap bitmap = cropper.handleResult(requestCode, resultCode, data);
			if(requestCode == 2){
				avatarBitmap = bitmap;
			}
		}
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		final StartActivity activity = (StartActivity) GameHintManager.getInstance().getActivity();
		final GameController sounds = GameController.getInstance();
		
		avatarView = (ImageView) this.findViewById(R.id.person_info_user_icon);
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sounds.playButton();
				// avatarWidth and avatarHeight are set by loadPersonInfo, so they are 0 until the
				// screen has been entered once.
				cropper.crop(activity, avatarView, avatarWidth, avatarHeight, roundRectRadius, strokeWidth, avatarBitmap);
			}
		});
		
		nameEdit = (EditText) this.findViewById(R.id.person_info_name_edit);
		this.findViewById(R.id.person_info_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sounds.playClick();
				GameHost.getInstance().handleBack();
			}
		});
		
		// 默认选中名字像框
		nameEdit.requestFocus();
	}
	
	private void loadPersonInfo() {
		// The avatar takes the pixel size of an existing drawable, and the name field is made just
		// as wide.
		Bitmap src = ((BitmapDrawable)getContext().getResources().getDrawable(R.drawable.choose_game_single_player)).getBitmap();
		avatarWidth = src.getWidth();
		avatarHeight = src.getHeight();
		
		avatarView.getLayoutParams().width = avatarWidth;
		avatarView.getLayoutParams().height = avatarHeight;
		
		nameEdit.getLayoutParams().width = avatarWidth;
	
		if(!avatarLoaded){
			// 加载头像
			avatarBitmap = UserImageManager.loadPhoto(this.getContext(), avatarHeight, avatarHeight);
			if(avatarBitmap != null){
				avatarView.setImageBitmap(avatarBitmap);
			}
			
			avatarLoaded = true;
		}
		
		String name = UserPrefs.getPlayerName(this.getContext());
		nameEdit.setText(name);
		nameEdit.setSelection(name.length(), name.length());	// 在文字的后面
	}
	
	private void saveAndRecycle() {
		// commit writes synchronously, before the bitmap is freed.
		preferences.edit().putString("player_name", nameEdit.getText().toString()).commit();
		
		// 界面退出，回收头像图片内存
		if(avatarBitmap != null && !avatarBitmap.isRecycled()){
			// The ImageView releases the bitmap before recycle, and avatarLoaded is reset so the
			// next entry reloads the photo. When no bitmap is held, this block is skipped and
			// avatarLoaded keeps its value.
			avatarView.setImageBitmap(null);
			avatarLoaded = false;
			
			if(DebugLog.enabled){
				Log.d("PokerApp", "PersonInfoScree.SrcBitmap:" + avatarBitmap);
			}
			
			avatarBitmap.recycle();
			avatarBitmap = null;
		}
	}
	
	class PersonInfoNavListener extends GameHost.ScreenAdapter {
		@Override
		public void onStateLeave(ScreenType from, ScreenType to) {
			if(from == ScreenType.PERSON_INFO){
				PersonInfoScreen.this.saveAndRecycle();
			}
		}
		
		@Override
		public void onStateEnter(ScreenType newScreen,
				ScreenType leftScreen) {
			if(newScreen == ScreenType.PERSON_INFO){
				// 显示个人信息界面时，加载个人信息
				PersonInfoScreen.this.loadPersonInfo();
			}
		}		
	}
}
