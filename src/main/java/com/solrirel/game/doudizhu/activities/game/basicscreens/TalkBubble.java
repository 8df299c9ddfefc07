/*
 * Shows a non-touchable popup with a transparent background that holds either a line of text or
 * one emoji image, chosen by whether the id is -1. Each show method fills the content the same
 * way, shows the popup at the raw offsets, measures the content unconstrained and then moves and
 * resizes the popup with update. The four methods differ only in how that final position is worked
 * out. After dismiss the popup reference is dropped, so each instance serves a single display.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;

public class TalkBubble {
    public PopupWindow popup;
    private View contentView;
    private TextView messageText;
    private ImageView imageView;
    /**
     * Copied from LayoutMetrics at construction and used only by showAboveAnchor; showRightAligned
     * reads the static value at call time instead.
     */
    private int screenWidth;

    public TalkBubble(Context context, int layout) {
        popup = new PopupWindow(context);
        popup.setTouchable(false);
        popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // With clipping off, the positions computed in the show methods are applied as given, even
        // where they reach past a screen edge.
        popup.setClippingEnabled(false);
        popup.setAnimationStyle(R.style.HintAnim);

        contentView = View.inflate(context, layout, null);
        popup.setContentView(contentView);
        messageText = (TextView) contentView.findViewById(R.id.user_talk_bubble_text_message);
        imageView = (ImageView) contentView.findViewById(R.id.user_talk_bubble_image_message);
        screenWidth = LayoutMetrics.screenWidth;
    }

    /**
     * Puts the bubble's left edge at the anchor's left edge, raised to 0 if negative, and its
     * bottom edge offsety pixels below the anchor's top. Does nothing unless the anchor is
     * attached to a window and this bubble is not already showing.
     */
    public void showAboveAnchor(final View anchor, String message, int id, final int offsetx, final int offsety) {
        if (anchor.getWindowToken() != null && !popup.isShowing()) {
            // An id of -1 selects the text; any other id shows an emoji. The unused view is set to
            // GONE so the later measurement covers only the visible one.
            if (id == -1) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message);
                imageView.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(getEmojiResource(id));
            }
            // This first placement uses the raw offsets; update below replaces both position and
            // size once the content has been measured.
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetx, offsety);

            // unspecified measure specs
            contentView.measure(0, 0);
            final int cx = contentView.getMeasuredWidth();
            final int cy = contentView.getMeasuredHeight();

            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int px = location[0] >= 0 ? location[0] : 0;

            // keep the bubble inside the screen width
            int ox = cx + px > screenWidth ? screenWidth - px - 1 : cx;
            // Example: screen 1080, anchor at x 900 and a bubble 300 wide give 1200 > 1080, so the
            // width is cut to 1080 - 900 - 1 = 179.
            popup.update(px, location[1] + offsety - cy, ox, cy);
        }
    }

    /**
     * Puts the bubble's top-left corner at the given offsets; the anchor only supplies the window.
     */
    public void showAtOffset(final View anchor, String message, int id, final int offsetx, final int offsety) {
        if (anchor.getWindowToken() != null && !popup.isShowing()) {
            if (id == -1) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message);
                imageView.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(getEmojiResource(id));
            }
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetx, offsety);

            contentView.measure(0, 0);
            final int cx = contentView.getMeasuredWidth();
            final int cy = contentView.getMeasuredHeight();
            popup.update(offsetx, offsety, cx, cy);
        }
    }

    /**
     * Puts the bubble's right edge offsetx pixels in from the right screen edge. Example: screen
     * 1080, offsetx 40 and a measured width of 200 give x = 840.
     */
    public void showRightAligned(final View anchor, String message, int id, final int offsetx, final int offsety) {
        if (anchor.getWindowToken() != null && !popup.isShowing()) {
            if (id == -1) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message);
                imageView.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(getEmojiResource(id));
            }
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetx, offsety);

            contentView.measure(0, 0);
            final int cx = contentView.getMeasuredWidth();
            final int cy = contentView.getMeasuredHeight();
            popup.update(LayoutMetrics.screenWidth - offsetx - cx, offsety, cx, cy);
        }
    }

    /**
     * Like showAtOffset, but raised by the bubble's own height so that its bottom edge sits at
     * offsety.
     */
    public void showAboveOffset(final View anchor, String message, int id, final int offsetx, final int offsety) {
        if (anchor.getWindowToken() != null && !popup.isShowing()) {
            if (id == -1) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message);
                imageView.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(getEmojiResource(id));
            }
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetx, offsety);

            contentView.measure(0, 0);
            final int cx = contentView.getMeasuredWidth();
            final int cy = contentView.getMeasuredHeight();
            popup.update(offsetx, offsety-cy, cx, cy);
        }
    }

    /**
     * Ids 2 to 10 map to their own drawables; every other id, including 1, 0 and anything above
     * 10, falls back to emoji_1.
     */
    private int getEmojiResource(int id) {
        int res = R.drawable.emoji_1;
        switch(id) {
            case 2:
                res=R.drawable.emoji_2;
                break;
            case 3:
                res=R.drawable.emoji_3;
                break;
            case 4:
                res=R.drawable.emoji_4;
                break;
            case 5:
                res=R.drawable.emoji_5;
                break;
            case 6:
                res=R.drawable.emoji_6;
                break;
            case 7:
                res=R.drawable.emoji_7;
                break;
            case 8:
                res=R.drawable.emoji_8;
                break;
            case 9:
                res=R.drawable.emoji_9;
                break;
            case 10:
                res=R.drawable.emoji_10;
                break;
            default:
                break;
        }
        return  res;
    }

    /**
     * A second call does nothing because the popup has already been dropped.
     */
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
