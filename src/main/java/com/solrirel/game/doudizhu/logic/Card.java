/*
 * Wraps one byte card code in a mutable object that caches the face, rank and suit name decoded
 * through CardRules, plus a selection state that CardSelector rewrites during touch handling;
 * toBytes turns a list back into the raw codes used by the rules and the table client.
 */
package com.solrirel.game.doudizhu.logic;

import com.solrirel.game.doudizhu.card.CardRules;

import java.util.List;

public class Card
{

    public static Card create(byte cardValue)
    {
        Card card = new Card();
        card.cardValue = cardValue;
        byte type = CardRules.getSuitBits(cardValue);
        card.face = CardRules.getFace(cardValue);
        card.rank = CardRules.getRank(cardValue);
        // Suit bits other than 0, 16, 32 or 48 leave suitName null.
        if(type==0)
        {
            card.suitName="square";
        }
        else if(type==16)
        {
            card.suitName="grass";
        }
        else if(type==32)
        {
            card.suitName="heart";
        }
        else if(type==48)
        {
            card.suitName="peach";
        }
        card.state = CardState.NORMAL;
        return card;
    }

	
	public static enum CardState 
	{
		NORMAL,
		CHOOSE_NORMAL_DOWN, CHOOSE_NORMAL, STAND_OUT, CHOOSE_STAND_OUT, FLY;
	}

	public byte cardValue;
	public int face;
	public int rank;
	public String suitName;
	public CardState state;
	
	/**
	 * The result keeps list order, so element i is the code of card i.
	 */
	public static byte[] toBytes(List<Card> cards) 
	{
		byte[] res = new byte[cards.size()];
		for (int i = 0; i < cards.size(); i++) 
		{
			res[i] = cards.get(i).cardValue;
		}
		return res;
	}
}
