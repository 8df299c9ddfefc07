/*
 * Manages the on-table action buttons of a card game screen. It owns one HintPosition per button
 * and gives them bounds and images once per game mode. On each refresh it rebuilds the list of
 * drawn and hit-tested buttons from the player's status and the card selector. Touch handling has
 * two phases: onTouchDown records the first listed button under the finger, and onTouchUp reports
 * a click to the controller's action handler only if the release lands on that same button. Call
 * setSession and setCanvas before refresh, and refresh before draw or touch, because the visible
 * list starts empty and layout happens inside refresh.
 */
package com.solrirel.game.doudizhu.activities.panel;

import android.graphics.Rect;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.HintPosition;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.logic.ButtonListener.ButtonId;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;
import com.solrirel.game.uiframework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class GameButtons {

	/**
	 * Show-card buttons: the top and bottom variants share one button id and differ only in row
	 * and size, while card5, card3 and card2 each have their own id.
	 */
	private HintPosition showCard5Btn, showCard3Btn, showCard2Btn, showCardTopBtn, showCardBottomBtn;

	private HintPosition readyBtn;

	private HintPosition cueBtn;
	
	/**
	 * Each grab/call pair shares one rectangle per role, with pass on the left and confirm on the
	 * right; refresh adds only one pair at a time, so they never overlap on screen.
	 */
	private HintPosition grabLandlordBtn, callScoreBtn, grabPassBtn, callPassBtn;
	
	private HintPosition passBtn;

	/**
	 * The disabled variants reuse the rectangles of send and repick and are listed in their place;
	 * the constructor assigns them no button id.
	 */
	private HintPosition sendCardBtn, repickBtn, repickDisabledBtn, sendCardDisabledBtn;

	private HintPosition sendTalkBtn;

	private GameController session;
	
	/**
	 * Buttons currently drawn and hit-tested, in the order refresh added them; cleared and rebuilt
	 * on every refresh.
	 */
	private List<HintPosition> buttons = new ArrayList<HintPosition>();

	/**
	 * Button under the finger at the last touch-down, or null; onTouchUp fires only for this
	 * button.
	 */
	private HintPosition selectedButton;

	/**
	 * Mode the current layout was built for; refresh lays the buttons out again only when the
	 * session's mode differs.
	 */
	private GameMode gameMode;

	/**
	 * Creates every button up front with its id; images and bounds are filled in later by
	 * layoutButtons.
	 */
	public GameButtons() {
		showCard5Btn = new HintPosition();
		showCard5Btn.buttonId = ButtonId.BTN_SHOW_CARD5;
		showCard3Btn = new HintPosition();
		showCard3Btn.buttonId = ButtonId.BTN_SHOW_CARD3;
		showCard2Btn = new HintPosition();
		showCard2Btn.buttonId = ButtonId.BTN_SHOW_CARD2;
		showCardBottomBtn = new HintPosition();
		showCardBottomBtn.buttonId = ButtonId.BTN_SHOW_CARD;
		showCardTopBtn = new HintPosition();
		showCardTopBtn.buttonId = ButtonId.BTN_SHOW_CARD;
		
		readyBtn = new HintPosition();
		readyBtn.buttonId = ButtonId.BTN_READY;
		
		cueBtn = new HintPosition();
		cueBtn.buttonId = ButtonId.BTN_CUE;
		
		grabLandlordBtn = new HintPosition();
		grabLandlordBtn.buttonId = ButtonId.BTN_QDZ;
		callScoreBtn = new HintPosition();
		callScoreBtn.buttonId = ButtonId.BTN_JDZ;
		grabPassBtn = new HintPosition();
		grabPassBtn.buttonId = ButtonId.BTN_BQ;
		callPassBtn = new HintPosition();
		callPassBtn.buttonId = ButtonId.BTN_BJ;
		
		passBtn = new HintPosition();
		passBtn.buttonId = ButtonId.BTN_PASS;
		
		sendCardBtn = new HintPosition();
		sendCardBtn.buttonId = ButtonId.BTN_SEND_CARD;
		repickBtn = new HintPosition();
		repickBtn.buttonId = ButtonId.BTN_REPICK;
		repickDisabledBtn = new HintPosition();
		sendCardDisabledBtn = new HintPosition();
		
		sendTalkBtn = new HintPosition();
		sendTalkBtn.buttonId = ButtonId.BTN_SENDTALK;
	}

	public void setSession(GameController session) {
		this.session = session;
	}

	/**
	 * Attaches every button, including the disabled variants, to the drawing surface; needed
	 * before any draw.
	 */
	public void setCanvas(Graphics g) {
		showCard5Btn.setParentWidget(g);
		showCard3Btn.setParentWidget(g);
		showCard2Btn.setParentWidget(g);
		showCardBottomBtn.setParentWidget(g);
		showCardTopBtn.setParentWidget(g);
		
		readyBtn.setParentWidget(g);
		
		cueBtn.setParentWidget(g);
		
		grabLandlordBtn.setParentWidget(g);
		callScoreBtn.setParentWidget(g);
		grabPassBtn.setParentWidget(g);
		callPassBtn.setParentWidget(g);
		
		passBtn.setParentWidget(g);
		
		sendCardBtn.setParentWidget(g);
		repickBtn.setParentWidget(g);
		repickDisabledBtn.setParentWidget(g);
		sendCardDisabledBtn.setParentWidget(g);
		
		sendTalkBtn.setParentWidget(g);
	}

	private void layoutButtons() {
		DimenScaler ds = DimenScaler.getInstance();

		// Gap in pixels between paired big buttons, also used to offset the ready button from the
		// centre.
		int margin = ds.resolveDimen(107);
		Rect rect = new Rect();
		
		// Local games have no show-card buttons, so ready sits centred; otherwise ready starts
		// margin/2 right of centre and show card5 ends one margin left of ready. For an 800-pixel
		// screen and margin 100, ready starts at 450 and show card5 ends at 350.
		if (gameMode == GameMode.LOCAL_GAME) {
			// ready btn
			rect.bottom = LayoutMetrics.buttonTop;
			rect.top = rect.bottom - LayoutMetrics.bigHeight;
			rect.left = (LayoutMetrics.screenWidth - LayoutMetrics.bigWidth) / 2;
			rect.right = rect.left + LayoutMetrics.bigWidth;
		} else {
			rect.bottom = LayoutMetrics.buttonTop;
			rect.top = rect.bottom - LayoutMetrics.bigHeight;
			rect.left = LayoutMetrics.screenWidth / 2 + margin / 2;

			rect.right = rect.left + LayoutMetrics.bigWidth;
			// show card5
			Rect rect5 = new Rect();
			rect5.bottom = LayoutMetrics.buttonTop;
			rect5.top = rect5.bottom - LayoutMetrics.hugeHeight;
			rect5.right = rect.left - margin;
			rect5.left = rect5.right - LayoutMetrics.hugeWidth;
			showCard5Btn.imageName = "huge_red_btn";
			showCard5Btn.shadowName = "text_show_card5";
			showCard5Btn.setBounds(rect5);
		}

		readyBtn.imageName = "big_green_btn";
		readyBtn.shadowName = "text_ready";
		readyBtn.setBounds(rect);
		// Show card3 and top are centred on the bottom row, show card2 and bottom on the upper
		// row; refresh adds only one of each same-row pair at a time.
		if (gameMode != GameMode.LOCAL_GAME) {
			// show card3
			Rect rect3 = new Rect();
			rect3.bottom = LayoutMetrics.buttonTop;
			rect3.top = rect3.bottom - LayoutMetrics.hugeHeight;
			rect3.left = (LayoutMetrics.screenWidth - LayoutMetrics.hugeWidth) / 2;
			rect3.right = rect3.left + LayoutMetrics.hugeWidth;
			showCard3Btn.imageName = "huge_red_btn";
			showCard3Btn.shadowName = "text_show_card3";
			showCard3Btn.setBounds(rect3);
			// show card top
			Rect rectTop = new Rect();
			rectTop.bottom = LayoutMetrics.buttonTop;
			rectTop.top = rectTop.bottom - LayoutMetrics.bigHeight;
			rectTop.left = (LayoutMetrics.screenWidth - LayoutMetrics.bigWidth) / 2;
			rectTop.right = rectTop.left + LayoutMetrics.bigWidth;
			showCardTopBtn.imageName = "big_red_btn";
			showCardTopBtn.shadowName = "text_show_card";
			showCardTopBtn.setBounds(rectTop);
			// show card2
			Rect rect2 = new Rect();
			rect2.bottom = LayoutMetrics.upperRowY;
			rect2.top = rect2.bottom - LayoutMetrics.hugeHeight;
			rect2.left = (LayoutMetrics.screenWidth - LayoutMetrics.hugeWidth) / 2;
			rect2.right = rect2.left + LayoutMetrics.hugeWidth;
			showCard2Btn.imageName = "huge_red_btn";
			showCard2Btn.shadowName = "text_show_card2";
			showCard2Btn.setBounds(rect2);
			// show card bottom
			Rect rectBottom = new Rect();
			rectBottom.bottom = LayoutMetrics.upperRowY;
			rectBottom.top = rectBottom.bottom - LayoutMetrics.bigHeight;
			rectBottom.left = (LayoutMetrics.screenWidth - LayoutMetrics.bigWidth) / 2;
			rectBottom.right = rectBottom.left + LayoutMetrics.bigWidth;
			showCardBottomBtn.imageName = "big_red_btn";
			showCardBottomBtn.shadowName = "text_show_card";
			showCardBottomBtn.setBounds(rectBottom);
		}	
		// bq bj
        Rect rect_bq =new Rect();
        rect_bq.bottom = LayoutMetrics.buttonTop;
        rect_bq.top = rect_bq.bottom - LayoutMetrics.bigHeight;
        // Pass ends margin/2 left of centre and grab starts margin/2 right of it, so the pair is
        // symmetric: with width 800 and margin 100, pass ends at 350 and grab starts at 450.
        rect_bq.left = (LayoutMetrics.screenWidth - margin) / 2 - LayoutMetrics.bigWidth;
        rect_bq.right = rect_bq.left + LayoutMetrics.bigWidth;
        grabPassBtn.imageName = "big_red_btn";
        grabPassBtn.shadowName = "text_bq";
        grabPassBtn.setBounds(rect_bq);
        callPassBtn.imageName = "big_red_btn";
        callPassBtn.shadowName = "text_bj";
        callPassBtn.setBounds(rect_bq);
        // qdz jdz
        Rect rect_qdz =new Rect();
        rect_qdz.bottom = LayoutMetrics.buttonTop;
        rect_qdz.top = rect_qdz.bottom - LayoutMetrics.bigHeight;
        rect_qdz.left = rect_bq.right + margin;
        rect_qdz.right = rect_qdz.left + LayoutMetrics.bigWidth;
        grabLandlordBtn.imageName = "big_blue_btn";
        grabLandlordBtn.shadowName = "text_qdz";
        grabLandlordBtn.setBounds(rect_qdz);
        callScoreBtn.imageName = "big_blue_btn";
        callScoreBtn.shadowName = "text_jdz";
        callScoreBtn.setBounds(rect_qdz);
		
		// right
		SpriteDrawer sdTalk = CardAssets
				.getImage("game_icon_talk");
		SpriteDrawer logo = CardAssets
		.getImage("logo_active");
		// The logo width defines a strip at the right edge that is reserved for the talk button.
		int logoWidth = logo.getImage().getWidth();
		Rect talkRect = new Rect();
		Rect talkTouchRect = new Rect();
		talkRect.bottom =  LayoutMetrics.buttonTop;
		talkTouchRect.bottom = talkRect.bottom;
		
		talkRect.top = talkRect.bottom - LayoutMetrics.smallHeight;
		talkTouchRect.top = talkRect.top; 
		// Centres the talk icon in that strip, while the touch rectangle covers the full strip
		// width, so taps beside the icon still hit.
		talkRect.left =  LayoutMetrics.screenWidth - (sdTalk.getImage().getWidth() + logoWidth) / 2;
		talkRect.right = talkRect.left + sdTalk.getImage().getWidth();
		
		talkTouchRect.right =  LayoutMetrics.screenWidth;
		talkTouchRect.left =  LayoutMetrics.screenWidth - logoWidth;
		
		sendTalkBtn.imageName = "game_icon_talk";
		sendTalkBtn.shadowName = "text_sendtalk";
		
		sendTalkBtn.setBounds(talkRect);
		sendTalkBtn.setTouchBounds(talkTouchRect);
		// gap between the small buttons, at most 50
		int smallGap = (LayoutMetrics.screenWidth - ds.resolveDimen(105) - logoWidth - 4*LayoutMetrics.smallWidth)/3;
		if(smallGap > 50)
			smallGap =50;
		
		//right
		Rect rectSend = new Rect();
		rectSend.bottom = LayoutMetrics.buttonTop;
		rectSend.top = rectSend.bottom - LayoutMetrics.smallHeight;
		// Small buttons are placed right to left from here: send, then cue, repick and pass, each
		// one gap further left. In non-local games send ends at the left edge of the talk strip.
		if(gameMode!=GameMode.LOCAL_GAME){
			rectSend.right = LayoutMetrics.screenWidth - logoWidth ;
		}else{
			rectSend.right = LayoutMetrics.screenWidth - ds.resolveDimen(106);
		}
		rectSend.left = rectSend.right -LayoutMetrics.smallWidth;
		
		sendCardBtn.imageName = "green_btn";
		sendCardBtn.shadowName = "text_send_card";
		sendCardBtn.setBounds(rectSend);
		sendCardDisabledBtn.imageName = "other_btn_disable";
		sendCardDisabledBtn.shadowName = "text_send_card";
		sendCardDisabledBtn.setBounds(rectSend);


		Rect rect1 = new Rect();
		rect1.bottom = LayoutMetrics.buttonTop;
		rect1.top = rect1.bottom - LayoutMetrics.smallHeight;
		rect1.right = rectSend.left- smallGap ;
		rect1.left = rect1.right -LayoutMetrics.smallWidth;
		
		cueBtn.imageName = "blue_btn";
		cueBtn.shadowName = "text_cue";
		cueBtn.setBounds(rect1);
		
		Rect rect2 = new Rect();
		rect2.bottom = LayoutMetrics.buttonTop;
		rect2.top = rect2.bottom - LayoutMetrics.smallHeight;
		rect2.right = rect1.left - smallGap;
		rect2.left = rect2.right - LayoutMetrics.smallWidth;
		
		repickBtn.imageName = "blue_btn";
		repickBtn.shadowName = "text_repick";
		repickBtn.setBounds(rect2);
		repickDisabledBtn.imageName = "other_btn_disable";
		repickDisabledBtn.shadowName = "text_repick";
		repickDisabledBtn.setBounds(rect2);

		// leftmost
		Rect rectPass = new Rect();
        rectPass.bottom = LayoutMetrics.buttonTop;
        rectPass.top = rectPass.bottom - LayoutMetrics.smallHeight;
        rectPass.right = rect2.left - smallGap;
        rectPass.left = rectPass.right - LayoutMetrics.smallWidth;
		passBtn.imageName = "red_btn";
        passBtn.shadowName = "text_pass";
		passBtn.setBounds(rectPass);
	}

	/**
	 * Clears the pressed state of every listed button, then reports a click only when the release
	 * point is inside the expanded bounds of the button pressed at touch-down; releasing elsewhere
	 * cancels. If refresh removed that button in between, nothing fires.
	 */
	public void onTouchUp(TouchEvent touch) {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).pressed = false;
		}
		 
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(i).containsPointExpanded(touch.x, touch.y)&&(selectedButton == buttons.get(i))) {
				session.getActionHandler().onButtonClicked(selectedButton.buttonId);
			}
		}
	}

	/**
	 * Picks the first listed button containing the point, marks it pressed and returns true so the
	 * caller can treat the touch as consumed; a miss leaves selectedButton null, so the next
	 * touch-up fires nothing.
	 */
	public boolean onTouchDown(TouchEvent touch) {
		boolean pointConsumed = false;
		selectedButton = null;
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(i).containsPoint(touch.x, touch.y)) {				
				pointConsumed = true;
				buttons.get(i).pressed = true;
				selectedButton = buttons.get(i);
				break;
			}
		}
		return pointConsumed;
	}

	/**
	 * Rebuilds the visible list from the round's mode and the player's status; when actionsHidden
	 * is true, only the talk button and the dealing-time show-card button remain. Requires
	 * setSession first and a non-null player hand, whose status is read without a null check.
	 */
	public void refresh(boolean actionsHidden) {
		GameMode gameMode = session.getRoundState().getGameMode();
		PlayerInfo self = session.getTable().getPlayerHand();
		boolean hasMarked = isAnyPlayerMarked();
		if (this.gameMode == null || this.gameMode != gameMode) {
			this.gameMode = gameMode;
			layoutButtons();
		}
		buttons.clear();
		if (gameMode != GameMode.LOCAL_GAME) {
			buttons.add(sendTalkBtn);
			// During dealing, the huge show-card3 button is offered while no player has shown
			// cards yet; once someone has, a player who has not shown gets the plain show-card
			// button instead.
			if (self.status == State.DISTRIBUTING_CARDS) {
				if (!hasMarked) {
					buttons.add(showCard3Btn);
				} else if (!self.cardsShown) {
					buttons.add(showCardTopBtn);
				}
			}
		}
		if (actionsHidden) {
			return;
		}
		// Statuses with no case here add no action buttons.
		switch (self.status) {
		case NEED_JIAO_SCORE:
			buttons.add(callScoreBtn);
			buttons.add(callPassBtn);
			break;
		case NEED_LAND_SCORE:
			buttons.add(grabLandlordBtn);
			buttons.add(grabPassBtn);
			break;
		// The DIZHU first play gets the show-card2 or bottom show-card choice, then falls through
		// to the normal play buttons.
		case DIZHU_NEED_SEND_FIRST_CARDS:
			if (gameMode != GameMode.LOCAL_GAME) {
				if (!hasMarked) {
					buttons.add(showCard2Btn);
				} else if (!self.cardsShown) {
					buttons.add(showCardBottomBtn);
				}
			}
			// fall through
		case NEED_SEND_OUT_CARDS:
			// Enabled and disabled variants share a rectangle, so exactly one of each pair is
			// added: repick needs raised cards, and send needs a sendable selection.
			if (!session.getCardSelector().hasRaisedCards()) {
				buttons.add(repickDisabledBtn);
			} else {
				buttons.add(repickBtn);
			}
			buttons.add(cueBtn);
			if (!session.getCardSelector().canSend()) {
				buttons.add(sendCardDisabledBtn);
			} else {
				buttons.add(sendCardBtn);
			}
			break;
		// A response turn adds pass in front of the same repick, cue and send set.
		case NEED_RESPONSE_CARDS:
			buttons.add(passBtn);
			if (!session.getCardSelector().hasRaisedCards()) {
				buttons.add(repickDisabledBtn);
			} else {
				buttons.add(repickBtn);
			}
			buttons.add(cueBtn);
			if (!session.getCardSelector().canSend()) {
				buttons.add(sendCardDisabledBtn);	
			} else {
				buttons.add(sendCardBtn);
			}
			break;
			case BEFORE_READY:
				buttons.add(readyBtn);
				if (gameMode != GameMode.LOCAL_GAME) {
					buttons.add(showCard5Btn);
				}
				break;
		}
	}

	/**
	 * True when any of the three seats, each possibly null, has already shown its cards.
	 */
	private boolean isAnyPlayerMarked() {
		PlayerInfo self = session.getTable().getPlayerHand();
		PlayerInfo left = session.getTable().getPlayer1();
		PlayerInfo right = session.getTable().getPlayer2();
		return (self != null && self.cardsShown)
				|| (left != null && left.cardsShown)
				|| (right != null && right.cardsShown);
	}

	/**
	 * Draws only the buttons chosen by the last refresh, in list order.
	 */
	public void draw() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).draw();
		}
	}
}
