/*
 * Plays a SoundPool sample at equal left and right volume, normal rate and no loop. It keeps the
 * latest stream id so that stop can halt that stream.
 */
package com.solrirel.game.uiframework.impl;

import android.media.SoundPool;

import com.solrirel.game.uiframework.Sound;

public class AndroidSound implements Sound {
	private SoundPool soundPool;
    private int soundId;
    /**
     * -1 means no stream is known. stop resets the field to -1 after stopping.
     */
    private int streamId = -1;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public void play(float volume) {
    	// Only the newest stream id is kept, so stop halts just the most recent playback.
    	streamId = soundPool.play(this.soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void stop() {
    	if (streamId != -1) {
	    	soundPool.stop(streamId);
	    	streamId = -1;
    	}
    }
    
    @Override
    public int getId() {
    	return soundId;
    }
}
