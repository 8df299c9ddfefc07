/*
 * Renders the first opponent's seat: cards just played, the bid label on the left side, and the
 * player's name outside local games. It extends BaseTextDrawer and overrides its hooks layoutText,
 * drawValue, drawPlayedCards and drawBidLabel. init must run before drawing, and updateState sets
 * player from the table's player1. The name is shrunk to fit maxWidth the same way the local
 * player's name is.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;

import java.util.List;

public class RemoteRoundOverlay extends BaseTextDrawer {
    private BidLabels bidLabels = new BidLabels();
    private Paint textPaint;
    private String playerName;
    /**
     * Horizontal offset resolved from dimension 53, added to the panel paddings in layoutText.
     */
    private int padding;
    /**
     * Width cap for the opponent's name, resolved from dimension 59.
     */
    private int maxWidth;

    public RemoteRoundOverlay() {
        super();
    }

    @Override
    public void init(GameController game) {
        super.init(game);
        this.bidLabels.init();
        this.padding = DimenScaler.getInstance().resolveDimen(53);
        maxWidth = DimenScaler.getInstance().resolveDimen(59);
        this.textPaint = new Paint();
        textPaint.setTextSize(DimenScaler.getInstance().resolveDimen(202));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFFFFFFFF);
    }

    @Override
    void layoutText(String text) {
        // The text argument is ignored; the position depends only on the layout metrics.
        this.position.x = LayoutMetrics.sidePadding + LayoutMetrics.innerPadding + padding;
        this.position.y = LayoutMetrics.sidePadding + LayoutMetrics.bottomInset;
    }

    public void updateState() {
        // Run before drawing each frame, because drawPlayedCards, drawBidLabel and drawName
        // dereference player.
        player = game.getTable().getPlayer1();
    }

    @Override
    protected void drawValue() {
        // The base class's value is drawn first, then the name is added outside local games.
        super.drawValue();
        if (game.getRoundState().getGameMode() != GameSnapshot.GameMode.LOCAL_GAME) {
            drawName();
        }
    }

    @Override
    void drawPlayedCards() {
        if (player.status == PlayerInfo.State.SENT_CARDS) {
            List<Card> cardList = player.lastOutCardList;
            // A null or empty list draws nothing, even while the state is SENT_CARDS.
            if (cardList != null && cardList.size() > 0) {
                AssetLoader.drawCards(canvas, LayoutMetrics.sentX, LayoutMetrics.sentY, cardList);
            }
        }
    }

    @Override
    void drawBidLabel() {
        // Uses the left-anchored bid label position.
        this.bidLabels.drawLeft(canvas, player.status);
    }

    private void drawName() {
        // The size is reset only when the name changes, so a size shrunk by fitTextSize is kept
        // for the same name.
        if (playerName == null || !playerName.equals(player.playerName)) {
            playerName = player.playerName;
            textPaint.setTextSize(DimenScaler.getInstance().resolveDimen(202));
        }
        Rect rect = new Rect();
        textPaint.getTextBounds(playerName, 0, playerName.length(), rect);
        // Shrink the name until it fits the available width
        if (rect.width() > maxWidth) {
            float size = fitTextSize(textPaint, playerName, maxWidth, 5, DimenScaler.getInstance().resolveDimen(202));
            textPaint.setTextSize(size);
            textPaint.getTextBounds(playerName, 0, playerName.length(), rect);
        }
        // The name's baseline is one text height below sidePadding, which puts its top near
        // sidePadding.
        int textY = LayoutMetrics.sidePadding + rect.height();
        canvas.drawText(position.x, textY, playerName, this.textPaint);
    }
}
