/*
 * The decode helpers read a resource, a byte array or an app-private file and pass the result
 * through scale, which keeps a bitmap already of the wanted size and otherwise swaps it for a
 * filtered copy. roundCorners builds a fresh ARGB bitmap by masking the source with a rounded
 * rectangle, then optionally strokes a white border.
 */
package com.solrirel.game.doudizhu.activities.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Bitmap decoding to a wanted size, and rounded avatar pictures. Every method returns null when
 * the picture cannot be read.
 */
public class BitmapUtils {
    public static Bitmap decodeResource(Resources res, int id, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        return scale(bitmap, width, height);
    }

    public static Bitmap decodeByteArray(byte[] data, int width, int height) {
        if (data == null) {
            return null;
        }
        return scale(BitmapFactory.decodeByteArray(data, 0, data.length), width, height);
    }

    /** The app's private file name, scaled to width x height. */
    public static Bitmap loadImageFile(Context context, String name, int width, int height) {
        return scale(loadBitmap(context, name), width, height);
    }

    /** The app's private file name at its own size. */
    public static Bitmap loadBitmap(Context context, String name) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(name);
            // A missing file throws FileNotFoundException, an IOException, so it gives null; the
            // stream is closed in finally either way.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A new bitmap of the same size with corners of the given radius and a white border stroke
     * px wide. The source is left as it is.
     */
    public static Bitmap roundCorners(Bitmap source, int radius, int stroke) {
        if (source == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        // The rounded rectangle is painted first as a mask; SRC_IN then keeps source pixels only
        // where the mask is opaque, leaving the corners transparent.
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        if (stroke > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(stroke);
            border.setColor(Color.WHITE);
            // Inset by half the stroke so the stroke, centred on its path, stays inside the
            // bitmap: stroke 4 insets by 2 px.
            rect.inset(stroke / 2f, stroke / 2f);
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        return out;
    }

    private static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The decoded original is recycled once replaced; createScaledBitmap can hand back the
        // same object, which must not be recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
