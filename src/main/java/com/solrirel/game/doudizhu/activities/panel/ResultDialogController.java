/*
 * Keeps per-seat totals over a game's rounds and shows them in a full-screen summary when the game
 * ends by the user leaving, exiting or losing the server. addRoundResult adds to the totals and
 * counts rounds. Each ending path posts its work through GameHintManager, shows the summary only
 * if a round was recorded, then resets, so a second ending finds nothing to show. With no rounds,
 * requestExit opens the exit dialog instead.
 */
package com.solrirel.game.doudizhu.activities.panel;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.dialogs.GameEndDialog;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.basicscreens.GameResultView;
import com.solrirel.game.doudizhu.client.GameCallback;

public class ResultDialogController {

	private FullScreenDialog resultDialog;
	private GameEndDialog exitDialog;

	/**
	 * Rounds added since the last reset. Zero means there is nothing to summarise.
	 */
	private int roundCount;
	GameResultView.PlayerResult hostResult = new GameResultView.PlayerResult();
	GameResultView.PlayerResult player1Result = new GameResultView.PlayerResult();
	GameResultView.PlayerResult player2Result = new GameResultView.PlayerResult();

	private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {
			// Forgets the exit dialog once it closes, so requestExit creates a fresh one.
			exitDialog = null;
		}
	};

	public void resetResults() {
		roundCount = 0;
		hostResult.reset();
		player1Result.reset();
		player2Result.reset();
	}

	public boolean onServerDisconnected() {
		// Returns true only when a summary is posted. Leaving the game screen happens on the
		// posted runnable, before the dialog opens.
		if (roundCount > 0) {
			GameHintManager.getInstance().post(new Runnable() {
				@Override
				public void run() {
					GameHost.getInstance().leaveGameScreen();
					// As in the other summaries, a summary already shown and reset is not shown again.
					if (roundCount > 0) {
						showResultDialog(R.string.game_result_message_server_disconnected);
						resetResults();
					}
				}
			});
			return true;
		}
		return false;
	}

	public void setPlayerInfo(GameCallback.Seat seat, String playerName, Bitmap avatar) {
		// Any other seat value changes nothing.
		if (seat == GameCallback.Seat.HOST) {
			hostResult.avatar = avatar;
			hostResult.name = playerName;
		} else if (seat == GameCallback.Seat.PLAYER1) {
			player1Result.avatar = avatar;
			player1Result.name = playerName;
		} else if (seat == GameCallback.Seat.PLAYER2) {
			player2Result.avatar = avatar;
			player2Result.name = playerName;
		}
	}

	public void onUserLeave() {
		GameHintManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (roundCount > 0) {
					showResultDialog(R.string.game_result_message_user_leave);
					resetResults();
				}
			}
		});
	}

	private void showResultDialog(int messageResId) {
		// Only one summary dialog exists at a time. Dismissing it also runs its listener, which
		// plays the click.
		if (resultDialog != null) {
			resultDialog.dismiss();
		}

		resultDialog = new FullScreenDialog(GameHintManager.getInstance().getActivity(),
				R.style.ThemeDialogCustom);
		resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		resultDialog.setContentView(R.layout.game_result_exit_game);
		resultDialog.getWindow().getAttributes().windowAnimations = R.style.GameResultDialogAnim;

		TextView tv = (TextView) resultDialog.findViewById(R.id.game_result_message);
		tv.setText(messageResId);

		GameResultView view = (GameResultView) resultDialog.findViewById(R.id.game_result);
		view.setResults(hostResult, player1Result, player2Result);

		// A FullScreenDialog built with two arguments already dismisses on any touch it gets. This
		// also lets touches outside the content close it.
		resultDialog.setCanceledOnTouchOutside(true);
		resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				GameController.getInstance().playClick();
				// The listener runs after dismiss returns, when a newer dialog may be the current one.
				if (resultDialog == dialog) {
					resultDialog = null;
				}
			}
		});

		resultDialog.show();
	}

	public void addRoundResult(long hostPoint, long player1Point, long player2Point) {
		roundCount++;

		hostResult.score += hostPoint;
		// A positive point counts as a win, and zero or below as a loss. For example, (2, -1, -1)
		// gives the host a win and +2, and each other seat a loss and -1.
		if (hostPoint > 0) {
			hostResult.winCount++;
		} else {
			hostResult.loseCount++;
		}

		if (player1Point > 0) {
			player1Result.winCount++;
		} else {
			player1Result.loseCount++;
		}
		player1Result.score += player1Point;

		if (player2Point > 0) {
			player2Result.winCount++;
		} else {
			player2Result.loseCount++;
		}
		player2Result.score += player2Point;
	}

	public void requestExit() {
		// An open exit dialog is closed first, so at most one exists after this call.
		if (exitDialog != null) {
			exitDialog.dismissIfShowing();
			exitDialog = null;
		}

		if (roundCount > 0) {
			GameHintManager.getInstance().post(new Runnable() {
				@Override
				public void run() {
					if (roundCount > 0) {
						showResultDialog(R.string.game_result_message_exit_game);
						resetResults();
					}
				}
			});
		} else {
			exitDialog = new GameEndDialog(GameHintManager.getInstance().getActivity(),
					dismissListener);
			exitDialog.show();
		}
	}

}
