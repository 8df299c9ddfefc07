/*
 * crop saves the target view and sizes in fields and starts the picker; the activity must pass its
 * onActivityResult calls to handleResult. A request 1 result starts the cropper with those sizes,
 * and a request 2 result is saved, rounded into the view and returned. When no app can handle
 * either intent, nothing happens and no result arrives.
 */
package com.solrirel.game.doudizhu.activities.crop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.solrirel.game.doudizhu.activities.view.BitmapUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Picks a picture from the gallery (request 1) and has it cropped to the avatar size (request 2).
 * The cropped picture is saved as the private file "player_image_file" and shown, rounded, in the
 * avatar view.
 */
public class AvatarCropper {
    /**
     * Set by crop and read when results arrive, so handleResult returns null on an instance whose
     * crop never ran.
     */
    private Activity activity;
    private ImageView view;
    private int width;
    private int height;
    private int radius;
    private int stroke;

    /** current is the picture shown now; it stays until a new one is cropped. */
    public void crop(Activity activity, ImageView view, int width, int height, int radius, int stroke, Bitmap current) {
        this.activity = activity;
        this.view = view;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.stroke = stroke;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        try {
            activity.startActivityForResult(pick, 1);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Returns the new avatar for request 2, otherwise null. */
    public Bitmap handleResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || activity == null) {
            return null;
        }
        // The picked picture is not the avatar yet, so null is returned until the crop comes back.
        if (requestCode == 1 && data.getData() != null) {
            startCrop(data.getData());
            return null;
        }
        if (requestCode == 2) {
            Bitmap bitmap = data.getParcelableExtra("data");
            // A bitmap that cannot be written to the file is neither shown nor returned.
            if (bitmap == null || !save(activity, bitmap)) {
                return null;
            }
            view.setImageBitmap(BitmapUtils.roundCorners(bitmap, radius, stroke));
            return bitmap;
        }
        return null;
    }

    private void startCrop(Uri uri) {
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(uri, "image/*");
        crop.putExtra("crop", "true");
        // Aspect and output both take width and height, e.g. 120 by 120 asks for a square 120x120
        // crop, and return-data asks for the bitmap in the "data" extra that request 2 reads.
        crop.putExtra("aspectX", width);
        crop.putExtra("aspectY", height);
        crop.putExtra("outputX", width);
        crop.putExtra("outputY", height);
        crop.putExtra("return-data", true);
        try {
            activity.startActivityForResult(crop, 2);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private static boolean save(Context context, Bitmap bitmap) {
        OutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier avatar file; PNG is lossless, so the quality 100
            // is ignored.
            out = context.openFileOutput("player_image_file", Context.MODE_PRIVATE);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
