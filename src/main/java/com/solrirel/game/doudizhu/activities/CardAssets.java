/*
 * Loads the card sprites once into a shared static map and adds an upside-down copy of each card
 * face, joker and suit mark, stored under the source key plus "_flip". init must run and succeed
 * before addBackground or getImage, since both read the map without a null check. Every flipped
 * copy keeps its source's width, height and left offset, and takes its pixels from rotateBitmap.
 */
package com.solrirel.game.doudizhu.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.image.FrameInfo;
import com.solrirel.game.image.ImageXmlParser;
import com.solrirel.game.image.SpriteDrawer;

import java.util.Map;

public class CardAssets {
	public static BitmapDrawable backgroundDrawable;
	/**
	 * Null until init succeeds; after that it holds the parsed sprites plus all flipped copies,
	 * and addBackground may add one more entry.
	 */
	public static Map<String, SpriteDrawer> images;

	/**
	 * Synchronized, so concurrent callers cannot both parse; later calls after a success return
	 * true without doing any work.
	 */
	public synchronized static boolean init(Context context) {
		if (DebugLog.enabled) {
			Log.v("JuneGame", "Assets init start in... + " + Thread.currentThread().getId());
		}

		if (images == null) {
			Map<String, SpriteDrawer> myImages = ImageXmlParser.parseImages(context, R.xml.images);
			// On a failed parse the field stays null, so a later call to init tries the XML again.
			if (myImages == null) {
				if (DebugLog.enabled) {
					Log.v("JuneGame", "Assets init is exception. + " + Thread.currentThread().getId());
				}
				return false;
			}
			// The map is assigned before the flip helpers run because they read the source sprites
			// through the field and write the new entries into it.
			images = myImages;
			createJokerFlips();
			createSuitFlips();
		}
		return true;
	}

	/**
	 * Only adds the background once and only after backgroundDrawable is set; calling before init
	 * throws, because images is still null.
	 */
	public static void addBackground() {
		if (images.get("background") == null && backgroundDrawable != null) {
			// The frame spans the whole bitmap, so a 480 by 320 background gives left 0, top 0,
			// right 480, bottom 320.
			FrameInfo frame = new FrameInfo();
			frame.bitmap = backgroundDrawable.getBitmap();
			frame.left = 0;
			frame.top = 0;
			frame.right = frame.bitmap.getWidth();
			frame.bottom = frame.bitmap.getHeight();
			images.put("background", new SpriteDrawer(frame));
		}
	}

	public static SpriteDrawer getImage(String key) {
		// Returns null for a key that was never loaded or flipped.
		return images.get(key);
	}

	// Adds upside-down copies of the card faces and jokers under keys ending in "_flip".
	private static void createJokerFlips() {
		// Four full sets, two tiny sets and two jokers add 4×13 + 2×13 + 2 = 80 entries.
		createFlipSet("big_red_");
		createFlipSet("big_black_");
		createFlipSet("small_red_");
		createFlipSet("small_black_");
		createTinyFlipSet("tiny_red_");
		createTinyFlipSet("tiny_black_");
		SpriteDrawer current = images.get("xiaowang_tiny");
		Bitmap flipBmp = rotateBitmap(current.getImage().bitmap);
		FrameInfo frame = new FrameInfo();
		frame.bitmap = flipBmp;
		frame.top = 0;
		frame.bottom = current.getImage().getHeight();
		// The flip keeps the source's left offset and width: left 40 and width 30 give right 70.
		frame.left = current.getImage().left;
		frame.right = frame.left + current.getImage().getWidth();
		SpriteDrawer flip = new SpriteDrawer(frame);
		images.put("xiaowang_tiny_flip", flip);
		current = images.get("dawang_tiny");
		flipBmp = rotateBitmap(current.getImage().bitmap);
		frame = new FrameInfo();
		frame.bitmap = flipBmp;
		frame.top = 0;
		frame.bottom = current.getImage().getHeight();
		frame.left = current.getImage().left;
		frame.right = frame.left + current.getImage().getWidth();
		flip = new SpriteDrawer(frame);
		images.put("dawang_tiny_flip", flip);
	}

