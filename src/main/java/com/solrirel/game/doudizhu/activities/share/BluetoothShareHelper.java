/*
 * Lets the player send the game's installed package file. onClick opens a dialog with two buttons,
 * and each button dismisses it and starts one share route. Both routes find the file with
 * getApkPath, then build an ACTION_SEND intent aimed at the Bluetooth object push activity.
 * Failures show a short toast and record an analytics event whose label names the failing step.
 */
package com.solrirel.game.doudizhu.activities.share;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.util.List;

/**
 * Click handler for the Bluetooth share entry. Each click plays the button sound, records an analytics
 * event, then offers a full-screen dialog with two ways to send this game's installed package
 * file.
 */
public class BluetoothShareHelper implements View.OnClickListener {
    /**
     * Hosts the share dialog and is used for the package lookup, starting activities, toasts and
     * analytics.
     */
    private Context context;

    public BluetoothShareHelper(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The button sound plays before the dialog opens. Both dialog buttons play the click after
        // dismissing, whichever share path they take.
        GameController.getInstance().playButton();
        UMGameAgent.onEvent(context, "BluetoothShare", "Click");
        showShareDialog();
    }

    private void showShareDialog() {
        // A FullScreenDialog built with two arguments closes on any touch it handles itself, so a
        // tap that no button takes cancels the share.
        final Dialog dialog = new FullScreenDialog(context,
                R.style.ThemeDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_box_share_app);
        dialog.findViewById(R.id.btn_share).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            GameController.getInstance().playClick();
                            shareAppViaBluetooth();
                        }
                    }
                });
        dialog.findViewById(R.id.btn_share_other).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            GameController.getInstance().playClick();
                            shareAppViaBluetoothChooser();
                        }
                    }
                });

        dialog.show();
    }

    /**
     * Tries the Bluetooth activity directly. If starting it throws, the same intent is retried
     * inside a chooser titled "Share", and only a second failure records Error2. Error1 means the
     * package path was not found.
     */
    private void shareAppViaBluetooth() {
        String path = getApkPath();
        if (path == null) {
            UMGameAgent.onEvent(context, "BluetoothShare", "Error1");
            Toast.makeText(context, "文件分享失败", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Uri uri = Uri.fromFile(new File(path));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The wildcard type and the file URI in EXTRA_STREAM carry the file. The explicit
            // component makes the Bluetooth activity the target.
            intent.setType("*/*");
            ComponentName comp = new ComponentName("com.android.bluetooth",
                    "com.android.bluetooth.opp.BluetoothOppLauncherActivity");

            intent.setComponent(comp);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(intent);
        } catch (Exception ex1) {
            try {
                Uri uri = Uri.fromFile(new File(path));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                ComponentName comp = new ComponentName("com.android.bluetooth",
                        "com.android.bluetooth.opp.BluetoothOppLauncherActivity");
                intent.setComponent(comp);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                context.startActivity(Intent.createChooser(intent, "Share"));
            } catch (Exception ex2) {
                UMGameAgent.onEvent(context, "BluetoothShare", "Error2");
                Toast.makeText(context, "文件分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Goes straight to the chooser form that the method above uses as its fallback. It records
     * Error3 for a missing path and Error4 for a failed start.
     */
    private void shareAppViaBluetoothChooser() {
        String path = getApkPath();
        if (path == null) {
            UMGameAgent.onEvent(context, "BluetoothShare", "Error3");
            Toast.makeText(context, "文件分享失败", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Uri uri = Uri.fromFile(new File(path));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            ComponentName comp = new ComponentName("com.android.bluetooth",
                    "com.android.bluetooth.opp.BluetoothOppLauncherActivity");
            intent.setComponent(comp);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception ex) {
            UMGameAgent.onEvent(context, "BluetoothShare", "Error4");
            Toast.makeText(context, "文件分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans every installed application and returns the sourceDir of the first one whose package
     * name matches, ignoring case. It returns null when none matches, which each caller turns into
     * a failure toast.
     */
    private String getApkPath() {
        String apkPath = null;
        List<ApplicationInfo> applicationInfos = context.getPackageManager()
                .getInstalledApplications(0);

        for (ApplicationInfo appInfo : applicationInfos) {
            if (appInfo.packageName != null
                    && appInfo.packageName
                    .equalsIgnoreCase("com.solrirel.game.doudizhu")) {
                apkPath = appInfo.sourceDir;
                break;
            }
        }

        return apkPath;
    }
}
