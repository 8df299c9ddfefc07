/*
 * A SurfaceView whose own thread runs the game loop. Each pass updates the game's current screen
 * and has it present into the shared frame buffer. The loop then stretches that bitmap onto the
 * surface. attach must run before start, because run reads the game and the holder. stop clears
 * the volatile running flag and waits for the thread to end.
 */
package com.solrirel.game.uiframework.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameFastRenderView extends SurfaceView implements Runnable {
	private JuneGame game;
	private Bitmap frameBuffer;
	private SurfaceHolder holder;
	
    private Thread renderThread = null;
    private volatile boolean running = false;
    private int sleepTime;

	public GameFastRenderView(Context context) {
		super(context, null);
	}
	
	public GameFastRenderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void attach(JuneGame game, Bitmap frameBuffer) {
		this.game = game;
		this.frameBuffer = frameBuffer;

		this.holder = getHolder();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Loops without sleeping until the surface is valid.
			if (!holder.getSurface().isValid()) {
				continue;
			}
			// Seconds since the previous pass, sleep included. A 40 ms sleep gives about 0.04.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			// When the screen reports nothing changed, skip drawing and back off,
			// but force a redraw once about a second of skipped frames has passed.
			if (!game.getCurrentScreen().update(deltaTime) && sleepTime < 1000) {
				// sleepTime rises in 40 ms steps. After 25 skipped passes it reaches 1000, and the
				// next pass draws even if update returns false. update is still called on that
				// pass, because it is evaluated before sleepTime.
				sleepTime += 40;
				try {
					Thread.sleep(40);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			game.getCurrentScreen().present(deltaTime);

			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				// Drawing into the canvas clip bounds stretches the frame buffer across the locked
				// area.
				canvas.getClipBounds(dstRect);
				canvas.drawBitmap(frameBuffer, null, dstRect, null);
				holder.unlockCanvasAndPost(canvas);
			}
			
			// Drawing a frame resets the back-off.
			sleepTime = 0;
		}
	}
	
	public void start() {
		running = true;
		renderThread = new Thread(this);
		renderThread.setName("GameViewRenderThread");
		renderThread.start();
	}

	public void stop() {
		running = false;
		// join is retried after each interrupt, so stop returns only once the render thread has
		// ended.
		while (true) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException e) {
			}
		}
	}
}
