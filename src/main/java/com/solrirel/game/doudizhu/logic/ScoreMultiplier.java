/*
 * Keeps the round's score multiplier for the table. The value is 0 until initBaseScore or the
 * first apply sets a base of 15, and each later event multiplies it by its factor: 2 for grabbing
 * landlord, a bomb, spring or a two-fold show, and 3 or 5 for the larger shows. takeNewFactor
 * hands the latest factor to a reader once. For example, calling gives 15, grabbing 30 and a bomb
 * 60; takeNewFactor then returns 2, and 0 afterwards.
 */
package com.solrirel.game.doudizhu.logic;

import android.app.Activity;

import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.UtilImpl;

public class ScoreMultiplier implements Multiplier
{
	private int multiplier;
	private int lastFactor;
	private boolean hasPendingScore;
    
    public ScoreMultiplier()
    {

        // Checks nativeCheck1 on the hint manager activity's package name and calls pingHandler
        // when the result differs from the fixed value; any exception is caught and ignored, so
        // construction still completes.
        try
        {
            GameHintManager hintManager = GameHintManager.getInstance();
            if(hintManager!=null)
            {
                Activity activity=hintManager.getActivity();
                if(new UtilImpl().nativeCheck1(activity.getPackageName())!=1980)
                {
                    GameHintManager.getInstance().pingHandler();
                }
            }
        }
        catch (Exception e)
        {
        }

    }

    /**
     * Clears the running multiplier and any unread factor. lastFactor is kept, but takeNewFactor
     * ignores it until the next apply.
     */
    public void reset()
	{
		multiplier = 0;
		hasPendingScore = false;
	}
	
	/**
	 * Does not flag a new factor, and repeated calls keep the existing value.
	 */
	public void initBaseScore()
	{
		if (multiplier == 0)
		{
			multiplier = 15;
		}
	}
	
	public void onSpecialCard(int pattern)
	{
		// bomb patterns
		switch (pattern)
		{
		case 12:
		case 13:
			apply(MultiplierEvent.CARD_BOMB);
			break;
		}
	}
	
	/**
	 * Other counts, such as 1, leave the multiplier unchanged.
	 */
	public void onShowCard(int num)
	{
		if (num == 5)
		{
			apply(MultiplierEvent.SHOW_CARD_5);
		}
		else if (num == 3)
		{
			apply(MultiplierEvent.SHOW_CARD_3);
		}
		else if (num == 2)
		{
			apply(MultiplierEvent.SHOW_CARD_2);
		}
	}	
	
	public void apply(MultiplierEvent event)
	{
		if (multiplier == 0)
		{
			multiplier = 15;
		}
		
		lastFactor = factorFor(event);
		multiplier *= lastFactor;
		// Marks lastFactor as unread so takeNewFactor reports it exactly once.
		hasPendingScore = true;
	}
	
	private int factorFor(MultiplierEvent event)
	{
		int factor;
		switch (event)
		{
		case LAND_LORD:
			factor = 2;
			break;
		case CARD_BOMB:
			factor = 2;
			break;		
		case SHOW_CARD_5:
			factor = 5;
			break;
		case SHOW_CARD_3:
			factor = 3;
			break;
		case SHOW_CARD_2:
			factor = 2;
			break;
		case SPRING:
			factor = 2;
			break;				
		default:
			factor = 1;
			break;
		}
		return factor;
	}
	
	public static enum MultiplierEvent
	{
		LAND_LORD,
		CARD_BOMB, 
		SPRING,     
		SHOW_CARD_5,
		SHOW_CARD_3,
		SHOW_CARD_2;
	}
	
	@Override
	public int getMultiplier()
	{
		return multiplier;
	}
	
	@Override
	public int takeNewFactor()
	{
	    int pendingScore = 0;
		if (hasPendingScore)
		{
            pendingScore = lastFactor;
            hasPendingScore = false;
		}
		return pendingScore;
	}
}
