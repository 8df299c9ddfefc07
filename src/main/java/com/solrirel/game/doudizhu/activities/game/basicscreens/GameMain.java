package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GameMain extends FrameLayout {
	private DispatchDrawListener dispatchDrawListener;
	
	public GameMain(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface DispatchDrawListener{
		void onDispatchDraw();
	}
	
	public void setDispatchDrawListener(DispatchDrawListener listener){
		this.dispatchDrawListener = listener;
	}


	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Notify the listener once after drawing; it is dropped here, so a second draw before the
		// post runs queues nothing.
		if(dispatchDrawListener != null){
			final DispatchDrawListener listener = dispatchDrawListener;
			dispatchDrawListener = null;
			post(new Runnable() {
				@Override
				public void run() {
					listener.onDispatchDraw();
				}
			});
		}
	}
	
	

}
