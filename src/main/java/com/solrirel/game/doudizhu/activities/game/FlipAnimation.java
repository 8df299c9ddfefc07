package com.solrirel.game.doudizhu.activities.game;

import android.graphics.Camera;
import android.graphics.Matrix;

/**
 * Time-based flip about the Y axis. progress runs from 0 to 2, so it finishes after twice the
 * duration.
 */
public class FlipAnimation {

	private boolean finished;

	private long startTime;

	private long duration;

	private float progress = 0.0f;

	private Camera camera = new Camera();

	public boolean isFinished() {
		return finished;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void start() {
		this.startTime = System.currentTimeMillis();
		progress = 0.0f;
		finished = false;
	}

	/**
	 * Set a non-zero duration before start. With 0, progress becomes Infinity and clamps to 2 at
	 * once, or NaN when no time has passed.
	 */
	public void update() {
		progress = (float) (System.currentTimeMillis() - startTime)
				/ (float) duration;
		if (progress > 2.0) {
			progress = 2.0f;
			finished = true;
		}
	}

	public float getProgress() {
		return progress;
	}

	/**
	 * Example: startDeg 0, destDeg 90, progress 1.5 gives 135 degrees.
	 */
	public Matrix buildFlipMatrix(int startDeg, int destDeg, int offsetX,
			int offsetY, int measuredWidth, int measuredHeight) {
		// if progress is less than 1.0, rotate from startDeg to destDeg;
		// if progress is greater than 1.0, rotate from destDeg to (destDeg +
		// (destDeg - startDeg))
		float rotateY = (float) startDeg
				+ ((float) destDeg - (float) startDeg) * progress;
		int centerWidth = measuredWidth / 2;
		int centerHeight = measuredHeight / 2;
		Matrix matrix = new Matrix();
		camera.save();
		camera.rotateY(rotateY);
		camera.getMatrix(matrix);
		camera.restore();
		// Puts the rotation axis at the view centre, then shifts the result by (offsetX, offsetY).
		matrix.preTranslate(-centerWidth, -centerHeight);
		matrix.postTranslate(centerWidth, centerHeight);
		matrix.postTranslate(offsetX, offsetY);
		return matrix;
	}
}
