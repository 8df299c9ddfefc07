/*
 * Shows a three-row result board for the host and two other players. Once the layout is inflated,
 * onFinishInflate looks up each row's name, score, win, lose and avatar views and sizes the two
 * player avatars. setResults then fills every row from a PlayerResult, so it must be called only
 * after inflation has finished.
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

public class GameResultView extends LinearLayout {
	private TextView hostName;
	private TextView hostScore;
	private TextView hostWinText;
	private TextView hostLoseText;
	private ImageView hostImage;
	
	private TextView player1Name;
	private TextView player1Score;
	private TextView player1WinText;
	private TextView player1LoseText;
	private ImageView player1Image;
	
	private TextView player2Name;
	private TextView player2Score;
	private TextView player2WinText;
	private TextView player2LoseText;
	private ImageView player2Image;
	
	public GameResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		hostName = (TextView) this.findViewById(R.id.host_name);
		hostScore = (TextView) this.findViewById(R.id.host_score);
		hostWinText = (TextView) this.findViewById(R.id.host_win_text);
		hostLoseText = (TextView) this.findViewById(R.id.host_lose_text);
		hostImage = (ImageView) this.findViewById(R.id.host_image);
		
		player1Name = (TextView) this.findViewById(R.id.player1_name);
		player1Score = (TextView) this.findViewById(R.id.player1_score);
		player1WinText = (TextView) this.findViewById(R.id.player1_win_text);
		player1LoseText = (TextView) this.findViewById(R.id.player1_lose_text);
		player1Image = (ImageView) this.findViewById(R.id.player1_image);
		
		player2Name = (TextView) this.findViewById(R.id.player2_name);
		player2Score = (TextView) this.findViewById(R.id.player2_score);
		player2WinText = (TextView) this.findViewById(R.id.player2_win_text);
		player2LoseText = (TextView) this.findViewById(R.id.player2_lose_text);
		player2Image = (ImageView) this.findViewById(R.id.player2_image);
		
		// The avatar size is resolved through DimenScaler for the display's resource dpi. Width
		// and height get the same value, so the two player avatars are square, while the host
		// avatar keeps its layout size.
		int dpi = DisplayInfo.getInstance().getResourceDpi();
		int width = DimenScaler.getInstance().resolveDimenForDpi(1001, dpi);
		
		player1Image.getLayoutParams().width = width;
		player1Image.getLayoutParams().height = width;
		player2Image.getLayoutParams().width = width;
		player2Image.getLayoutParams().height = width;
	}
	
	public void setResults(PlayerResult host, PlayerResult player1, PlayerResult player2) {
		int positive = getContext().getResources().getColor(R.color.game_result_positive_score);
		int negative = getContext().getResources().getColor(R.color.game_result_negative_score);
		
		int score;
		// The sign is printed separately, so only the absolute value is kept. For example, a score
		// of -12 becomes 12 and is shown as "- 12" with the unit suffix in the negative colour. A
		// score of 0 also takes the negative branch and shows as "- 0".
		score = host.score > 0 ? host.score : -host.score;
		hostName.setText(host.name);
		hostWinText.setText(host.winCount + "场");
		hostLoseText.setText(host.loseCount + "场");
		hostImage.setImageBitmap(host.avatar);
		hostScore.setText(host.score > 0 ? "+ " + score + "分" : "- " + score + "分");
		hostScore.setTextColor(host.score > 0 ? positive : negative);
		
		player1Name.setText(player1.name);
		player1WinText.setText(player1.winCount + "场");
		player1LoseText.setText(player1.loseCount + "场");
		player1Image.setImageBitmap(player1.avatar);
		score = player1.score > 0 ? player1.score : -player1.score;
		player1Score.setText(player1.score > 0 ? "+ " + score + "分" : "- " + score + "分");
		player1Score.setTextColor(player1.score > 0 ? positive : negative);
		
		score = player2.score > 0 ? player2.score : -player2.score;
		player2Name.setText(player2.name);
		player2WinText.setText(player2.winCount + "场");
		player2LoseText.setText(player2.loseCount + "场");
		player2Image.setImageBitmap(player2.avatar);
		player2Score.setText(player2.score > 0 ? "+ " + score + "分" : "- " + score + "分");
		player2Score.setTextColor(player2.score > 0 ? positive : negative);
	}
	
	/**
	 * Plain holder of one player's outcome that setResults reads field by field. Each field goes
	 * straight to its view, including a null avatar or name.
	 */
	public static class PlayerResult {
		public int score;			// 分数，正数表示赢的分数，负数为输的分数
		public int winCount;		// 胜利的场数
		public int loseCount;	// 输的场数
		public Bitmap avatar;		// 玩家的头像
		public String name;
		
		/**
		 * Clears only the numbers; avatar and name keep their values.
		 */
		public void reset(){
			this.score = 0;
			this.winCount = 0;
			this.loseCount = 0;
		}
	}
}
