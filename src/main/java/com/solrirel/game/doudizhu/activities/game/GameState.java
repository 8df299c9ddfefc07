/*
 * Every method that touches state is synchronized on the instance, so frame updates, lifecycle
 * calls and load callbacks don't interleave. init must run first, since play and playMusic use
 * audio and prefs. playMusic always builds the track for the current mood but starts it only when
 * audible, and resume later continues it once the holds allow.
 */
package com.solrirel.game.doudizhu.activities.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrirel.game.uiframework.Audio;
import com.solrirel.game.uiframework.Music;
import com.solrirel.game.uiframework.Sound;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's sounds: effects and voices from assets "sound/NAME.ogg" (voices under "sound/male/"
 * or "sound/female/"), and one music track at a time from "music/MOOD.ogg" (normal, exciting,
 * win, lose). Prefs "cardmusic" and "gamemusic" of the "game" file switch effects and music; a
 * missing asset is silent. A sound plays once it has loaded.
 * pause and resume come in pairs from two holders: the activity, paused until its first resume,
 * and a game, from its start to its end. The music plays with no hold, or under the game's hold
 * alone once the game's frames (update) have taken it over for the table's mood tracks.
 */
public class GameState implements Audio.AudioLoadListener {
    public enum Mood {
        NORMAL, WIN, LOSE, EXCITING
    }

    /** The music follows this mood at the next update after needsRefresh is set. */
    public Mood mood = Mood.NORMAL;
    public boolean needsRefresh;

    private Audio audio;
    private SharedPreferences prefs;
    private Music music;
    private boolean musicOn;
    /** pause calls not yet resumed. */
    private int holds = 1;
    /** The music is the table's: a game's frames have run under its hold. */
    private boolean tableMusic;
    private Map<String, Sound> sounds = new HashMap<String, Sound>();
    private Map<Integer, Sound> loading = new HashMap<Integer, Sound>();

    public synchronized void init(Audio audio, Context context) {
        this.audio = audio;
        prefs = context.getSharedPreferences("game", 0);
        audio.setLoadListener(this);
    }

    /** Starts the music of the current mood. */
    public synchronized void start() {
        playMusic();
    }

    public synchronized void pause() {
        holds++;
        if (music != null) {
            music.pause();
        }
    }

    public synchronized void resume() {
        // Clamped at zero so surplus resumes don't pile up; the next pause always brings holds
        // back to at least 1.
        holds = Math.max(0, holds - 1);
        if (tableMusic && holds == 0) {
            // The game has ended: the start screen's music comes back.
            tableMusic = false;
            mood = Mood.NORMAL;
            playMusic();
        } else if (audible() && music != null) {
            music.resume();
        }
    }

    private boolean audible() {
        // Examples: holds 0, nothing pausing, plays; holds 1 plays only table music, under the
        // game's hold; holds 2, a game with the activity paused, stays silent.
        return holds == 0 || (tableMusic && holds == 1);
    }

    /** Ends all sound; init must run again before further use. */
    public synchronized void release() {
        // The track is disposed before audio.dispose so it never outlives its backend, and
        // clearing loading drops any first plays still waiting.
        stopMusic();
        sounds.clear();
        loading.clear();
        audio.dispose();
    }

    /** Per frame of a game: changes the track when the mood or the music pref has changed. */
    public synchronized void update() {
        if (!tableMusic && holds == 1) {
            // The first frame of a game: its mood track takes over from the start screen's music.
            tableMusic = true;
            needsRefresh = true;
        }
        // musicOn holds the pref as read by the last playMusic, so switching gamemusic mid-game
        // starts or stops the track on the next frame.
        if (needsRefresh || musicOn != prefs.getBoolean("gamemusic", true)) {
            needsRefresh = false;
            playMusic();
        }
    }

    public synchronized void reset() {
        // Pending first plays are dropped: those sounds stay cached but won't play when onLoaded
        // reports them.
        loading.clear();
    }

    public void clearHint() {
    }

