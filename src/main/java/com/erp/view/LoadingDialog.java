/*
 * Centred loading dialog in the CustomProgressDialog style whose frame animation starts when its
 * window focus changes. The public constructor and createDialog both store the new dialog in the
 * static instance. The constructor also shows the given message, while createDialog leaves the
 * layout's text as it is.
 */
package com.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.llbldouz.R;

/**
 * 自定义加载框
 *
 */
public final class LoadingDialog extends Dialog {

	private static LoadingDialog instance= null;

	private LoadingDialog(Context context, int theme) {
		super(context, R.style.CustomProgressDialog);
	}

	/**
	 * A loading dialog showing the given message under the animation.
	 */
	public LoadingDialog(Context context, String message) {
		this(context, R.style.CustomProgressDialog);
		instance = this;
		setContentView(R.layout.customprogressdialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		TextView messageText = (TextView) findViewById(R.id.loadingText);
		messageText.setText(message);
		messageText.setVisibility(View.VISIBLE);
	}

	public static LoadingDialog createDialog(Context context) {
		instance = new LoadingDialog(context, R.style.CustomProgressDialog);
		instance.setContentView(R.layout.customprogressdialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;

	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {

		if (instance == null) {
			return;
		}

		// 动画播放帧
		ImageView imageView = (ImageView)findViewById(R.id.loadingImageView);
		// The cast requires the loadingImageView background to be an AnimationDrawable. start is
		// called on every focus change, whether focus is gained or lost.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}

}
