/*
 * Turns touches on the player's hand into per-card states and decides whether the raised cards
 * make a legal play. GameController calls attach once, layoutCards supplies hit rectangles
 * parallel to the cards, setPhase passes the host seat's status each turn, and setLastCards passes
 * the latest table play. A press marks touched cards as chosen, and a drag extends the choice; a
 * swipe above the play area turns chosen and raised cards into FLY. Release then sends the FLY
 * cards through the controller's channel, returns them to STAND_OUT, or commits the choice. States
 * live on the shared Card objects, so the caller's list changes in place.
 */
package com.solrirel.game.doudizhu.logic;

import android.graphics.Rect;

import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.uiframework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class CardSelector implements HandCardSelector
{
    private Rect playArea;
    private List<Rect> cardRects;
    private HintFinder hintFinder = new HintFinder();
    /**
     * Set once a swipe has turned cards into FLY; while set, onMove stops choosing new cards, and
     * onRelease either restores or sends the flying ones.
     */
    private boolean flyPending;
    /**
     * Set when the user lowers a raised card; it stops automatic hint marking until the phase
     * changes.
     */
    private boolean hintsOff;
    private State phase;
    private List<Card> cards;
    private List<Card> lastCards;
    private GameController controller;
    private com.solrirel.game.doudizhu.activities.game.GameController activity;


    /**
     * Resets only on a real change, so calling it every turn with the same status keeps the hint
     * progress and hintsOff for that phase.
     */
    public void setPhase(State phase) 
    {
        if (phase != this.phase) 
        {
            hintsOff = false;
            hintFinder.resetHint();
            hintFinder.setResponseState(phase);
            this.phase = phase;
        }
    }

    private boolean isPlayPhase() 
    {
        return phase != null
                && (phase == State.NEED_RESPONSE_CARDS
                || phase == State.NEED_SEND_OUT_CARDS || phase == State.DIZHU_NEED_SEND_FIRST_CARDS);
    }

    /**
     * Index i of cardRects must be the rectangle of card i, so lists of differing sizes disable
     * all touch handling.
     */
    private boolean hasCardLayout() 
    {
        return cards != null && cardRects != null && playArea != null && cards.size() == cardRects.size();
    }

    public void attach(com.solrirel.game.doudizhu.activities.game.GameController activity, GameController controller)
    {
        this.controller = controller;
        this.activity = activity;
        // The area runs from LayoutMetrics.top to the screen bottom, with values read once here; a
        // press above it is ignored, and a swipe ending above it is the fly-out gesture.
        this.playArea = new Rect();
        playArea.left = 0;
        playArea.top = LayoutMetrics.top;
        playArea.right = LayoutMetrics.screenWidth;
        playArea.bottom = LayoutMetrics.screenHeight;
    }

    @Override
    public void layoutCards(List<Rect> cardRects, List<Card> cards) 
    {
        this.cardRects = cardRects;
        this.cards = cards;
        hintFinder.setHandCards(this.cards);
    }

    public void setLastCards(List<Card> lastCards) 
    {
        this.lastCards = lastCards;
        hintFinder.setLastCards(lastCards);
    }

    @Override
    public boolean onPress(TouchEvent event) 
    {
        // Clears fly state left by an earlier gesture, for example one released outside a play
        // phase, so it cannot block choosing in this one.
        flyPending = false;
        if (!isPlayPhase() || !hasCardLayout() || !playArea.contains(event.x, event.y))
        {
            return false;
        }
        // There is no break, so where rectangles overlap every card under the point is marked:
        // NORMAL becomes CHOOSE_NORMAL_DOWN, STAND_OUT becomes CHOOSE_STAND_OUT, and other states
        // are left alone.
        for (int i = 0; i < cardRects.size(); i++) 
        {
            Rect rect = cardRects.get(i);
            if (rect.contains(event.x, event.y)) 
            {
                Card card = cards.get(i);
                if (card.state == Card.CardState.NORMAL)
                {
                    card.state = Card.CardState.CHOOSE_NORMAL_DOWN;
                }
                else if (card.state == Card.CardState.STAND_OUT)
                {
                    card.state = Card.CardState.CHOOSE_STAND_OUT;
                }
            }
        }
        return true;
    }

    @Override
    public void onMove(TouchEvent event)
    {
        if (!isPlayPhase() || !hasCardLayout())
        {
            return;
        }
        // Cards dragged over become CHOOSE_NORMAL rather than the pressed card's
        // CHOOSE_NORMAL_DOWN; onRelease treats both alike.
        if (!flyPending) 
        {
            for (int i = 0; i < cardRects.size(); i++) 
            {
                Rect rect = cardRects.get(i);
                if (rect.contains(event.x, event.y)) 
                {
                    Card card = cards.get(i);
                    if (card.state == Card.CardState.NORMAL)
                    {
                        card.state = Card.CardState.CHOOSE_NORMAL;
                    }
                    else if (card.state == Card.CardState.STAND_OUT)
                    {
                        card.state = Card.CardState.CHOOSE_STAND_OUT;
                    }
                }
            }
        }
        // Every raised or chosen card flies; flyPending is set only if at least one such card
        // exists.
        if (event.swipeUp && event.y < playArea.top)
        {
            for (Card card : cards)
            {
                if (card.state == Card.CardState.STAND_OUT
                        || card.state == Card.CardState.CHOOSE_STAND_OUT
                        || card.state == Card.CardState.CHOOSE_NORMAL
                        || card.state == Card.CardState.CHOOSE_NORMAL_DOWN)
                {
                    flyPending = true;
                    card.state = Card.CardState.FLY;
                }
            }
        }
    }

    @Override
    public void onRelease(TouchEvent event)
    {
        if (!isPlayPhase() || !hasCardLayout())
        {
            return;
        }
        // Plays only if the fly set is a legal play in the current phase; the bytes go to the
        // table through PlayChannel.playCards.
        if (event.swipeUp && event.y < playArea.top && canFlyOut())
        {
            flyPending = false;
            controller.getGameCallback().playCards(getCardBytes(Card.CardState.FLY));
        }
        else if (flyPending)
        {
            // Either the release missed the top edge or the set is not legal, so every flying
            // card, including ones that were only chosen, is left raised as STAND_OUT.
            for (Card card : cards)
            {
                if (card.state == Card.CardState.FLY)
                {
                    card.state = Card.CardState.STAND_OUT;
                }
            }
            flyPending = false;
        }
        else 
        {
            // In the commit branch, chosen lowered cards rise and chosen raised cards drop,
            // toggling each touched card; for example, tapping a raised card leaves it NORMAL and
            // sets hintsOff. One select sound plays per changed card.
            List<Card> standOutList = new ArrayList<Card>();
            for (Card card : cards) 
            {
                if (card.state == Card.CardState.CHOOSE_NORMAL || card.state == Card.CardState.CHOOSE_NORMAL_DOWN)
                {
                    card.state = Card.CardState.STAND_OUT;
                    standOutList.add(card);
                    activity.playSelectCard();
                } 
                else if (card.state == Card.CardState.CHOOSE_STAND_OUT)
                {
                    card.state = Card.CardState.NORMAL;
                    hintsOff = true;
                    activity.playSelectCard();
                } 
                else if (card.state == Card.CardState.STAND_OUT)
                {
                    standOutList.add(card);
                }
            }

            // Hints fill out a partial selection only when the raised cards are not yet playable,
            // no hint has been marked in this phase, and the user has not lowered a card.
            if (!canSend() && standOutList.size() > 0 && !hintFinder.getHintFound() && !hintsOff)
            {
                hintFinder.markHints(standOutList);
            }
        }
    }

    @Override
    public boolean canSend()
    {
        // hasRaisedCards also counts CHOOSE_STAND_OUT, but only cards fully in STAND_OUT are
        // checked.
        if (phase == null || !hasRaisedCards())
        {
            return false;
        }
        List<Card> selectedCards = new ArrayList<Card>();
        for (Card card : cards)
        {
            if (card.state == Card.CardState.STAND_OUT) 
            {
                selectedCards.add(card);
            }
        }
        return isValidSelection(selectedCards);
    }

    private boolean canFlyOut()
    {
        // Only meaningful during a swipe that produced FLY cards.
        if (phase == null || !flyPending)
        {
            return false;
        }
        List<Card> selectedCards = new ArrayList<Card>();
        for (Card card : cards) 
        {
            if (card.state == Card.CardState.FLY)
            {
                selectedCards.add(card);
            }
        }
        return isValidSelection(selectedCards);
    }

    /**
     * Empty selections fail. A lead phase accepts any recognised pattern, and a response must beat
     * lastCards by CardRules.canBeat; a response with no lastCards, or any other phase, fails.
     */
    private boolean isValidSelection(List<Card> pendingCards) 
    {
        boolean validCards = false;
        if (pendingCards.size() == 0) 
        {
            return false;
        }

        byte[] standOutBytes = new byte[pendingCards.size()];
        for (int i = 0; i < standOutBytes.length; i++) 
        {
            standOutBytes[i] = pendingCards.get(i).cardValue;
        }
        if (phase == State.NEED_SEND_OUT_CARDS || phase == State.DIZHU_NEED_SEND_FIRST_CARDS)
        {
            // 100 marks a selection that forms no valid pattern
            if (CardRules.getPatternType(standOutBytes, standOutBytes.length) != 100) 
            {
                validCards = true;
            }
        }
        else if (phase == State.NEED_RESPONSE_CARDS && lastCards != null)
        {
            byte[] lastCardBytes = new byte[lastCards.size()];
            for (int i = 0; i < lastCards.size(); i++)
            {
                lastCardBytes[i] = lastCards.get(i).cardValue;
            }
            boolean canBeat = CardRules.canBeat(lastCardBytes, lastCardBytes.length, standOutBytes, standOutBytes.length);
            validCards = canBeat;
        }
        return validCards;
    }

    @Override
    public boolean hasRaisedCards() 
    {
        if (cards == null || cards.size() == 0) 
        {
        	return false;
        }

        for (Card card : cards) 
        {
            if (card.state == Card.CardState.STAND_OUT || card.state == Card.CardState.CHOOSE_STAND_OUT)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public byte[] getCardBytes(Card.CardState state) 
    {
        // Codes come out in hand order; with no matching card the array is empty.
        List<Card> selectedCards = new ArrayList<Card>();
        for (Card card : cards) 
        {
            if (card.state == state) 
            {
                selectedCards.add(card);
            }
        }
        byte[] selectedBytes = new byte[selectedCards.size()];
        for (int i = 0; i < selectedCards.size(); i++)
        {
            selectedBytes[i] = selectedCards.get(i).cardValue;
        }
        return selectedBytes;
    }

    public void resetCardStates()
    {
        for (Card card : cards)
        {
            card.state = Card.CardState.NORMAL;
        }
    }

    /**
     * For each code, raises the first card in hand with that value, whatever its state; a null
     * array, as suggestCards returns after passing, changes nothing.
     */
    public void markStandOut(byte[] bytes) 
    {
        if (bytes == null)
        {
            return;
        }
        for (int i = 0; i < bytes.length; i++)
        {
            for (Card card : cards) 
            {
                if (card.cardValue == bytes[i]) 
                {
                    card.state = Card.CardState.STAND_OUT;
                    break;
                }
            }
        }
    }

    /**
     * Matches the given cards to this hand by code only, and the first match wins; cards not in
     * the hand are skipped.
     */
    @Override
    public void setCardStates(List<Card> cards, Card.CardState state) 
    {
        if (cards == null || this.cards == null) 
        {
            return;
        }
        for (int i = 0; i < cards.size(); i++) 
        {
            for (Card card : this.cards) 
            {
                if (card.cardValue == cards.get(i).cardValue) 
                {
                    card.state = state;
                    break;
                }
            }
        }
    }
}
