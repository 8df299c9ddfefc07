/*
 * A contract only: touch callbacks take framework TouchEvents, layoutCards receives rectangles
 * alongside the cards, and getCardBytes answers as raw bytes rather than Card objects.
 */
package com.solrirel.game.doudizhu.logic;

import android.graphics.Rect;

import com.solrirel.game.uiframework.Input;

import java.util.List;

/**
 * Touch-driven selection and highlighting of hand cards. getCardBytes reports the cards that are
 * in the given state.
 */
public interface HandCardSelector {

    void setCardStates(List<Card> cards, Card.CardState state);

    void layoutCards(List<Rect> rects, List<Card> cards);

    boolean canSend();

    boolean onPress(Input.TouchEvent event);

    byte[] getCardBytes(Card.CardState state);

    void onMove(Input.TouchEvent event);

    boolean hasRaisedCards();

    void onRelease(Input.TouchEvent event);
}
