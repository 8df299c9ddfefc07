/*
 * Draws the overlay for the table's second player on the right side: the inherited value text,
 * played cards, a bid label and, outside local games, the player's name, right-aligned at the top
 * and shrunk when wider than maxWidth. init prepares namePaint and the scaled sizes, refreshState
 * binds player from the table, and the drawing methods then read that player's status, name and
 * last cards.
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

public class NameBanner extends BaseTextDrawer {
	private BidLabels cardRow = new BidLabels();
	/**
	 * Extra inset from the right edge, used for both the name and the value text.
	 */
	private int margin;
	/**
	 * Widest the name may measure before its text size is reduced.
	 */
	private int maxWidth;
	/**
	 * Name last drawn; a different name resets namePaint to the full base size.
	 */
	private String nameText;
	private Paint namePaint;

	/**
	 * Sets up namePaint anew on every call: bold, white, anti-aliased, at the scaled base size 202.
	 */
	@Override
	public void init(GameController game) {
		super.init(game);
		this.cardRow.init();
		this.margin = DimenScaler.getInstance().resolveDimen(53);
        this.maxWidth = DimenScaler.getInstance().resolveDimen(59);
        this.namePaint = new Paint();
        this.namePaint.setTextSize(DimenScaler.getInstance().resolveDimen(202));
        this.namePaint.setAntiAlias(true);
        this.namePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.namePaint.setStyle(Paint.Style.FILL);
        this.namePaint.setColor(-1);
	}

	/**
	 * drawName and the other drawing methods read player, so this must run before the first draw.
	 */
	public void refreshState() {
		this.player = this.game.getTable().getPlayer2();
	}

	@Override
	protected void drawValue()
    {
        super.drawValue();
        // LOCAL_GAME shows only the inherited value; every other mode also draws the name.
        if(this.game.getRoundState().getGameMode() != GameSnapshot.GameMode.LOCAL_GAME)
            drawName();
    }

    private void drawName()
    {
        // Resetting to the base size on a name change keeps a short new name from staying at the
        // size shrunk for a longer earlier one.
        if(nameText == null || !nameText.equals(player.playerName))
        {
            nameText = player.playerName;
            namePaint.setTextSize(DimenScaler.getInstance().resolveDimen(202));
        }
        Rect rect = new Rect();
        namePaint.getTextBounds(nameText, 0, nameText.length(), rect);
        // Only an overwide name is refitted to maxWidth; the bounds are then measured again so the
        // position below uses the reduced width.
        if(rect.width() > maxWidth)
        {
            float trueSize = fitTextSize(namePaint, nameText, maxWidth, 5F, DimenScaler.getInstance().resolveDimen(202));
            namePaint.setTextSize(trueSize);
            namePaint.getTextBounds(nameText, 0, nameText.length(), rect);
        }
        // Right-aligns the name: with screenWidth 1080, LayoutMetrics.margin 20, sideGap 40,
        // margin 30 and a name 200 wide, x is 790, and that x also overwrites position.x.
        int posx = position.x = LayoutMetrics.screenWidth - LayoutMetrics.margin - LayoutMetrics.sideGap - margin - rect.width();
        int posy = LayoutMetrics.margin;
        posy += rect.height();
        canvas.drawText(posx, posy, nameText, namePaint);
    }

	@Override
	void layoutText(String displayText) {
		Rect rect = new Rect();
        paint.getTextBounds(displayText, 0, displayText.length(), rect);
        // Same right alignment as the name, but for the value text measured with paint and placed
        // topGap lower.
        position.x = LayoutMetrics.screenWidth - LayoutMetrics.margin - LayoutMetrics.sideGap - margin - rect.width();
        position.y = LayoutMetrics.margin + LayoutMetrics.topGap;
	}

	@Override
	void drawPlayedCards() {
		// Nothing is drawn unless the status is SENT_CARDS and the last list is non-null and
		// non-empty.
		if(player.status == PlayerInfo.State.SENT_CARDS) {
            List<Card> cardList = player.lastOutCardList;
            if(cardList != null && cardList.size() > 0)
                AssetLoader.drawCards(canvas, LayoutMetrics.cardsX, LayoutMetrics.cardsY, cardList);
        }
	}

	@Override
	void drawBidLabel() {
		cardRow.drawRight(canvas, player.status);
	}

}
