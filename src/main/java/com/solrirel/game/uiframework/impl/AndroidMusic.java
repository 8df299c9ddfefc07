/*
 * Wraps one MediaPlayer that is prepared synchronously from an asset descriptor. The constructor
 * closes the descriptor once preparation succeeds and turns any failure into an unchecked
 * exception. play and the completion callback share the prepared flag under the same lock.
 */
package com.solrirel.game.uiframework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.solrirel.game.uiframework.Music;

import java.io.IOException;

public class AndroidMusic implements MediaPlayer.OnCompletionListener, Music {
	private MediaPlayer player;
    private boolean prepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        try {
            player = new MediaPlayer();
            // The offset and length select just this asset's bytes inside the packaged file the
            // descriptor points to.
            player.setDataSource(assetDescriptor.getFileDescriptor(),
            		assetDescriptor.getStartOffset(),
            		assetDescriptor.getLength());
            player.prepare();
            assetDescriptor.close();
            prepared  = true;
            // The completion listener is registered only after preparation has succeeded.
            player.setOnCompletionListener(this);
        } catch (Exception ex) {
            throw new RuntimeException();
        }
    }

    @Override
    public void play() {
        synchronized (this) {
        	// After playback completes, prepared is false, so play stops the player and prepares it
        	// again before starting.
        	if (!prepared) {
        		try {
        			this.player.stop();
					this.player.prepare();
					prepared = true;
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        	
        	this.player.start();
        }
    }

    @Override
    public void stop() {
    	// Pausing and seeking to 0 rewinds the track while keeping the player prepared, so a later
    	// play or resume starts from the beginning.
    	this.player.pause();
    	this.player.seekTo(0);
    }

    @Override
    public void resume() {
    	this.player.start();
    }

    @Override
    public void pause() {
        // After playback completes, prepared is false, so pause does nothing at that point.
        if (prepared && this.player.isPlaying())
        	this.player.pause();
    }

    @Override
    public void setLooping(boolean looping) {
    	this.player.setLooping(looping);
    }

    @Override
    public void dispose() {
        // The player is stopped only while it is playing, then released; it must not be used after
        // this.
        if (this.player.isPlaying())
        	this.player.stop();
        this.player.release();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        synchronized (this) {
            this.prepared = false;
        }
    }

}
