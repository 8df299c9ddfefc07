/*
 * Decodes bitmaps from app assets or Android resources, scaled to the device density, and keeps
 * each decoded bitmap in one of two static maps, keyed by asset name or by resource id. Later
 * requests for the same key return the stored bitmap without decoding again. Asset lookups first
 * try the path DisplayInfo gives for the current screen size, then a path for one other screen
 * size. A failed decode is not stored, so the next call for that key tries again.
 */
package com.solrirel.game.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.solrirel.game.uiframework.DisplayInfo;
import com.solrirel.game.uiframework.ScreenSize;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BitmapLoader {

    /**
     * Entries are added but never removed, so each loaded bitmap stays referenced by the class.
     */
    private static Map<String, Bitmap> bitmapsByName = new HashMap<>();
    private static Map<Integer, Bitmap> bitmapsById = new HashMap<>();

    /**
     * Returns null when the asset cannot be opened or decoded. A hit in the name map skips the
     * asset lookup entirely, even if densityDpi differs from the first call's.
     */
    public static Bitmap loadAssetBitmap(Context ctx, String imageName, int densityDpi) {

        Bitmap bitmap = bitmapsByName.get(imageName);
        if (bitmap == null) {
            AssetManager asset = ctx.getAssets();
            InputStream is = null;

            try {
                is = openAssetStream(asset, imageName);

                BitmapFactory.Options opt = new BitmapFactory.Options();
                // asset images are made for 320 dpi
                opt.inDensity = DisplayMetrics.DENSITY_XHIGH;
                // With inDensity at 320 and inTargetDensity at densityDpi, the decoder scales by
                // densityDpi / 320, so a 320x320 asset decoded for 240 dpi comes out 240x240.
                opt.inTargetDensity = densityDpi;

                bitmap = BitmapFactory.decodeStream(is, null, opt);
            } catch (IOException e) {
                // An IOException thrown while opening the fallback path ends up here, and the
                // method returns null.
                bitmap = null;
            } finally {
                // The stream is null when opening it threw, so it is only closed when it exists. A
                // failure while closing is ignored because decoding has already finished.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }

            if (bitmap != null) {
                bitmapsByName.put(imageName, bitmap);
            }
        }

        return bitmap;
    }

    /**
     * When the densities match, the resource is decoded with default options. Otherwise only
     * inTargetDensity is set, so Android scales from the density of the drawable folder the
     * resource was found in. resourceDpi is used only for this comparison.
     */
    public static Bitmap loadResourceBitmap(Context ctx, int resId, int resourceDpi, int densityDpi) {
        Bitmap bitmap = bitmapsById.get(resId);
        if (bitmap == null) {
            if (resourceDpi == densityDpi) {
                bitmap = BitmapFactory.decodeResource(ctx.getResources(), resId);
            } else {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inTargetDensity = densityDpi;

                bitmap = BitmapFactory.decodeResource(ctx.getResources(), resId, opt);
            }
            if (bitmap != null) {
                bitmapsById.put(resId, bitmap);
            }
        }

        return bitmap;
    }

    /**
     * Any IOException from the fallback open propagates to the caller. If the screen size matches
     * none of the three branches, the first failure leaves the stream null.
     */
    private static InputStream openAssetStream(AssetManager asset, String imgName)
            throws IOException {
        InputStream is = null;

        try {
            // 1. try open user preference config directory.
            is = asset.open(DisplayInfo.getInstance().getImagePath(imgName));
        } catch (IOException e) {
            ScreenSize size = DisplayInfo.getInstance().getScreenSize();
            if (size == ScreenSize.SIZE1280720) {
                // fall back to the 800x480 image
                is = asset.open(DisplayInfo.getInstance().getImagePath(imgName, ScreenSize.SIZE800480));
            } else if (size == ScreenSize.SIZE800480) {
                // 2. if the picture does not exist in the preferred directory,
                // use the image of another screen size directory.
                is = asset.open(DisplayInfo.getInstance().getImagePath(imgName, ScreenSize.SIZE1280720));
            } else if (size == ScreenSize.SIZE480320) {
                is = asset.open(DisplayInfo.getInstance().getImagePath(imgName, ScreenSize.SIZE800480));
            }
        }

        return is;
    }
}
