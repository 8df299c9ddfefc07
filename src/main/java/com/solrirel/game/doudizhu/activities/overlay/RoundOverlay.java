/*
 * Renders the local player's seat through BaseTextDrawer's hooks. It draws cards played across the
 * full screen width, a centred bid label, and either a ScoreView in local games or a
 * PlayerInfoView in other modes. init sets up both views and the bid labels. updateState picks the
 * player from the table's hand and feeds whichever view matches the game mode.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;

import java.util.List;

public class RoundOverlay extends BaseTextDrawer {
    private ScoreView scoreView = new ScoreView();
    private PlayerInfoView playerInfoView = new PlayerInfoView();
    private BidLabels bidLabels = new BidLabels();

    public RoundOverlay() {
        super();
    }

    @Override
    public void init(GameController game) {
        super.init(game);
        this.scoreView.initPaints();
        this.playerInfoView.init();
        this.bidLabels.init();
    }

    /**
     * Run before drawing each frame, because drawPlayedCards and drawBidLabel dereference the
     * player set here.
     */
    public void updateState() {
        GameSnapshot snapshot = this.game.getRoundState();
        player = game.getTable().getPlayerHand();
        if (snapshot.getGameMode() == GameSnapshot.GameMode.LOCAL_GAME) {
            scoreView.update(player, snapshot.getPhase());
        } else {
            playerInfoView.update(player, snapshot.getPhase());
        }
    }

    @Override
    void layoutText(String text) {

    }

    @Override
    protected void drawValue() {
        // Uses the same mode test as updateState, so the view drawn is the one that was updated.
        if (game.getRoundState().getGameMode() == GameSnapshot.GameMode.LOCAL_GAME) {
            scoreView.draw(canvas);
        } else {
            playerInfoView.draw(canvas);
        }
    }

    @Override
    void drawPlayedCards() {
        if (this.player.status == PlayerInfo.State.SENT_CARDS) {
            List<Card> cards = this.player.lastOutCardList;
            if (cards != null && cards.size() > 0) {
                // Gets x 0 and the full screen width, unlike the opponent's fixed sent position.
                AssetLoader.drawCards(canvas, 0, LayoutMetrics.cardsY, LayoutMetrics.screenWidth, cards, true);
            }
        }
    }

    @Override
    void drawBidLabel() {
        // The local player's label uses the centred position.
        bidLabels.drawCenter(canvas, player.status);
    }
}