	/**
	 * Expects keys prefix + 1 through 13 to be loaded; a missing one throws a
	 * NullPointerException. For "big_red_" the results are "big_red_1_flip" to "big_red_13_flip".
	 */
	private static void createFlipSet(String prefix) {
		for (int i = 1; i <= 13; i++) {
			SpriteDrawer current = images.get(prefix + i);
			Bitmap flipBmp = rotateBitmap(current.getImage().bitmap);
			FrameInfo frame = new FrameInfo();
			frame.bitmap = flipBmp;
			frame.top = 0;
			frame.bottom = current.getImage().getHeight();
			frame.left = current.getImage().left;
			frame.right = frame.left + current.getImage().getWidth();
			SpriteDrawer flip = new SpriteDrawer(frame);
			images.put(prefix + i + "_flip", flip);
		}
	}

	/**
	 * Same steps and key pattern as createFlipSet; only the prefixes it is called with differ.
	 */
	private static void createTinyFlipSet(String prefix) {
		for (int i = 1; i <= 13; i++) {
			SpriteDrawer current = images.get(prefix + i);
			Bitmap flipBmp = rotateBitmap(current.getImage().bitmap);
			FrameInfo frame = new FrameInfo();
			frame.bitmap = flipBmp;
			frame.top = 0;
			frame.bottom = current.getImage().getHeight();
			frame.left = current.getImage().left;
			frame.right = frame.left + current.getImage().getWidth();
			SpriteDrawer flip = new SpriteDrawer(frame);
			images.put(prefix + i + "_flip", flip);
		}
	}

	private static void createSuitFlips() {
		// Each suit gets big, small and tiny copies, adding 3 × 4 = 12 entries in total.
		String[] suits = new String[] { "mark_square", "mark_grass", "mark_heart", "mark_peach" };
		for (int i = 0; i < 4; i++) {
			String name = suits[i] + "_big";
			SpriteDrawer current = images.get(name);
			Bitmap flipBmp = rotateBitmap(current.getImage().bitmap);
			FrameInfo frame = new FrameInfo();
			frame.bitmap = flipBmp;
			frame.top = 0;
			frame.bottom = current.getImage().getHeight();
			frame.left = current.getImage().left;
			frame.right = frame.left + current.getImage().getWidth();
			SpriteDrawer flip = new SpriteDrawer(frame);
			images.put(suits[i] + "_big_flip", flip);
		}

		for (int i = 0; i < 4; i++) {
			String name = suits[i] + "_small";
			SpriteDrawer current = images.get(name);
			Bitmap flipBmp = rotateBitmap(current.getImage().bitmap);
			FrameInfo frame = new FrameInfo();
			frame.bitmap = flipBmp;
			frame.top = 0;
			frame.bottom = current.getImage().getHeight();
			frame.left = current.getImage().left;
			frame.right = frame.left + current.getImage().getWidth();
			SpriteDrawer flip = new SpriteDrawer(frame);
			images.put(suits[i] + "_small_flip", flip);
		}
		for (int i = 0; i < 4; i++) {
			String name = suits[i] + "_tiny";
			SpriteDrawer current = images.get(name);
			Bitmap flipBmp = rotateBitmap(current.getImage().bitmap);
			FrameInfo frame = new FrameInfo();
			frame.bitmap = flipBmp;
			frame.top = 0;
			frame.bottom = current.getImage().getHeight();
			frame.left = current.getImage().left;
			frame.right = frame.left + current.getImage().getWidth();
			SpriteDrawer flip = new SpriteDrawer(frame);
			images.put(suits[i] + "_tiny_flip", flip);
		}
	}

	// Returns a copy of the bitmap rotated by 180 degrees, keeping its density.
	public static Bitmap rotateBitmap(Bitmap image) {
		Matrix matrix = new Matrix();
		matrix.setRotate(180.0F);
		// Filtering is off because a half turn moves each pixel onto another exact pixel position,
		// so no resampling takes place.
		Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
		rotated.setDensity(image.getDensity());
		return rotated;
	}
}
