package com.solrirel.game.doudizhu.logic;

import android.graphics.Rect;

import com.solrirel.game.uiframework.Input;

import java.util.List;

/**
 * Touch-driven selection and highlighting of hand cards. getCardBytes reports the cards that are
 * in the given state.
 */
public interface CardSelector2 {

    void setHandCards(List<Card> cards, Card.CardState state);

    void layoutCards(List<Rect> rects, List<Card> cards);

    boolean canSelect();

    boolean selectCard(Input.TouchEvent event);

    byte[] getCardBytes(Card.CardState state);

    void deselectCard(Input.TouchEvent event);

    boolean isSelecting();

    void highlightCard(Input.TouchEvent event);
}
