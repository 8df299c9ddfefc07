package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;

import java.lang.reflect.Method;

/**
 * Chat popup. The window and its content are created lazily on the first show() and reused after
 * that.
 */
public class MessagePopup {
    private static int baseHeight;

    private PopupWindow popupWindow;
    private UserSendMessageView contentView;
    private Context context;

    public MessagePopup(Context context) {
        this.context = context;
    }

    public static void setBaseHeight(int height) {
        baseHeight = height;
    }

    @SuppressWarnings("deprecation")
    private void createPopup() {
        popupWindow = new PopupWindow(context);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A transparent background is set so that, with outside touch enabled, touches outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);

        contentView = (UserSendMessageView) View.inflate(context, R.layout.user_send_message, null);
        popupWindow.setContentView(contentView);

        // call setWindowLayoutType through reflection
        Method[] methods = PopupWindow.class.getMethods();
        for (Method method : methods) {
            if (method.getName().equals("setWindowLayoutType")) {
                try {
                    method.invoke(popupWindow, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    public void show(View anchor, MessageSender sender) {
        if (popupWindow == null) {
            createPopup();
        }

        // Without a window token the popup cannot be attached, so show() returns and draws
        // nothing.
        if (anchor.getWindowToken() == null) {
            return;
        }

        // A second show() while visible is ignored, so bind() is not run again.
        if (popupWindow.isShowing()) {
            return;
        }

        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        int twidth = (int) (LayoutMetrics.screenWidth * 0.8);
        int theight = (int) (LayoutMetrics.screenHeight * 0.9);

        // Height is 0.9 of baseHeight, and width scales it by the screen aspect ratio times
        // 0.8. Example on a 1280x720 screen with 540: h = 486, w = 960 * 0.8 = 768, x = 256, y =
        // 117. While baseHeight is unset (0), w is 0 and the fallback applies.
        int h = (int) (baseHeight * 0.9);
        int w = (int) (LayoutMetrics.screenWidth * baseHeight / LayoutMetrics.screenHeight * 0.8);
        // fall back to a fixed share of the screen when the computed width does not fit
        if (w <= 0 || w >= twidth) {
            w = twidth;
            h = theight;
        }

        int x = (LayoutMetrics.screenWidth - w) / 2;
        int y = (LayoutMetrics.screenHeight - h) / 2;

        popupWindow.setWidth(w);
        popupWindow.setHeight(h);

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);

        // Binding after showing resets the input and list on every display.
        contentView.bind(this, sender);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * sent selects the right-hand row. type -1 is text held in body; 1 to 10 select an emoji.
     */
    public static class ChatMessage {
        public Bitmap image;
        public String name;
        public String body;
        public boolean sent;
        public int type;
    }
}