    public void playClick() {
        play("click");
    }

    public void playButton() {
        play("button");
    }

    public void playSelectCard() {
        play("select_card");
    }

    public void playDouble() {
        play("double");
    }

    /** A pass (the turn's timeout callback). */
    public void playPass(boolean female) {
        voice("pass", female);
    }

    public void playLandlord(boolean female) {
        voice("landlord", female);
    }

    public void playCallOrGrab(boolean call, boolean female) {
        voice(call ? "call_landlord" : "grab_landlord", female);
    }

    public void playNoCallOrNoGrab(boolean noCall, boolean female) {
        voice(noCall ? "no_call" : "no_grab", female);
    }

    public void playBoost(boolean female) {
        voice("boost", female);
    }

    public void playSingle(int face, boolean female) {
        // The face becomes part of the asset name, e.g. face 5 with a female voice loads
        // "sound/female/single_5.ogg".
        voice("single_" + face, female);
    }

    public void playPair(int face, boolean female) {
        voice("pair_" + face, female);
    }

    public void playTriple(int face, boolean female) {
        voice("triple_" + face, female);
    }

    public void playBomb(boolean female) {
        // Both the voice and the effect of the same name play, from "sound/male/bomb.ogg" or its
        // female twin and "sound/bomb.ogg".
        voice("bomb", female);
        play("bomb");
    }

    public void playStraight(boolean female) {
        voice("straight", female);
    }

    public void playPairStraight(boolean female) {
        voice("pair_straight", female);
    }

    public void playTripleStraight(boolean female) {
        voice("plane", female);
        play("plane");
    }

    public void playTripleWithKicker(boolean female) {
        voice("triple_with_kicker", female);
    }

    public void playFourWithSingles(boolean female) {
        voice("four_with_two", female);
    }

    public void playFourWithPairs(boolean female) {
        voice("four_with_two_pairs", female);
    }

    public void playRocket(boolean female) {
        voice("rocket", female);
        play("rocket");
    }

    public void playTwoCardsLeft(boolean female) {
        voice("two_cards_left", female);
    }

    public void playOneCardLeft(boolean female) {
        voice("one_card_left", female);
    }

    private void voice(String name, boolean female) {
        // Voices go through play's cache under their folder path, so male and female versions are
        // separate entries.
        play((female ? "female/" : "male/") + name);
    }

    private synchronized void play(String name) {
        // cardmusic is read on every call, so switching effects off silences voices too, at once.
        if (audio == null || !prefs.getBoolean("cardmusic", true)) {
            return;
        }
        Sound sound = sounds.get(name);
        if (sound == null) {
            sound = audio.newSound("sound/" + name + ".ogg");
            if (sound == null) {
                return;
            }
            sounds.put(name, sound);
            // First use: it plays when loading completes.
            loading.put(sound.getId(), sound);
            return;
        }
        sound.play(1.0f);
    }

    @Override
    public synchronized void onLoaded(int soundId) {
        // remove makes each pending sound play at most once; unknown ids, such as those dropped by
        // reset, are ignored.
        Sound sound = loading.remove(soundId);
        if (sound != null) {
            sound.play(1.0f);
        }
    }

    private void playMusic() {
        // Any old track is disposed first, so at most one Music exists; with gamemusic off, music
        // stays null and pause and resume skip it.
        stopMusic();
        musicOn = prefs.getBoolean("gamemusic", true);
        if (!musicOn) {
            return;
        }
        // e.g. Mood.EXCITING loads "music/exciting.ogg".
        music = audio.newMusic("music/" + mood.name().toLowerCase() + ".ogg");
        if (music != null) {
            // The normal and exciting tracks loop; win and lose play once.
            music.setLooping(mood == Mood.NORMAL || mood == Mood.EXCITING);
            if (audible()) {
                music.play();
            }
        }
    }

    private void stopMusic() {
        if (music != null) {
            music.stop();
            music.dispose();
            music = null;
        }
    }
}
