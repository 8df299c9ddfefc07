/*
 * Draws and animates the local player's hand and the two side seats' cards, and routes touches
 * either to card selection or to the button panel. On each frame, update() reads the seats, round
 * state and phase from the game controller and then steps three timed animations in order: the
 * dealing count, the sliding of cards from old to new rectangles, and the raising of the bottom
 * cards for the landlord. draw() then renders everything from the shared cardRects array, which is
 * keyed by card value. initialize() must run before update() or draw(), because it creates the
 * button panel and sets up the dimensions and preferences. Card speed and the slide hint come from
 * the "game" shared preferences.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.CardLayoutHelper;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.panel.GameButtons;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.ButtonListener;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.HandCardSelector;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;
import com.solrirel.game.uiframework.Input;

import java.util.ArrayList;
import java.util.List;

public class TableCardController implements SharedPreferences.OnSharedPreferenceChangeListener {
    private GameController gameModel;
    private HandCardSelector cardBoard;
    /**
     * Screen rectangles indexed by Card.cardValue, so every card value must be below 80. A null
     * slot means the card has no earlier position, and it is then placed directly at its target
     * without sliding.
     */
    private Rect[] cardRects = new Rect[80];
    private int cardOverlap;
    /**
     * Height a raised card sits above bottomY, and also the distance the raised bottom cards drop
     * back over 600 ms.
     */
    private int standOutOffset;
    /**
     * Current top of the landlord's bottom cards during the stand-out animation.
     */
    private int standOutY;
    private int readyMargin;

    private GameButtons buttonPanel;
    private int cardMargin;
    private int cardAreaWidth;
    private int cardHeight;
    /**
     * Phase seen on the previous update, compared with the new phase to detect transitions.
     */
    private GameSnapshot.GamePhase gamePhase;

    private boolean sendingCards;
    /**
     * Number of own cards shown so far while dealing; it also drives the side seats' card-back
     * count, capped at 17.
     */
    private int sendIndex;
    /**
     * Hand size at the last layout; any change from it triggers a new layout.
     */
    private int lastCardCount;
    /**
     * Target rectangles in the same order as selfSeat.cardList; startRects only gets entries for
     * cards that already had a rectangle, so the slide runs only when both lists match the hand
     * size.
     */
    private List<Rect> targetRects = new ArrayList<>();
    private List<Rect> startRects = new ArrayList<>();
    private boolean layoutPending;
    private int cardsBottomGap;
    /**
     * The card list object last dealt; a different list object seen in GAME_START restarts the
     * deal animation.
     */
    private List<Card> dealtCards;
    private PlayerInfo selfSeat;
    private PlayerInfo leftSeat;
    private PlayerInfo rightSeat;
    private Context context;
    private boolean standingOut;
    /**
     * Bottom cards of the round, which are raised and later lowered for the landlord.
     */
    private List<Card> hintCards;


    /**
     * Records what the current touch began on, so that drags and the release go to the same
     * target.
     */
    private enum TouchState {
        DOWN_CARDS, DOWN_BUTTON, DOWN_NOTHING
    }

    private int cardSpeed;
    /**
     * Time of the last sendIndex step, or -1 before dealing begins.
     */
    private long sendStartTime = -1;
    /**
     * Counted milliseconds of the current deal, or -1 when no deal is running.
     */
    private long sendElapsed = -1;
    private long lastTickTime = -1;
    private long layoutStartTime = -1;
    private GameSnapshot.GameMode gameMode;
    private long standOutStartTime = -1;
    private long passStartTime = -1;
    /**
     * True when this seat must answer and no group in its hand beats the last play.
     */
    private boolean needResponse = false;
    /**
     * Compared by reference, so the beat check runs once for each new last-played list.
     */
    private List<Card> lastPlayedCards;
    private boolean waitingForPass;
    private boolean showHintSlide = false;
    private long hintStartTime = -1;
    private boolean hintShown = false;
    private Graphics screen;
    private SharedPreferences prefs;
    private TouchState touchState = TouchState.DOWN_NOTHING;
    /**
     * Latest drag position, used as the anchor for drawing dragged cards.
     */
    private int touchDownX;
    private int touchDownY;

    public void initialize(Context context, GameController gameController) {
        gameModel = gameController;
        buttonPanel = new GameButtons();
        buttonPanel.setSession(gameController);
        DimenScaler dimenScaler = DimenScaler.getInstance();
        cardOverlap = dimenScaler.resolveDimen(102);
        standOutOffset = dimenScaler.resolveDimen(103);
        readyMargin = dimenScaler.resolveDimen(62);
        cardMargin = dimenScaler.resolveDimen(101);
        // The card area is the screen width minus cardMargin on both sides.
        cardAreaWidth = LayoutMetrics.screenWidth - cardMargin * 2;
        // Cards fill the space from bottomY down to the bottom of the screen.
        cardHeight = LayoutMetrics.screenHeight - LayoutMetrics.bottomY;
        gamePhase = GameSnapshot.GamePhase.NOT_START;
        cardBoard = gameModel.getCardSelector();
        cardsBottomGap = LayoutMetrics.hintBaseY - LayoutMetrics.hintOffsetY;
        this.context = context;
        prefs = this.context.getSharedPreferences("game", Context.MODE_PRIVATE);
        // The listener is registered so that later "cardspeed" changes reach
        // onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Defaults to 1500 ms with a floor of 800 ms. The value sets both the auto-pass delay and
        // how long the bottom cards stay raised.
        cardSpeed = prefs.getInt("cardspeed", 1500);
        if (cardSpeed < 800) {
            cardSpeed = 800;
        }
        // The slide hint shows only while its stored count is below 2, and updateHintSlide raises
        // that count each time the hint is shown.
        showHintSlide = prefs.getInt("hint_slide_card", 0) < 2;
        long lastShowTime = prefs.getLong("hint_slide_card_time", 0);
        // Also suppressed within one day (24*60*60*1000 = 86,400,000 ms) of the last showing.
        if (showHintSlide && System.currentTimeMillis() - lastShowTime < 1 * 24 * 60 * 60 * 1000) {
            showHintSlide = false;
        }
    }


    /**
     * Clears the animation and response flags only. It keeps cardRects, dealtCards,
     * lastPlayedCards and the hint timer, so a later same-size hand can still slide from its old
     * positions.
     */
    public void reset() {
        sendingCards = false;
        sendElapsed = -1;
        sendStartTime = -1;
        lastTickTime = -1;
        layoutPending = false;
        standingOut = false;
        sendElapsed = -1;
        gamePhase = GameSnapshot.GamePhase.NOT_START;
        waitingForPass = false;
        needResponse = false;
        hintShown = false;
    }

    /**
     * Adds the time since the last tick to sendElapsed; resume then restarts the tick clock, so
     * the paused interval is not counted toward the 6000 ms deal limit.
     */
    public void pause() {
        if (sendElapsed != -1) {
            sendElapsed += System.currentTimeMillis() - lastTickTime;
        }
    }

    public void resume() {
        if (sendElapsed != -1) {
            lastTickTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns true when something changed and the table needs redrawing.
     */
    public boolean update() {
        boolean dirty = false;

        selfSeat = gameModel.getTable().getPlayerHand();
        leftSeat = gameModel.getTable().getPlayer1();
        rightSeat = gameModel.getTable().getPlayer2();
        gameMode = gameModel.getRoundState().getGameMode();
        List<Card> lastPlayedCardsList = gameModel.getRoundState().getLastPlayed();
        int lastPlayedRule = gameModel.getRoundState().getLastPlayType();
        // Until this seat has a hand there is nothing to lay out or animate.
        if (selfSeat == null) {
            return dirty;
        }
        // Automatic pass: once cardSpeed ms have passed since the wait began, BTN_PASS is sent a
        // single time, and setting passStartTime to -1 stops it from repeating. waitingForPass
        // stays set until the status leaves NEED_RESPONSE_CARDS.
        if (waitingForPass && passStartTime != -1) {
            if (System.currentTimeMillis() - passStartTime > cardSpeed) { // pass card
                if (DebugLog.enabled)  Log.d("JuneGame", "host pass card");
                gameModel.getActionHandler().onButtonClicked(ButtonListener.ButtonId.BTN_PASS);
                passStartTime = -1;
            }
        }
        else if (lastPlayedCards != lastPlayedCardsList && (selfSeat.status == PlayerInfo.State.NEED_RESPONSE_CARDS)) {
            if (DebugLog.enabled)  Log.d("JuneGame", "host need response cards");
            needResponse = true;
            // Looks for groups in the hand that beat the last play. needResponse stays true only
            // if every returned group has a count of zero.
            CardRules.CardGroup[] cs = CardRules.findBiggerGroups(selfSeat.handCards, selfSeat.cardNum, Card.toBytes(
                    lastPlayedCardsList), lastPlayedRule);
            for (int i = 0; i < cs.length; i++) {
                if (cs[i].count > 0) {
                    needResponse = false;
                    break;
                }
            }
            // The automatic pass is only scheduled in LOCAL_GAME mode; in other modes needResponse
            // only shows the hint.
            if (needResponse && gameMode == GameSnapshot.GameMode.LOCAL_GAME) {
                if (DebugLog.enabled)  Log.d("JuneGame", "host has no big cards, wait for pass card");
                waitingForPass = true;
                passStartTime = System.currentTimeMillis();
            }
            lastPlayedCards = lastPlayedCardsList;
        }
        else if (selfSeat.status != PlayerInfo.State.NEED_RESPONSE_CARDS) {
            needResponse = false;
            waitingForPass = false;
        }
        hintCards = gameModel.getRoundState().getBottomCards();
        boolean setCardsNow = false;
        boolean setStandOut = false;
        GameSnapshot.GamePhase newPhase = gameModel.getRoundState().getPhase();
        // A deal starts when the phase is GAME_START and the hand is a different list object than
        // the one last dealt.
        if (newPhase == GameSnapshot.GamePhase.GAME_START && dealtCards != selfSeat.cardList) {
            dealtCards = selfSeat.cardList;
            setCardsNow = true;
        }
        else if (newPhase == GameSnapshot.GamePhase.START_PLAYING && gamePhase == GameSnapshot.GamePhase.GAME_START)
            setStandOut = true;
        if (newPhase == GameSnapshot.GamePhase.GAME_END || newPhase == GameSnapshot.GamePhase.GAME_EXIT_END) {
            // reset runs once, on entering an end phase, rather than on every frame of it.
            if (gamePhase != newPhase) {
                reset();
            }
        }
        // The phase is stored before the three update steps, so updateSendCards sees an end phase
        // on the same frame.
        gamePhase = newPhase;

        // Each call is placed before "|| dirty" so that it always runs; the order matters because
        // the layout reads state that dealing and setCardsNow change.
        dirty = updateSendCards(setCardsNow) || dirty;
        dirty = updateCardPositions(setCardsNow) || dirty;
        dirty = updateStandOut(setStandOut) || dirty;
        // Passes the target rectangles and the hand to the selector, which uses them to match
        // touches to cards.
        cardBoard.layoutCards(targetRects, selfSeat.cardList);
        return dirty;
    }


    public boolean onTouchDown(Input.TouchEvent event) {
        // Cards get the first chance at a touch. Setting standOutStartTime to -1 makes the elapsed
        // time huge, so the next updateStandOut ends any stand-out at once.
        if (cardBoard.onPress(event)) {
            standOutStartTime = -1;
            touchState = TouchState.DOWN_CARDS;
            return true;
        }
        else if (buttonPanel.onTouchDown(event)) {
            touchState = TouchState.DOWN_BUTTON;
            return true;
        }
        else
            touchState = TouchState.DOWN_NOTHING;
        return false;
    }


    public void onTouchDragged(Input.TouchEvent event) {
        // Only a drag that started on the cards moves them, and its point is kept for
        // drawFlyingCards.
        if (touchState == TouchState.DOWN_CARDS) {
            cardBoard.onMove(event);
            touchDownX = event.x;
            touchDownY = event.y;
        }
    }


    public void onTouchUp(Input.TouchEvent event) {
        // The release goes to whichever target took the press; a touch that began on nothing is
        // ignored.
        if (touchState == TouchState.DOWN_CARDS) {
            cardBoard.onRelease(event);
        }
        else if (touchState == TouchState.DOWN_BUTTON) {
            buttonPanel.onTouchUp(event);
        }
    }


    private boolean updateSendCards(boolean sendCards) {
        boolean dirty = false;
        // A new deal starts counting from zero.
        if (sendCards) {
            sendingCards = true;
            sendElapsed = 0;
            lastTickTime = System.currentTimeMillis();
        }
        else if (sendElapsed >= 6000) {
            finishSending();
        }
        else if (sendElapsed != -1) {
            sendElapsed += System.currentTimeMillis() - lastTickTime;
            lastTickTime = System.currentTimeMillis();
        }
        // Ending the game stops dealing without calling connect.
        if (gamePhase == GameSnapshot.GamePhase.GAME_END || gamePhase == GameSnapshot.GamePhase.GAME_EXIT_END) {
            sendingCards = false;
            sendElapsed = -1;
        }
        // sendIndex begins at 1 and steps every 360/4 = 90 ms. For 17 cards it reaches 18 after 17
        // steps, about 1530 ms, and the deal then finishes.
        if (sendingCards) {
            if (sendStartTime == -1) {
                sendStartTime = System.currentTimeMillis();
                sendIndex = 1;
            }
            else if (System.currentTimeMillis() - sendStartTime >= 360 / 4) {
                sendStartTime = System.currentTimeMillis();
                sendIndex++;
            }
            if (selfSeat.cardList != null && sendIndex > selfSeat.cardList.size()) {
                if (DebugLog.enabled)  Log.d("JuneGame","GameScreen. Set Game send card finished");
                finishSending();
            }
            // The table is redrawn on every frame while dealing.
            dirty = true;
        }
        return dirty;
    }


    private boolean updateCardPositions(boolean setCardsNow) {
        boolean dirty = false;
        int selfCardCount = selfSeat.cardNum;
        // A new deal or an empty hand forgets all positions, so the cards appear at their targets
        // without sliding.
        if (setCardsNow || selfCardCount == 0) {
            lastCardCount = 0;
            clearRects();
            layoutPending = false;
        }
        if (lastCardCount != selfCardCount) {
            // When the hand grows from 17 to 20 cards, all positions are dropped and the whole
            // hand is laid out fresh rather than slid.
            if (lastCardCount == 17 && selfCardCount == 20)
                clearRects();
            layoutCards();
            lastCardCount = selfCardCount;
            dirty = true;
        }
        else if (layoutPending) {
            long elapse = System.currentTimeMillis() - layoutStartTime;
            if (elapse >= 200) {
                layoutPending = false;
                // At the end of the slide each card snaps to its target, but only when the hand,
                // target and start lists all have the same size.
                if (selfSeat.cardList.size() == targetRects.size() && selfSeat.cardList.size() == startRects.size()) {
                    for (int i = 0; i < targetRects.size(); i++) {
                        Card card = selfSeat.cardList.get(i);
                        cardRects[card.cardValue].left = targetRects.get(i).left;
                        cardRects[card.cardValue].right = targetRects.get(i).right;
                    }
                }
            }
            else {
                if (selfSeat.cardList.size() == targetRects.size() && selfSeat.cardList.size() == startRects.size()) {
                    for (int i = 0; i < startRects.size(); i++) {
                        Card card = selfSeat.cardList.get(i);
                        Rect startRect = startRects.get(i);
                        Rect targetRect = targetRects.get(i);
                        int distance = targetRect.left - startRect.left;
                        // Linear interpolation. For example, start left 100, target left 160 and
                        // elapse 50 give 60*0.25 = 15, so left becomes 115.
                        int value = (int)(distance * ((float)elapse / 200f));
                        cardRects[card.cardValue].left = startRect.left + value;
                        cardRects[card.cardValue].right = startRect.right + value;
                        // Clamps in the direction of travel so that a card never passes its
                        // target.
                        if (distance > 0) {
                            if (cardRects[card.cardValue].left > targetRect.left)
                                cardRects[card.cardValue].left = targetRect.left;
                            if (cardRects[card.cardValue].right > targetRect.right)
                                cardRects[card.cardValue].right = targetRect.right;
                        }
                        else {
                            if (cardRects[card.cardValue].left < targetRect.left)
                                cardRects[card.cardValue].left = targetRect.left;
                            if (cardRects[card.cardValue].right < targetRect.right)
                                cardRects[card.cardValue].right = targetRect.right;
                        }
                    }
                }
            }
            dirty = true;
        }
        return dirty;
    }


    private boolean updateStandOut(boolean setStandOut) {
        boolean dirty = false;
        if (setStandOut) {
            // Only the landlord's bottom cards are raised; for other roles the table is simply
            // redrawn.
            if (selfSeat.role == PlayerInfo.Role.DIZHU) {
                standingOut = true;
                standOutStartTime = System.currentTimeMillis();
                standOutY = LayoutMetrics.bottomY - standOutOffset;
                cardBoard.setCardStates(hintCards, Card.CardState.STAND_OUT);
            }
            dirty = true;
        }
        else if (standingOut) {
            long curTime = System.currentTimeMillis();
            // Timeline: the cards stay raised for cardSpeed ms, drop over the next 600 ms, and
            // return to NORMAL at cardSpeed+800 ms.
            if (curTime - standOutStartTime >= cardSpeed + 800) {
                standOutStartTime = -1;
                cardBoard.setCardStates(hintCards, Card.CardState.NORMAL);
                standingOut = false;
                dirty = true;
            }
            else if (curTime - standOutStartTime >= cardSpeed) {
                // With cardSpeed 1500 at 1800 ms, offset = 300/600 * standOutOffset, half the
                // drop. From 2100 ms the offset is capped, so standOutY equals bottomY.
                int offset = (int) ((curTime - standOutStartTime - cardSpeed) / 600.f * standOutOffset);
                standOutY = (offset > standOutOffset ? standOutOffset : offset)
                        + (LayoutMetrics.bottomY - standOutOffset);
                if (standOutY > LayoutMetrics.bottomY)
                    standOutY = LayoutMetrics.bottomY;
                dirty = true;
            }
        }
        return dirty;
    }

    private void clearRects() {
        for(int i = 0; i < 80; i++) {
            cardRects[i] = null;
        }
    }


    /**
     * Stops the deal and tells the game callback that dealing is done. It is reached either
     * through the 6000 ms limit or when sendIndex passes the hand size.
     */
    private void finishSending() {
        sendElapsed = -1;
        sendStartTime = -1;
        lastTickTime = -1;
        sendingCards = false;
        gameModel.getGameCallback().onDealFinished();
    }


    private void layoutCards() {
        int cardCount = selfSeat.cardNum;
        // The fanned hand's width is one full card plus one overlap step for each further card.
        int width = LayoutMetrics.cardImageWidth + (cardCount - 1) * cardOverlap;
        int offsetLeft;
        int deltaForEach;
        int deltaForSelect;
        int curOffset;
        // If the hand fits, it is centred in the card area using the normal overlap.
        if (width < cardAreaWidth) {
            offsetLeft = cardMargin + (cardAreaWidth - width) / 2;
            deltaForEach = cardOverlap;
            curOffset = 0;
            deltaForSelect = 0;
        }
        else {
            offsetLeft = cardMargin;
            // Otherwise the step is shrunk to fit. Integer division leaves a remainder, and delta
            // is that remainder with its sign flipped.
            deltaForEach = (cardAreaWidth - LayoutMetrics.cardImageWidth) / (cardCount - 1);
            int offset = cardCount - 1;
            offset = offset * deltaForEach + LayoutMetrics.cardImageWidth;
            int delta = offset - cardAreaWidth;
            if (delta < 0) {
                curOffset = 1;
            }
            else {
                curOffset = -1;
            }
            // Spreads the remainder by shifting the first |delta| cards one extra pixel each. For
            // example, an area of 1000, a card of 100 and 20 cards give a step of 900/19 = 47 and
            // a width of 993, so the first 7 cards each gain a pixel and the hand ends at 1000.
            deltaForSelect = Math.abs(delta);
        }
        // Scales the card width so that the image keeps its aspect ratio at cardHeight.
        int cardWidth = CardLayoutHelper.scaleWidth(LayoutMetrics.cardImageWidth, LayoutMetrics.cardImageHeight, cardHeight);
        AssetLoader.setCardSize(cardWidth, cardHeight);
        startRects.clear();
        targetRects.clear();
        for (int i = 0; i < selfSeat.cardList.size(); i++) {
            Card curCard = selfSeat.cardList.get(i);
            if (deltaForSelect > 0) {
                offsetLeft += curOffset;
                deltaForSelect--;
            }
            int top;
            // Raised and chosen cards sit standOutOffset higher.
            if (curCard.state == Card.CardState.STAND_OUT || curCard.state == Card.CardState.CHOOSE_STAND_OUT)
                top = LayoutMetrics.bottomY - standOutOffset;
            else
                top = LayoutMetrics.bottomY;
            Rect rectInfo = new Rect();
            rectInfo.top = top;
            rectInfo.bottom = top + cardHeight;
            rectInfo.left = offsetLeft;
            // Each card except the last gets only its visible strip, and the last gets the full
            // card width, so the target rectangles do not overlap.
            rectInfo.right = rectInfo.left + (i == selfSeat.cardList.size() - 1 ? cardWidth : deltaForEach);
            Rect prevRectInfo = cardRects[curCard.cardValue];
            Rect tmpRectInfo = new Rect();
            // A card with an earlier rectangle starts from there. startRects keeps the old Rect
            // object while cardRects gets a copy, so the interpolation reads a start that does not
            // change.
            if (prevRectInfo != null) {
                tmpRectInfo.left = prevRectInfo.left;
                tmpRectInfo.top = prevRectInfo.top;
                tmpRectInfo.right = prevRectInfo.right;
                tmpRectInfo.bottom = prevRectInfo.bottom;
                startRects.add(prevRectInfo);
            }
            else {
                tmpRectInfo.left = rectInfo.left;
                tmpRectInfo.top = rectInfo.top;
                tmpRectInfo.right = rectInfo.right;
                tmpRectInfo.bottom = rectInfo.bottom;
            }

            cardRects[curCard.cardValue] = tmpRectInfo;
            targetRects.add(rectInfo);
            offsetLeft += deltaForEach;
        }
        // The slide runs only when at least one card had an earlier position.
        if (startRects.size() > 0) {
            layoutPending = true;
            layoutStartTime = System.currentTimeMillis();
        }
    }

    public void draw(Graphics g) {
        screen = g;
        // Side seats are drawn first, then this seat, so this seat's cards and buttons lie on top.
        buttonPanel.setCanvas(g);
        drawLeftSeat();
        drawRightSeat();
        drawSelfSeat();
        // The slide hint runs only while this seat has to play and no stand-out is in progress.
        if (showHintSlide && !standingOut && selfSeat != null && (selfSeat.status == PlayerInfo.State.NEED_RESPONSE_CARDS || selfSeat.status == PlayerInfo.State.NEED_SEND_OUT_CARDS || selfSeat.status == PlayerInfo.State.DIZHU_NEED_SEND_FIRST_CARDS))
            updateHintSlide();
    }


    private void drawSelfSeat() {
        if (selfSeat != null) {
            // A seat in READY shows the ready image instead of cards, except at GAME_END.
            if (selfSeat.status == PlayerInfo.State.READY && gamePhase != GameSnapshot.GamePhase.GAME_END) {
                SpriteDrawer buttonImg = CardAssets.getImage("ready");
                buttonImg.setCanvas(screen);
                buttonImg.drawAt(readyMargin, LayoutMetrics.bottomY);
                buttonPanel.refresh(false);
                buttonPanel.draw();
            }
            else if (selfSeat.cardList == null || selfSeat.cardList.size() == 0) {
                buttonPanel.refresh(false);
                buttonPanel.draw();
            }
            else {
                if (needResponse) {
                    AssetLoader.drawHint(screen, 6, cardsBottomGap);
                }
                // buttonPanel.refresh receives true while the cards are raised, while dealing, or
                // while an automatic pass is pending.
                buttonPanel.refresh(standingOut || sendingCards || (waitingForPass && needResponse));
                buttonPanel.draw();
                // During stand-out, bottom cards are drawn at standOutY and the others at bottomY.
                // Rectangle tops are updated so that touches follow the drawn position.
                if (standingOut) {
                    for (int i = 0; i < selfSeat.cardList.size(); i++) {
                        Card card = selfSeat.cardList.get(i);
                        boolean isHintCard = false;
                        for (int j = 0; j < hintCards.size(); j++) {
                            if (card.cardValue == hintCards.get(j).cardValue) {
                                isHintCard = true;
                                break;
                            }
                        }
                        Rect itemRect = cardRects[card.cardValue];
                        int left = itemRect.left;
                        int top;
                        if (isHintCard) {
                            top = standOutY;
                        }
                        else {
                            top = LayoutMetrics.bottomY;
                        }
                        itemRect.top = top;
                        itemRect.bottom = top + cardHeight;
                        AssetLoader.drawCard(screen, left, top, card);

                    }
                }
                else if (sendingCards) {
                    // While dealing, only the first sendIndex cards are drawn.
                    drawSentCards(sendIndex);
                }
                else {
                    // Normal play: the hand is drawn first and dragged cards over it.
                    drawSentCards(selfSeat.cardList.size());
                    drawFlyingCards();
                }
            }
        }
    }


    private void drawLeftSeat() {
        if (leftSeat != null) {
            if (leftSeat.status == PlayerInfo.State.READY && gamePhase != GameSnapshot.GamePhase.GAME_END) {
                SpriteDrawer buttonImg = CardAssets.getImage("ready");
                buttonImg.setCanvas(screen);
                buttonImg.drawAt(readyMargin, LayoutMetrics.sideTop);
            }
            else {
                // A seat whose card list is non-empty is drawn face up. Otherwise it shows card
                // backs: the sendIndex count capped at 17 during a deal, and cardNum after it.
                List<Card> lastCards = leftSeat.cardList;
                if (lastCards != null && lastCards.size() > 0) {
                    AssetLoader.drawLeftCards(screen, LayoutMetrics.sideMargin, LayoutMetrics.sideTop, lastCards);
                }
                else if (sendingCards) {
                    AssetLoader.drawLeftCardBacks(screen, LayoutMetrics.sideMargin, LayoutMetrics.sideTop, sendIndex <= 17 ? sendIndex : 17, false);
                }
                else {
                    int cardCount = leftSeat.cardNum;
                    if (cardCount > 0)
                        AssetLoader.drawLeftCardBacks(screen, LayoutMetrics.sideMargin, LayoutMetrics.sideTop, cardCount, false);
                }
            }
        }
    }


    private void drawRightSeat() {
        if (rightSeat != null) {
            if (rightSeat.status == PlayerInfo.State.READY && gamePhase != GameSnapshot.GamePhase.GAME_END) {
                SpriteDrawer buttonImg = CardAssets.getImage("ready");
                buttonImg.setCanvas(screen);
                // The ready image is placed readyMargin in from the right edge of the screen.
                buttonImg.drawAt(LayoutMetrics.screenWidth - readyMargin - buttonImg.getImage().getWidth(), LayoutMetrics.sideTop);
            }
            else {
                // Mirrors drawLeftSeat on the right side, using the same rules for face-up cards
                // and card backs.
                List<Card> lastCards = rightSeat.cardList;
                if (lastCards != null && lastCards.size() > 0) {
                    AssetLoader.drawRightCards(screen, LayoutMetrics.sideMargin, LayoutMetrics.sideTop, lastCards);
                }
                else if (sendingCards) {
                    AssetLoader.drawRightCardBacks(screen, LayoutMetrics.sideMargin, LayoutMetrics.sideTop, sendIndex <= 17 ? sendIndex : 17, false);
                }
                else {
                    int cardCount = rightSeat.cardNum;
                    if (cardCount > 0)
                        AssetLoader.drawRightCardBacks(screen, LayoutMetrics.sideMargin, LayoutMetrics.sideTop, cardCount, false);
                }
            }
        }
    }


    private void drawSentCards(int drawCount) {
        // Clamps the count so that a sendIndex past the hand size cannot index beyond the list.
        if (drawCount > selfSeat.cardList.size())
            drawCount = selfSeat.cardList.size();
        for (int i = 0; i < drawCount; i++) {
            Card card = selfSeat.cardList.get(i);
            // Cards being dragged are skipped here because drawFlyingCards draws them at the touch
            // point.
            if (card.state == Card.CardState.FLY)
                continue;
            Rect rectInfo = cardRects[card.cardValue];
            int left = rectInfo.left;
            int top;
            if (card.state == Card.CardState.STAND_OUT || card.state == Card.CardState.CHOOSE_STAND_OUT)
                top = LayoutMetrics.bottomY - standOutOffset;
            else
                top = LayoutMetrics.bottomY;
            // Rectangle tops follow the card's state, so hit tests match what is drawn.
            rectInfo.top = top;
            rectInfo.bottom = top + cardHeight;
            AssetLoader.drawCard(screen, left, top, card);
        }
    }


    /**
     * 拖拽的牌
     */
    private void drawFlyingCards() {
        // Rebuilds Card objects from the selector's FLY bytes and draws them one card height above
        // the last drag point, with x kept on screen.
        int x, y;
        byte[] flyCards = cardBoard.getCardBytes(Card.CardState.FLY);
        if (flyCards != null && flyCards.length > 0) {
            ArrayList<Card> liftingCards = new ArrayList<Card>();
            for (int i = 0; i < flyCards.length; i++) {
                liftingCards.add(Card.create(flyCards[i]));
            }
            x = touchDownX;
            y = touchDownY - AssetLoader.cardImage.height;
            // fix to canvas
            if (x < 0)
                x = 0;
            else if (x + AssetLoader.cardImage.width > LayoutMetrics.screenWidth) {
                x = LayoutMetrics.screenWidth - AssetLoader.cardImage.width;
            }
            AssetLoader.drawCards(screen, x, y, LayoutMetrics.screenWidth, liftingCards, false);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // Applies the same 800 ms floor as initialize; all other keys are ignored.
        if (key.equals("cardspeed")) {
            cardSpeed = prefs.getInt("cardspeed", 1500);
            if (cardSpeed < 800) {
                cardSpeed = 800;
            }
        }
    }


    private void updateHintSlide() {
        // The first call starts the 4000 ms timer, and the hint is shown once on the following
        // call.
        if (hintStartTime == -1) {
            hintStartTime = System.currentTimeMillis();
            hintShown = false;
        }
        else {
            long curTime = System.currentTimeMillis();
            // After 4000 ms the hint is hidden, and both the raised count and the time are stored,
            // so initialize's two-showing and one-day checks apply on the next start.
            if (curTime - hintStartTime >= 4000) {
                showHintSlide = false;
                hintShown = false;
                int showCount = prefs.getInt("hint_slide_card", 0);
                showCount++;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("hint_slide_card",showCount);
                editor.commit();
                editor.putLong("hint_slide_card_time",System.currentTimeMillis());
                editor.commit();
                GameHintManager.getInstance().hideSlideHint();
            }
            else if (!hintShown) {
                GameHintManager.getInstance().showSlideHint();
                hintShown = true;
            }
        }
    }

}
