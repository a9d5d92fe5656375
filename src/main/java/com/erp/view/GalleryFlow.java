package com.erp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时自动来回滚动的Gallery
 */
public class GalleryFlow extends Gallery {

	/**
	 * 指示是否继续向前滑动
	 */
	boolean scrollForward = true;
	
	/**定时器*/
	private Timer timer;
	
	/** 定时任务 */
	private TimerTask scrollTask;
	
	/**
	 * 在主线程中执行自动滚动
	 */
	final Handler handler = new GalleryFlowHandler(this);

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first auto-scroll message is sent 3000 ms after the view is attached, then one every
		// 5000 ms, from the timer's own thread. A cancelled timer cannot run again, so each attach
		// starts a new one.
		timer = new Timer();
		scrollTask = new AutoScrollTask(this);
		timer.schedule(scrollTask, 3000, 5000);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer thread, which would otherwise keep the view and its activity.
		timer.cancel();
		super.onDetachedFromWindow();
	}

	/*
	 * 手势滚动消息，往左滚动还是往右滚动
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// A finger moving right (end X greater than start X) steps to the previous item, as the
		// left D-pad key would.
		if (e2.getX() > e1.getX()) {
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		// Returning true marks the fling as handled, so the default fling animation is not run;
		// each fling moves one item.
		return true;
	}

}
