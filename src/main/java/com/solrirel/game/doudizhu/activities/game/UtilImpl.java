/*
 * Loads the native util library on first use of the class. It also provides a check that compares
 * the running package name with the expected one. On a mismatch, the check shows a modal warning
 * whose confirm button finishes the game activity. Any Throwable raised during the check is
 * swallowed, so a failure there shows nothing.
 */
package com.solrirel.game.doudizhu.activities.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class UtilImpl {

	public native int nativeCheck1(String path);

	public native int nativeCheck2(String path);

	public native int nativeCheck3(String path);

	public native int nativeCheck4(String path);

	static {
		// This runs at class initialisation, outside checkPackageIntegrity's try block, so a load
		// failure propagates to the caller as an UnsatisfiedLinkError.
		System.loadLibrary("util");
	}

	// Warns and closes the game when it runs under a foreign package name
	public static void checkPackageIntegrity(Context context) {

		try {
			String packageName = context.getPackageName();
			if (!packageName.equals("com.solrirel.game.doudizhu")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("该程序为恶意盗版程序，可能含有病毒，请赶紧卸载。\n请安装“星河工作室”出品的“单机斗地主”。");
				builder.setTitle("警告");
				builder.setPositiveButton("确认",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Needs the hint manager to have a game attached, which
								// StartActivity does before it calls the check.
								GameHintManager.getInstance().getActivity().finish();
							}
						});

				builder.create().show();
			}
		} catch (Throwable ef) {
		}
	}
}
