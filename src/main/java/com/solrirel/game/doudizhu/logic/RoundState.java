package com.solrirel.game.doudizhu.logic;

import java.util.ArrayList;
import java.util.List;

/**
 * The getters expose fields under other names. getCurrentIndex returns the pattern type stored by
 * setLastPlayed, and getLocalPlayer returns the mode set by GameController.start.
 */
public class RoundState implements GameSnapshot
{
	GameMode gameType;
	GamePhase gameState;
	List<Card> handCards;
	List<Card> lastPlayedCards;
	int minScore;
	
	/**
	 * minScore stays 0 until reset or setLastPlayed runs.
	 */
	public RoundState()
	{
		gameState = GamePhase.NOT_START;
	}
	
	@Override
	public GameMode getLocalPlayer() 
	{
		return gameType;
	}

	@Override
	public GamePhase getPhase() 
	{
		return gameState;
	}

	@Override
	public List<Card> getPlayers() 
	{
		return handCards;
	}

	@Override
	public List<Card> getLastPlayed() 
	{
		return lastPlayedCards;
	}

	@Override
	public int getCurrentIndex() 
	{
		return minScore;
	}

	/**
	 * Resets the state for a new game.
	 */
	public void reset()
	{
		gameState = GamePhase.NOT_START;
		handCards = null;
		lastPlayedCards = null;
		// 100 is the value CardSelector treats as no valid pattern, so this means nothing is on
		// the table.
		minScore = 100;
	}
	
	/**
	 * Marks phase as game start.
	 */
	public void setGameStart()
	{
		gameState = GamePhase.GAME_START;
	}
	
	/**
	 * Marks phase as start playing and records cards.
	 */
	public void startPlaying(byte[] bytes)
	{
		// Throws on a null array; replaces any earlier hand with fresh NORMAL cards.
		gameState = GamePhase.START_PLAYING;
		handCards = new ArrayList<Card>();
		for (int i = 0; i < bytes.length; i++)
		{
			handCards.add(Card.create(bytes[i]));
		}
	}	
	
	/**
	 * Marks phase as game end.
	 */
	public void setGameEnd()
	{
		// Keeps handCards, so the final hand stays readable after the game ends.
		lastPlayedCards = null;
		minScore = 100;		
		gameState = GamePhase.GAME_END;
	}	
	
	/**
	 * Marks phase as game exit.
	 */
	public void setGameExitEnd()
	{
		lastPlayedCards = null;
		minScore = 100;				
		gameState = GamePhase.GAME_EXIT_END;
	}	
	
	/**
	 * Marks phase as not start and clears the cards.
	 */
	public void clearRound()
	{
		gameState = GamePhase.NOT_START;
		handCards = null;
		lastPlayedCards = null;
		minScore = 100;
	}
	
	/**
	 * Stores a new set of played cards and their pattern type.
	 */
	public void setLastPlayed(byte[] bytes, int score)
	{
		// A new list each time, so a list passed out earlier keeps the previous play.
		lastPlayedCards = new ArrayList<Card>();
		for (int i = 0; i < bytes.length; i++)
		{
			lastPlayedCards.add(Card.create(bytes[i]));
		}
		minScore = score;
	}	
}
