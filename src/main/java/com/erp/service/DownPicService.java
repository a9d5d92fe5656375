/*
 * On each start, the service builds its own AccountPrefs and ImageStore, then runs a PicCheckTask
 * on a new thread. startDownload separately launches a PicDownloadThread. Both helpers receive the
 * service itself, through which they can reach its package-visible fields.
 */
package com.erp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.erp.cache.ImageStore;
import com.erp.model.PicV;
import com.erp.prefs.AccountPrefs;

import java.io.File;
import java.util.List;

public class DownPicService extends Service {
	File tempFile = null;
	String tag = "DownPicService";
	List picList = null;
	Context context;
	/**
	 * Root of external storage with a trailing separator, computed once when the service object is
	 * constructed.
	 */
	String savePath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator;
	ImageStore picStore;
	AccountPrefs prefs;
	PicV picInfo;

	/** 开始下载 */
	final void startDownload() {
		new PicDownloadThread(this).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		System.out.println("进入");
		getSystemService(Context.TELEPHONY_SERVICE);

		this.context = this;
		prefs = new AccountPrefs(context);
		picStore = new ImageStore(context);

		/** 起个子线程，检查图片 */
		PicCheckTask task = new PicCheckTask(this);
		new Thread(task).start();
	}
}
