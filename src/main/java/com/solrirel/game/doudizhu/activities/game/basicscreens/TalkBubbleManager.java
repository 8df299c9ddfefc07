/*
 * Keeps one talk bubble per string key, dismissing any earlier bubble under the same key, and
 * schedules each bubble's dismissal five seconds after it is created. showBubble returns a bubble
 * that is not yet showing, so the caller must display it with one of its show methods. The map
 * entry is removed either by the popup's dismiss listener or by the timeout on the main-thread
 * handler. Both check identity, so a callback for an old bubble never removes its replacement.
 * Everything is cleared when the game host leaves the WiFi multiplayer screen.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.PopupWindow;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHost;

import java.util.ArrayList;
import java.util.HashMap;

public class TalkBubbleManager {
    private Context context;
    private HashMap<String, TalkBubble> bubbles = new HashMap<String, TalkBubble>();
    private GameModeListener modeListener = new GameModeListener();
    // dismisses a bubble once its timeout message arrives, unless it was already replaced
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                BubbleEntry entry = (BubbleEntry) msg.obj;
                TalkBubble bubble = bubbles.get(entry.key);
                if (bubble == entry.bubble) {
                    bubble.dismiss();
                    bubbles.remove(entry.key);
                }
            }
        }
    };

    public TalkBubbleManager(Context context) {
        this.context = context;
        GameHost.getInstance().addListener(modeListener);
    }

    public void clearAll() {
        // Over a copy: each dismiss runs the bubble's listener, which removes it from the map.
        for (TalkBubble bubble : new ArrayList<TalkBubble>(bubbles.values())) {
            bubble.dismiss();
        }
        // Also drops entries whose listener never ran. Timeout messages still queued find no
        // matching bubble when they arrive, so they do nothing.
        bubbles.clear();
    }

    public TalkBubble showBubble(String key) {
        TalkBubble bubble = new TalkBubble(context, R.layout.multi_game_user_talk_bubble);
        // The old bubble is dismissed before the new one is stored, so its listener still finds it
        // under the key and removes it; the put then installs the new bubble.
        TalkBubble old = bubbles.get(key);
        if (old != null) {
            old.dismiss();
        }
        bubbles.put(key, bubble);

        BubbleEntry entry = new BubbleEntry();
        entry.key = key;
        entry.bubble = bubble;
        handler.sendMessageDelayed(handler.obtainMessage(1, entry), 5 * 1000);

        DismissListener listener = new DismissListener();
        listener.key = key;
        listener.bubble = bubble;
        bubble.popup.setOnDismissListener(listener);
        return bubble;
    }

    private class DismissListener implements PopupWindow.OnDismissListener {
        String key;
        TalkBubble bubble;

        @Override
        public void onDismiss() {
            TalkBubble b = bubbles.get(key);
            if (bubble == b) {
                bubbles.remove(key);
            }
        }
    }

    private class BubbleEntry {
        String key;
        TalkBubble bubble;
    }

    private class GameModeListener extends GameHost.ScreenAdapter {
        @Override
        public void onStateLeave(GameHost.ScreenType oldMode, GameHost.ScreenType newMode) {
            if (oldMode == GameHost.ScreenType.WIFI_MULTI_GAME) {
                clearAll();
            }
        }
    }
}
