/*
 * Runs the launch screen by fading in the welcome image. When that fade ends, it either starts
 * SplashInitTask directly when offline, or first runs an UpdateChecker whose SplashUpdateListener
 * callback takes over. onCreate must finish setting up the views, the animation listener and the
 * two preference stores before the fade ends, since onAnimationEnd writes to loadingText. The
 * static backAllowed flag decides whether the back key works on this screen.
 */
package com.erp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.erp.cache.ImageStore;
import com.erp.callback.UpdateChecker;
import com.erp.prefs.AccountPrefs;
import com.erp.prefs.NavigationPrefs;
import com.erp.util.NetworkUtils;
import com.rd.llbldouz.R;

import java.io.File;

public class SplashActivity extends Activity implements Animation.AnimationListener {
	private ImageView welcomeImageView = null;
	private Animation alphaAnimation = null;
	Context context;

	NavigationPrefs dataStore;
	AccountPrefs fileStore;
	Drawable backgroundDrawable;

	FrameLayout loadingLayout;
	TextView loadingText;
	String phone;
	ImageStore adStore;
	RelativeLayout rootLayout;

	public static boolean backAllowed = false;

	String adUrl = "http://portal.example/lq/index.jsp";

	Handler handler = new SplashHandler(this);

	/**
	 * Returns null when the file is absent or when decoding throws. Exceptions are swallowed, so
	 * callers must test for null rather than catch.
	 */
	static Bitmap decodeBitmap(String path) {
		Bitmap bitmap = null;
		try {
			if (new File(path).exists()) {
				bitmap = BitmapFactory.decodeFile(path);
			}
		} catch (Exception e) {
		}
		return bitmap;
	}

	final void loadSplashData() {
		new SplashInitTask(this, this).execute(new String[0]);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Offline launches skip the version check and go straight to data loading, leaving a
		// notice on the loading text.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			loadingText.setText("没有可使用的网络，请检查网络。");
			loadSplashData();
		} else {
			loadingText.setText("正在检测最新版本...");
			UpdateChecker updateChecker = new UpdateChecker(this);
			updateChecker.setCallback(new SplashUpdateListener(this));
			updateChecker.start();
		}

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// 启动页面使用的欢迎图片
		welcomeImageView = (ImageView) findViewById(R.id.welcome_image_view);
		loadingText = (TextView) findViewById(R.id.splash_loading);
		loadingLayout = (FrameLayout) findViewById(R.id.loading);
		rootLayout = (RelativeLayout) findViewById(R.id.relate);

		// 欢迎动画使用的透明动画
		alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_alpha);
		// Fill-after keeps the image at its final alpha once the fade ends, instead of snapping
		// back.
		alphaAnimation.setFillEnabled(true);
		alphaAnimation.setFillAfter(true);
		welcomeImageView.setAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(this);
		context = this;
		dataStore = new NavigationPrefs(context);
		fileStore = new AccountPrefs(context);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		       // While backAllowed is false, the back key is not passed to the default handling,
		       // so it cannot leave the screen. Every other key goes through normally.
		       if(backAllowed){
		           return super.onKeyDown(keyCode, event);
		       }else{
		           if(keyCode == KeyEvent.KEYCODE_BACK){
		               return false;
		           }
		           return super.onKeyDown(keyCode, event);
		       }
	   }
}
