/*
 * Plays a complete single-player round on the table with Table's helpers. It checks the deal, the
 * landlord's bottom cards, the saved score and the reset into the next round. The player calls or
 * grabs at every chance, then each turn plays the hint or passes until the phase reaches GAME_END.
 * A second test drives ScoreView directly and checks the level-up flag when the score moves
 * between two updates.
 */
package com.solrirel.game.doudizhu.activities.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.overlay.ScoreView;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.CardStacks;
import com.solrirel.game.doudizhu.logic.ButtonListener.ButtonId;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GamePhase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A single-player round against two computer players, played on the table to its result. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundTest {

    @Test
    public void roundPlayedToItsResultScoreSavedThenNextRound() throws Exception {
        Activity activity = Table.open();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("game", 0);
        // A fresh install has no saved score, so the default of 1000 is the baseline the result is
        // compared with.
        assertEquals(1000L, prefs.getLong("score", 1000L));

        assertTrue(Table.press(activity, ButtonId.BTN_READY));
        assertTrue(Table.runUntil(activity, 10000, () -> Table.button(ButtonId.BTN_JDZ) != null
                || Table.button(ButtonId.BTN_QDZ) != null));
        // Each seat holds 17 cards before the bottom cards go to the landlord: 3 × 17 + 3 = 54.
        assertEquals(17, Table.self().cardNum);
        // calls and grabs until the landlord has the three bottom cards
        assertTrue(Table.runUntil(activity, 30000, () -> {
            if (!Table.press(activity, ButtonId.BTN_JDZ)) {
                Table.press(activity, ButtonId.BTN_QDZ);
            }
            return Table.game().getRoundState().getPhase() == GamePhase.START_PLAYING;
        }));
        List<Card> bottom = Table.game().getRoundState().getBottomCards();
        assertEquals(3, bottom.size());
        CardStacks seats = Table.game().getTable();
        // Exactly one of the three seats must end up as DIZHU.
        int landlords = 0;
        for (PlayerInfo seat : new PlayerInfo[] {seats.getPlayerHand(), seats.getPlayer1(), seats.getPlayer2()}) {
            landlords += seat.role == PlayerInfo.Role.DIZHU ? 1 : 0;
        }
        assertEquals(1, landlords);
        if (Table.self().role == PlayerInfo.Role.DIZHU) {
            // The landlord holds 17 + 3 = 20 cards, and every bottom card's value must appear in
            // that hand.
            assertEquals(20, Table.self().cardNum);
            for (Card card : bottom) {
                assertTrue(Table.self().cardList.stream().anyMatch(c -> c.cardValue == card.cardValue));
            }
        }
        // plays the hint, or passes when none is shown
        for (int i = 0; i < 300 && Table.game().getRoundState().getPhase() != GamePhase.GAME_END; i++) {
            // CUE taps the hint; if SEND_CARD does not follow, nothing beats the last play and the
            // turn is passed.
            if (Table.press(activity, ButtonId.BTN_CUE) && !Table.press(activity, ButtonId.BTN_SEND_CARD)) {
                Table.press(activity, ButtonId.BTN_PASS);
            }
            Table.run(activity, 300);
        }
        State result = Table.self().status;
        assertTrue(result == State.GAME_END_WIN || result == State.GAME_END_LOSE);
        long score = prefs.getLong("score", 1000L);
        // A finished round always changes the score: a win puts it above 1000 and a loss below.
        assertNotEquals(1000L, score);
        assertEquals(result == State.GAME_END_WIN, score > 1000L);
        // ten seconds between two frames of the round end's countdown: the round is reset once
        Thread.sleep(10000);
        Table.run(activity, 200);
        // A countdownMs of -1 shows the player panel reset the countdown after the round.
        assertEquals(-1L, Table.field(Table.field(GameHost.getInstance().getSession(), "playerPanel"), "countdownMs"));

        assertTrue(Table.runUntil(activity, 10000, () -> Table.button(ButtonId.BTN_READY) != null));
        Table.press(activity, ButtonId.BTN_READY);
        assertTrue(Table.runUntil(activity, 10000, () -> Table.self().cardNum == 17));
        // Dealing the next round leaves the saved score unchanged.
        assertEquals(score, prefs.getLong("score", 0));
    }

    @Test
    public void levelUpBannerWhenTheScoreRisesIntoANewRank() throws Exception {
        ScoreView view = new ScoreView();
        PlayerInfo info = new PlayerInfo();
        info.score = 1000;
        // The first update, at START_PLAYING, records 1000 as the score the round started from.
        view.update(info, GamePhase.START_PLAYING);
        info.score = 1100;
        view.update(info, GamePhase.GAME_END);
        // A rise from 1000 to 1100 reported at GAME_END is expected to set the level-up flag.
        assertEquals(true, Table.field(view, "showLevelUp"));
    }
}
