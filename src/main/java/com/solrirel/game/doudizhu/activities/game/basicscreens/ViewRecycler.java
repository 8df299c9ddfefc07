/*
 * Releases bitmap drawables from a view tree by setting them to null, walking child groups
 * recursively. Drawables of other kinds are left in place.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

public class ViewRecycler {
    public static int recycledCount = 0;

    public static void recycleImage(ImageView image) {
        Drawable drawable = image.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // Only the view's reference is cleared; the bitmap itself is not recycled here.
            image.setImageBitmap(null);
        }
    }

    public static void recycleImageButton(ImageButton image) {
        Drawable drawable = image.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            image.setImageBitmap(null);
        }
        drawable = image.getBackground();
        if (drawable instanceof BitmapDrawable) {
            image.setBackgroundDrawable(null);
        }
    }

    public static void recycleView(View view) {
        Drawable background = view.getBackground();
        if (background instanceof BitmapDrawable) {
            view.setBackgroundDrawable(null);
        }
    }

    public static void recycleViews(ViewGroup parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            recycleView(view);

            // Every child first has its background cleared. Groups are then walked in turn, while
            // leaf views also lose their image drawables.
            if (view instanceof ViewGroup) {
                recycleViews((ViewGroup) view);

            } else if (view instanceof View) {
                // ImageButton is tested before ImageView because it is a subclass, so this branch
                // must come first for buttons to reach recycleImageButton.
                if (view instanceof ImageButton) {
                    recycleImageButton((ImageButton) view);
                } else if (view instanceof ImageView) {
                    recycleImage((ImageView) view);
                }
            }
        }
    }
}
