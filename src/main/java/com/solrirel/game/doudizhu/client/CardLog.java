/*
 * Writes one debug log line with the ranks of the first length cards, comma-separated, but only
 * while debug logging is on.
 */
package com.solrirel.game.doudizhu.client;

import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.card.CardRules;

public class CardLog {
	public static void logCards(int player, byte[] cards, int length) {
		// Skipped for a null array or a length past its end.
		if (DebugLog.enabled && cards != null && length <= cards.length) {
			StringBuilder bd = new StringBuilder();
			for (int i = 0; i < length; i++) {
				bd.append(CardRules.getRank(cards[i]));
				bd.append(',');
			}
			Log.d("Doudizhu", "AndroidClient. id:" + player + " Cards :"
					+ bd.toString());
		}
	}
}
