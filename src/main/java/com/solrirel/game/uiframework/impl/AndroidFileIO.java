/*
 * Stores the app's asset manager and the external storage root path, with a trailing separator,
 * for file access.
 */
package com.solrirel.game.uiframework.impl;

import android.content.res.AssetManager;
import android.os.Environment;

import com.solrirel.game.uiframework.FileIO;

import java.io.File;

public class AndroidFileIO implements FileIO {
    private AssetManager assets;
    private String externalStoragePath;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
        // The trailing File.separator lets a relative filename be appended directly.
        this.externalStoragePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
    }
}
