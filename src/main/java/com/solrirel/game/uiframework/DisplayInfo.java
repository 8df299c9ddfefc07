/*
 * Keeps one shared record of the screen size, normalized to landscape, together with a size bucket
 * and a matching density. update reads the default display and puts the long side first. It then
 * picks the largest ScreenSize whose limits the screen reaches and reads an integer resource. The
 * getters return those values until the next update. Before the first update the numbers are zero
 * and screenSize is null.
 */
package com.solrirel.game.uiframework;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayInfo {
	private int longSide;
	private int shortSide;
	private int densityDpi;
	private int resourceDpi;
	private ScreenSize screenSize;
	private static DisplayInfo instance;
	
	/**
	 * Creates the single instance on first use. The method is synchronized so that concurrent
	 * first calls share one object.
	 */
	public static synchronized DisplayInfo getInstance() {
		if (instance == null) {
			instance = new DisplayInfo();
		}
		return instance;
	}
	
	public void update(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        	longSide = display.getHeight();
        	shortSide = display.getWidth();
        } else {
        	longSide = display.getWidth();
        	shortSide = display.getHeight();
        }
        
        // The orientation setting and the size the display reports can disagree, so this swap
        // makes longSide at least shortSide in every case.
        if (longSide < shortSide) {
        	int temp = longSide;
        	longSide = shortSide;
        	shortSide = temp;
        }
        
        // The buckets narrow from the largest, and a screen drops a level only when both sides are
        // under that level's limits. A 1280x720 screen fails 1280 < 1180, so it gets SIZE1280720
        // and DENSITY_XHIGH. An 800x480 screen fails 480 < 480, so it gets SIZE800480.
        if (shortSide < 1000 && longSide < 1800) {
        	if (shortSide < 800 && longSide < 1180) {
        		if (shortSide < 480 && longSide < 800) {
        			if (shortSide < 320 && longSide < 480) {
        				screenSize = ScreenSize.SIZE320240;
    	        		densityDpi = DisplayMetrics.DENSITY_LOW;
        			} else {
        				screenSize = ScreenSize.SIZE480320;
    	        		densityDpi = DisplayMetrics.DENSITY_MEDIUM;
        			}
        		} else {
        			screenSize = ScreenSize.SIZE800480;
    	        	densityDpi = DisplayMetrics.DENSITY_HIGH;
        		}
        	} else {
        		screenSize = ScreenSize.SIZE1280720;
	        	densityDpi = DisplayMetrics.DENSITY_XHIGH;
        	}
        } else {
        	screenSize = ScreenSize.SIZE19201080;
	        densityDpi = DisplayMetrics.DENSITY_XXHIGH;
        }
        // Reads the integer resource named by ResIds.Dimens.dpi from the app's resources. It is
        // separate from densityDpi, which the thresholds above choose.
        resourceDpi = context.getResources().getInteger(ResIds.Dimens.dpi);
	}
	
	/**
	 * Both overloads build the same asset path, whatever size was detected. For example, "button"
	 * gives "1280720/button.png".
	 */
	public String getImagePath(String filename) {
		return "1280720/" + filename + ".png";
	}
	
	public String getImagePath(String filename, ScreenSize screenSize) {
		return "1280720/" + filename + ".png";
	}
	
	public int getLongSide() {
		return longSide;
	}
	
	public int getDensityDpi() {
		return densityDpi;
	}
	
	public int getResourceDpi() {
		return resourceDpi;
	}
	
	public int getShortSide() {
		return shortSide;
	}
	
	public ScreenSize getScreenSize() {
		return screenSize;
	}
	
	/**
	 * Maps the bucket to a reference long side. SIZE1280720 gives 1280 and SIZE480320 gives 480.
	 * Every other bucket, SIZE19201080 and SIZE320240 included, gives 800.
	 */
	public int getBaseLongSide() {
		int baseLongSide;
		switch (screenSize) {
		case SIZE1280720:
			baseLongSide = 1280;
			break;
			
		case SIZE480320:
			baseLongSide = 480;
			break;
		default:
			baseLongSide = 800;
			break;
		}
		return baseLongSide;
	}
}
