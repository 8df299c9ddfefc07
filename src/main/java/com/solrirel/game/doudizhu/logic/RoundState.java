package com.solrirel.game.doudizhu.logic;

import java.util.ArrayList;
import java.util.List;

/**
 * getLastPlayType returns the pattern type stored by setLastPlayed, and getGameMode returns the
 * mode set by GameController.start.
 */
public class RoundState implements GameSnapshot
{
	GameMode gameType;
	GamePhase gameState;
	List<Card> bottomCards;
	List<Card> lastPlayedCards;
	int lastPlayType;
	
	/**
	 * lastPlayType stays 0 until reset or setLastPlayed runs.
	 */
	public RoundState()
	{
		gameState = GamePhase.NOT_START;
	}
	
	@Override
	public GameMode getGameMode() 
	{
		return gameType;
	}

	@Override
	public GamePhase getPhase() 
	{
		return gameState;
	}

	@Override
	public List<Card> getBottomCards() 
	{
		return bottomCards;
	}

	@Override
	public List<Card> getLastPlayed() 
	{
		return lastPlayedCards;
	}

	@Override
	public int getLastPlayType() 
	{
		return lastPlayType;
	}

	/**
	 * Resets the state for a new game.
	 */
	public void reset()
	{
		gameState = GamePhase.NOT_START;
		bottomCards = null;
		lastPlayedCards = null;
		// 100 is the value CardSelector treats as no valid pattern, so this means nothing is on
		// the table.
		lastPlayType = 100;
	}
	
	/**
	 * Marks phase as game start.
	 */
	public void setGameStart()
	{
		gameState = GamePhase.GAME_START;
	}
	
	/**
	 * Marks phase as start playing and records the bottom cards.
	 */
	public void startPlaying(byte[] bytes)
	{
		// Throws on a null array; replaces any earlier hand with fresh NORMAL cards.
		gameState = GamePhase.START_PLAYING;
		bottomCards = new ArrayList<Card>();
		for (int i = 0; i < bytes.length; i++)
		{
			bottomCards.add(Card.create(bytes[i]));
		}
	}	
	
	/**
	 * Marks phase as game end.
	 */
	public void setGameEnd()
	{
		// Keeps bottomCards, so they stay readable after the game ends.
		lastPlayedCards = null;
		lastPlayType = 100;		
		gameState = GamePhase.GAME_END;
	}	
	
	/**
	 * Marks phase as game exit.
	 */
	public void setGameExitEnd()
	{
		lastPlayedCards = null;
		lastPlayType = 100;				
		gameState = GamePhase.GAME_EXIT_END;
	}	
	
	/**
	 * Marks phase as not start and clears the cards.
	 */
	public void clearRound()
	{
		gameState = GamePhase.NOT_START;
		bottomCards = null;
		lastPlayedCards = null;
		lastPlayType = 100;
	}
	
	/**
	 * Stores a new set of played cards and their pattern type.
	 */
	public void setLastPlayed(byte[] bytes, int type)
	{
		// A new list each time, so a list passed out earlier keeps the previous play.
		lastPlayedCards = new ArrayList<Card>();
		for (int i = 0; i < bytes.length; i++)
		{
			lastPlayedCards.add(Card.create(bytes[i]));
		}
		lastPlayType = type;
	}	
}
