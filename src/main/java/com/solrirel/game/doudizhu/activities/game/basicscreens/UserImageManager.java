/*
 * Builds rounded-corner avatar bitmaps: the default user icon, an Android icon, the player's saved
 * photo, and photos decoded from byte arrays. It also produces a size-bounded PNG of the saved
 * photo. Sizes, corner radius and stroke width come from integer resources read by init, so init
 * must run before the other methods; until then they are 0. The two icons are cached in static
 * fields and rebuilt on the next request when missing or recycled. Each path decodes a bitmap,
 * rounds it through BitmapUtils, and recycles the decoded bitmap whenever rounding returned a
 * different one.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.protobuf.nano.WireFormatNano;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.view.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UserImageManager {
    public static Bitmap userIcon;
    public static Bitmap androidIcon;
    private static int iconSize;

    private static int cornerRadius;
    private static int strokeWidth;

    public static void init(Context context) {
        androidIcon = null;
        // Drops the cached icons without recycling them, so the next getter call rebuilds them
        // with the sizes read below.
        userIcon = null;

        iconSize = context.getResources().getInteger(R.integer.network_user_icon_size);
        cornerRadius = context.getResources().getInteger(R.integer.round_rect_radius);
        strokeWidth = context.getResources().getInteger(R.integer.stroke_width);
    }

    public static Bitmap getUserIcon(Context context) {
        if (userIcon == null || userIcon.isRecycled()) {
            Bitmap photo = BitmapUtils.decodeResource(context.getResources(), R.drawable.multi_game_user_icon,
                    iconSize, iconSize);
            if (photo == null) {
                return null;
            }

            // The decoded bitmap is recycled below only when roundCorners returned a new one. Had
            // it returned the same object, recycling it would leave the cache holding a recycled
            // bitmap.
            userIcon = BitmapUtils.roundCorners(photo, cornerRadius, strokeWidth);
            if (DebugLog.enabled) {
                Log.d("JuneGame", "UserImageManager1.LocalPhoto:" + photo);
            }
            if (photo != userIcon) {
                photo.recycle();
            }
        }

        return userIcon;
    }

    public static Bitmap getAndroidIcon(Context context) {
        if (androidIcon == null || androidIcon.isRecycled()) {
            // Unlike the user icon, this decode is not bounded by iconSize, so the result keeps
            // the resource's own dimensions before rounding.
            Bitmap photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.multi_game_android_icon);
            if (photo == null) {
                return null;
            }

            androidIcon = BitmapUtils.roundCorners(photo, cornerRadius, strokeWidth);
            if (DebugLog.enabled) {
                Log.d("JuneGame", "UserImageManager10.LocalPhoto:" + photo);
            }
            if (photo != androidIcon) {
                photo.recycle();
            }
        }

        return androidIcon;
    }

    public static Bitmap getUserPhoto(Context context) {
        Bitmap photo = loadPhoto(context, iconSize, iconSize);
        return photo;
    }

    public static Bitmap decodeUserPhoto(Context context, byte[] data) {
        // Returns null when BitmapUtils yields no bitmap for the data.
        Bitmap photo = BitmapUtils.decodeByteArray(data, iconSize, iconSize);
        if (photo == null) {
            return null;
        }

        Bitmap refinedPhoto = BitmapUtils.roundCorners(photo, cornerRadius, strokeWidth);
        if (DebugLog.enabled) {
            Log.d("JuneGame", "UserImageManager2.LocalPhoto:" + photo);
        }
        if (refinedPhoto != photo) {
            photo.recycle();
        }

        return refinedPhoto;
    }

    public static Bitmap loadPhoto(Context context, int refWidth, int refHeight) {
        return loadRoundedPhoto(context, refWidth, refHeight, cornerRadius, strokeWidth);
    }

    public static Bitmap loadRoundedPhoto(Context context, int refWidth, int refHeight, int cornerRadius,
            int strokeWidth) {
        // The photo is read from the file named player_image_file. A null result, such as when no
        // picture has been saved, is passed straight back.
        Bitmap photo = BitmapUtils.loadImageFile(context, "player_image_file", refWidth, refHeight);
        if (photo == null) {
            return null;
        }

        Bitmap refinedPhoto = BitmapUtils.roundCorners(photo, cornerRadius, strokeWidth);
        if (DebugLog.enabled) {
            Log.d("JuneGame", "UserImageManager3.LocalPhoto:" + photo);
        }
        if (refinedPhoto != photo) {
            photo.recycle();
        }

        return refinedPhoto;
    }

    // halves the icon size until the PNG data fits in 15 KB
    public static byte[] compressIcon(Context context) {
        byte[] data;
        int maxSize = context.getResources().getInteger(R.integer.network_user_icon_size);
        int minSize = 10;
        int size = maxSize;
        // Example with an icon size of 128: the photo loads at 128 and compresses to 20 KB, and
        // the size halves to 64. Because 20 KB is over the 15 KB limit, the loop runs again. At 64
        // it compresses to 6 KB, the size halves to 32, and that 6 KB array is returned. Each pass
        // reloads from the file rather than rescaling the previous bitmap, which is recycled as
        // soon as it is compressed.
        while (true) {
            Bitmap bitmap = BitmapUtils.loadImageFile(context, "player_image_file", size, size);
            // No saved picture: the empty avatar, the one the join requests send for the default
            // icon.
            if (bitmap == null) {
                data = WireFormatNano.EMPTY_BYTES;
                break;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            if (DebugLog.enabled) {
                Log.d("JuneGame", "UserImageManager4.LocalPhoto:" + bitmap);
            }
            bitmap.recycle();

            data = outputStream.toByteArray();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            size /= 2;
            if (size < minSize) {
                data = null;
                break;
            }

            if (data != null && data.length > 15 * 1024) {
                continue;
            }

            break;
        }

        return data;
    }
}
