/*
 * Implements Audio using a SoundPool for short effects and a MediaPlayer-backed AndroidMusic for
 * tracks, both read from the app's assets. setLoadListener must be called before newSound or
 * dispose, because it creates the SoundPool. Each finished load is passed to the listener with its
 * sample id. An asset that fails to open yields null instead of an exception.
 */
package com.solrirel.game.uiframework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solrirel.game.uiframework.Audio;
import com.solrirel.game.uiframework.Music;
import com.solrirel.game.uiframework.Sound;

import java.io.IOException;

public class AndroidAudio implements SoundPool.OnLoadCompleteListener, Audio {
	private AssetManager assets;
    private SoundPool soundPool;
    private AudioLoadListener loadListener;

    public AndroidAudio(AssetManager assets) {
        this.assets = assets;
    }
    
    @Override
    public void setLoadListener(AudioLoadListener listener) {
    	this.loadListener = listener;
    	// Each call builds a new pool of up to 100 simultaneous streams and replaces any earlier
    	// pool.
    	this.soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
    	this.soundPool.setOnLoadCompleteListener(this);
    }

    @Override
    public void dispose () {
        soundPool.release();
    }

    @Override
    public Music newMusic(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            // AndroidMusic takes over the descriptor and closes it once preparation succeeds.
            return new AndroidMusic(assetDescriptor);
        } catch (IOException ex) {
            return null;
        }
    }

    @Override
    public Sound newSound(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            int soundId = soundPool.load(assetDescriptor, 0);
            assetDescriptor.close();
            return new AndroidSound(soundPool, soundId);
        } catch (IOException ex) {
        }
        return null;
    }

	@Override
	public void onLoadComplete(SoundPool sp, int sampleId, int status) {
		// Every completion is forwarded to the listener, whatever its status.
		loadListener.onLoaded(sampleId);
	}
}
