/*
 * Sets up the frame buffer, the subsystems and a wake lock in onCreate. It holds the wake lock
 * only while resumed and switches screens on request. Screens draw into mFrameBuffer through
 * graphics. Touch coordinates are scaled from display pixels to frame-buffer pixels. mRenderView
 * must be set by the time initContentView returns, because input is attached to it immediately
 * afterwards.
 */
package com.solrirel.game.uiframework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import com.solrirel.game.uiframework.Audio;
import com.solrirel.game.uiframework.DisplayInfo;
import com.solrirel.game.uiframework.FileIO;
import com.solrirel.game.uiframework.Game;
import com.solrirel.game.uiframework.Graphics;
import com.solrirel.game.uiframework.Input;
import com.solrirel.game.uiframework.Screen;

/**
 * Base activity that builds a landscape-sized frame buffer, graphics, audio and input, and holds
 * the current screen. Subclasses set mRenderView in initContentView.
 */
public abstract class JuneGame extends Activity implements Game, Input.KeyListener {	
	protected Bitmap mFrameBuffer;
	protected GameFastRenderView mRenderView;
	protected int mFrameBufferWidth;
	protected int mFrameBufferHeight;
	protected Screen mScreen;
	
	private Graphics graphics;
    private Audio audio;
    private Input input;
    private FileIO fileIO;
    private PowerManager.WakeLock wakeLock;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	DisplayInfo displayInfo = DisplayInfo.getInstance();
    	displayInfo.update(this);
    	
    	// The frame buffer is always landscape: its width is the long side and its height is the
    	// short side.
    	mFrameBufferWidth = displayInfo.getLongSide();
        mFrameBufferHeight = displayInfo.getShortSide();
        mFrameBuffer = Bitmap.createBitmap(mFrameBufferWidth, mFrameBufferHeight, Bitmap.Config.ARGB_8888);
        // These are ratios from display pixels to frame-buffer pixels. On a landscape display both
        // are 1. A 720x1280 portrait display gives scaleX 1280/720 ≈ 1.78 and scaleY 720/1280 =
        // 0.5625.
        float scaleX = (float) mFrameBufferWidth / getWindowManager().getDefaultDisplay().getWidth();
        float scaleY = (float) mFrameBufferHeight / getWindowManager().getDefaultDisplay().getHeight();
        // AndroidInput, created below, registers its key and touch handlers on the view this sets
        // up.
        initContentView();
        graphics = new AndroidGraphics(mFrameBuffer);
        
        fileIO = new AndroidFileIO(getAssets());
        // The hardware volume keys then adjust the music stream that sounds play on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audio = new AndroidAudio(getApplicationContext().getAssets());
        input = new AndroidInput(getApplicationContext(), mRenderView, this, scaleX, scaleY);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired in onResume and released in onPause, so the screen stays on only while the
        // activity is in the foreground.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "JuneGame");
    }
    
    protected abstract void initContentView(); 

    @Override
    public void onResume() {
        super.onResume();
        wakeLock.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        wakeLock.release();
    }
    
    @Override
    public void onDestroy() {
    	// Frees the bitmap's pixels; nothing may draw into it afterwards.
    	mFrameBuffer.recycle();
    	super.onDestroy();
    }
	
	@Override
	public Input getInput (){
		return input;
	}
	
	public FileIO getFileIO() {
        return fileIO;
    }
	
	@Override
	public Graphics getGraphics (){
		return graphics;
	}
	
	public Audio getAudio() {
        return audio;
    }
	
	/**
	 * screen must not be null. The outgoing screen is paused and disposed before the new one
	 * resumes and runs one zero-length update. mScreen is assigned last, so getCurrentScreen
	 * returns the old screen until the new one is ready.
	 */
	public void setScreen(Screen screen) {
        if (mScreen != null){
        	mScreen.pause();
        	mScreen.dispose();
        }
        screen.resume();
        screen.update(0);
        mScreen = screen;
    }
	
	public Screen getCurrentScreen() {
        return mScreen;
    }
	
	public View getSurfaceView() {
		return mRenderView;
	}
}
