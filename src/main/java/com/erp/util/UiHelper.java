/*
 * Static helpers that build intents, dialogs and notifications. showProgressNotification rebuilds
 * a notification from the notification_download layout on each call and posts it under notifyId,
 * so repeated calls with one id update a single entry, which cancelNotification removes with that
 * id.
 */
package com.erp.util;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.erp.APlayListActivity;
import com.erp.WebActivity;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

import java.io.File;

public final class UiHelper {

	/**
	 * Order matters: index 0 is the gallery and 1 the camera, matching the cases in
	 * PhotoChoiceListener.
	 */
	private static String[] choices = { "从相册中选", "拍照" };

	public static Intent createIntent(Context packageContext, Class cls) {
		return new Intent(packageContext, cls);
	}

	public static void cancelNotification(
			NotificationManager notificationManager, int id) {
		notificationManager.cancel(id);
	}

	/**
	 * Hands the APK to the system installer through a file Uri and the package-archive MIME type.
	 */
	public static void installApk(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(filePath)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static void showAvatarPicker(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("选择头像")
				.setItems(choices, new PhotoChoiceListener(context))
				.setNegativeButton("取消", new DismissListener()).show();
	}

	public static void showProgressNotification(Context context, int smallIcon,
			NotificationManager manager, String name, int progress, int notifyId) {

		Notification notification = new Notification();
		Intent notificationIntent = new Intent(context, APlayListActivity.class);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls; tapping
		// the notification opens the playlist activity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.icon = R.drawable.ic_launcher; // 通知显示图标
		notification.tickerText = "下载";// 显示到通知栏的文本
		notification.flags |= Notification.FLAG_AUTO_CANCEL;// 通知被点开后即删除该通知
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.notification_download);
		contentView.setTextViewText(R.id.nofi_down_name, name + "  下载");// 通知栏显示控件
		contentView.setTextViewText(R.id.nofi_down_persent, "完成" + progress
				+ "%");

		// Max is 100 and progress is the percent, so 42 fills 42 of 100; indeterminate mode is
		// off.
		contentView.setProgressBar(R.id.pbDownload, 100, progress, false);// 进度条

		notification.contentView = contentView;

		// 这样当点击notification本身，也可以响应intent事件
		notification.contentIntent = contentIntent;

		manager.notify(notifyId, notification); // 将之通知出去，显示在通知栏上
	}

	public static void showMessage(Context context, String msg) {
		new MessageDialog(context, msg).show();
	}

	public static void openWebPage(Context context, String url, String title) {
		Intent intent = new Intent(context, WebActivity.class);
		// openWebPage and openUrl both put the address under cur_url; only openWebPage adds a
		// title.
		intent.putExtra("cur_url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class cls) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		context.startActivity(intent);
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("cur_url", url);
		context.startActivity(intent);
	}

	public static void startService(Context context, Class cls) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		context.startService(intent);
	}

}
