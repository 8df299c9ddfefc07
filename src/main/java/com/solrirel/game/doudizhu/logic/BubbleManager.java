/*
 * Shows a timed chat bubble for the seat that speaks, keeps a log of chat messages, and lets the
 * chat popup send through the player client. showBubble logs the message at once and posts the
 * bubble work to the main looper. There the seat's old bubble is dismissed, a new one is shown,
 * and a delayed message dismisses it after five seconds. A DismissListener clears the seat field
 * when its own bubble closes, and a watcher registered in the constructor drops all bubbles, the
 * popup and the log when the GAMING screen is left.
 */
package com.solrirel.game.doudizhu.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessageSender;
import com.solrirel.game.doudizhu.activities.game.basicscreens.TalkBubble;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.GameCallback;
import com.solrirel.game.doudizhu.client.PlayerClient;

import java.util.ArrayList;
import java.util.List;

public class BubbleManager implements MessageSender {

    private PlayerClient client;

    private MessagePopup chatPopup;

    private TalkBubble hostBubble;
    private TalkBubble player1Bubble;
    private TalkBubble player2Bubble;
    /**
     * Every message passed to showBubble is appended, whatever its seat; only clearBubbles empties
     * it.
     */
    private ArrayList<MessagePopup.ChatMessage> messages = new ArrayList<MessagePopup.ChatMessage>();
    /**
     * Recomputed on each showBubble call and read by the posted Runnable when it runs, so a
     * Runnable sees the latest call's values.
     */
    private int sideBubbleX;
    private int bubbleX;
    private int bubbleY;

    /**
     * A message with what 1 carries the bubble it should dismiss, so a timer started for a bubble
     * that was later replaced targets that old object, not the seat's current bubble.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                TalkBubble bubble = (TalkBubble) msg.obj;
                if (bubble != null) {
                    bubble.dismiss();
                }
            }
        }
    };
    private Context context;

    public BubbleManager(Context context) {
        this.context = context;
        chatPopup = new MessagePopup(context);
        GameHost.getInstance().addListener(new GameStateWatcher());
    }

    /**
     * Synchronized together with getMessages and clearBubbles, because all touch messages.
     * The bubble fields themselves are changed only inside the posted Runnable.
     */
    public synchronized void showBubble(final MessagePopup.ChatMessage message, final GameCallback.Seat seat) {
        // The host bubble is placed with bubbleX and bubbleY, while both side seats are placed
        // with bubbleX and sideBubbleX.
        sideBubbleX = LayoutMetrics.leftMargin + LayoutMetrics.topMargin + DimenScaler.getInstance().resolveDimen(52);
        bubbleX = LayoutMetrics.leftMargin + LayoutMetrics.bubbleGap;
        bubbleY = LayoutMetrics.panelHeight - LayoutMetrics.topMargin;
        // Showing and dismissing happen on the main thread inside this Runnable, while the log
        // append below runs at once on the caller's thread, so getMessages can return a message
        // before its bubble appears.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seat == GameCallback.Seat.HOST) {
                    // Only one bubble per seat is kept: the previous one is dismissed before the
                    // field is replaced.
                    if (hostBubble != null) {
                        hostBubble.dismiss();
                    }
                    hostBubble = new TalkBubble(context, R.layout.multi_game_user_talk_bubble);
                    hostBubble.showAboveOffset(GameHintManager.getInstance().getSurfaceView(), message.body, message.type, bubbleX, bubbleY);
                    // Auto-dismiss after 5000 ms; the handler receives this exact bubble object.
                    handler.sendMessageDelayed(handler.obtainMessage(1, hostBubble), 5000);
                    DismissListener dismissListener = new DismissListener();
                    dismissListener.bubble = hostBubble;
                    // On dismissal the field is nulled only if it still refers to this bubble.
                    hostBubble.popup.setOnDismissListener(dismissListener);

                } else if (seat == GameCallback.Seat.PLAYER1) {
                    if (player1Bubble != null) {
                        player1Bubble.dismiss();
                    }
                    player1Bubble = new TalkBubble(context, R.layout.game_player1_talk_bubble);
                    player1Bubble.showAtOffset(GameHintManager.getInstance().getSurfaceView(), message.body, message.type, bubbleX, sideBubbleX);
                    handler.sendMessageDelayed(handler.obtainMessage(1, player1Bubble), 5000);
                    DismissListener dismissListener = new DismissListener();
                    dismissListener.bubble = player1Bubble;
                    player1Bubble.popup.setOnDismissListener(dismissListener);

                } else if (seat == GameCallback.Seat.PLAYER2) {
                    if (player2Bubble != null) {
                        player2Bubble.dismiss();
                    }
                    player2Bubble = new TalkBubble(context, R.layout.game_player2_talk_bubble);
                    player2Bubble.showRightAligned(GameHintManager.getInstance().getSurfaceView(), message.body, message.type, bubbleX, sideBubbleX);
                    handler.sendMessageDelayed(handler.obtainMessage(1, player2Bubble), 5000);
                    DismissListener dismissListener = new DismissListener();
                    dismissListener.bubble = player2Bubble;
                    player2Bubble.popup.setOnDismissListener(dismissListener);
                }
            }
        });
        // A seat other than the three handled above shows no bubble but is still logged.
        messages.add(message);
    }

    public void setClient(PlayerClient client) {
        this.client = client;
    }

    public void showChatPopup() {
        GameHintManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                View view = GameHintManager.getInstance().getSurfaceView();
                // Passing this as the MessageSender lets the popup read the log through
                // getMessages and send through sendMessage.
                chatPopup.show(view, BubbleManager.this);
            }
        });
    }

    private synchronized void clearBubbles() {
        // Dismisses directly on whichever thread delivers onStateLeave, not through the handler.
        chatPopup.dismiss();
        if (hostBubble != null) {
            hostBubble.dismiss();
            hostBubble = null;
        }
        if (player1Bubble != null) {
            player1Bubble.dismiss();
            player1Bubble = null;
        }
        if (player2Bubble != null) {
            player2Bubble.dismiss();
            player2Bubble = null;
        }
        messages.clear();
    }

    @Override
    public void sendMessage(String message, int type) {
        // With no client set, the message is dropped silently.
        if (client != null) {
            client.sendChat(message, type);
        }
    }

    @Override
    public synchronized List<MessagePopup.ChatMessage> getMessages() {
        // Returns a new list so callers can iterate it while showBubble keeps appending to the
        // original.
        ArrayList<MessagePopup.ChatMessage> copy = new ArrayList<MessagePopup.ChatMessage>();
        for (MessagePopup.ChatMessage item : messages) {
            copy.add(item);
        }
        return copy;
    }

    private class GameStateWatcher extends GameHost.ScreenAdapter {

        @Override
        public void onStateLeave(GameHost.ScreenType oldScreen, GameHost.ScreenType newScreen) {
            // Only leaving GAMING clears; other screen changes keep the bubbles and the log.
            if (oldScreen == GameHost.ScreenType.GAMING) {
                clearBubbles();
            }
        }
    }

    /**
     * Compares by identity against the three fields, so a listener whose bubble was already
     * replaced in its field changes nothing.
     */
    private class DismissListener implements PopupWindow.OnDismissListener {

        TalkBubble bubble;

        @Override
        public void onDismiss() {
            if (bubble == hostBubble) {
                hostBubble = null;
            } else if (bubble == player1Bubble) {
                player1Bubble = null;
            } else if (bubble == player2Bubble) {
                player2Bubble = null;
            }
        }
    }
}
