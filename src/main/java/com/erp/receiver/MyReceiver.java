/*
 * Handles JPush broadcasts by dispatching on the intent action in onReceive and logging most of
 * them. A received notification goes through handleExtras, which builds a MsgInfo and, when it has
 * content, stores it, raises the unread count in AccountPrefs and sends refresh broadcasts. An
 * opened notification is reported to JPush and opens MessageActivity with the same extras.
 * handleExtras reads the context field, so onReceive must set it first.
 */
package com.erp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.erp.MessageActivity;
import com.erp.cache.MessageStore;
import com.erp.model.MsgInfo;
import com.erp.prefs.AccountPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush推送接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	private AccountPrefs prefs;

	private Context context;
	/**
	 * Only a scratch copy of the count read just before incrementing; the persisted value lives in
	 * AccountPrefs.
	 */
	private int unreadCount = 0;

	// 收到消息，进行处理
	private String handleExtras(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		MsgInfo msgInfo = new MsgInfo();
		for (String key : bundle.keySet()) {
			// The notification ID extra is read with getInt, and every other key with getString;
			// all keys are appended to the returned log text.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey1:" + key + ", value:" + bundle.getInt(key));
			} else {

				sb.append("\nkey2:" + key + ", value:" + bundle.getString(key));
				// Keys are tested with contains, in this order, and the first match wins; the
				// title, alert and extra keys fill the title, content and url fields.
				if (key.contains("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")) {
					msgInfo.title = bundle.getString(key);
				} else if (key.contains("cn.jpush.android.ALERT")) {
					msgInfo.content = bundle.getString(key);
				} else if (key.contains("cn.jpush.android.EXTRA")) {
					try {
						// Only the url field of the JSON extras is kept. optString yields an empty
						// string when url is absent, and malformed JSON is printed and leaves url
						// unset.
						JSONObject extras = new JSONObject(bundle.getString(key));
						msgInfo.url = extras.optString("url");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		}

		// Only a notification with non-empty alert text is saved and counted; for example, a
		// stored count of 3 becomes 4.
		if (!TextUtils.isEmpty(msgInfo.content)) {
			prefs = new AccountPrefs(context);
			unreadCount = prefs.getNewMsgCount();
			prefs.setNewMsgCount(unreadCount + 1);
			System.out.println(msgInfo);
			MessageStore messageStore = new MessageStore(context);
			messageStore.saveMessage(msgInfo);

			// 通知logo为消息数量发生改变
			Intent intent = new Intent();
			intent.setAction("com.erp.homemsg");
			context.sendBroadcast(intent);
			intent.setAction("com.erp.sortmsg");
			context.sendBroadcast(intent);
			intent.setAction("com.erp.minemsg");
			context.sendBroadcast(intent);
			intent.setAction("com.erp.moremsg");
			context.sendBroadcast(intent);
			intent.setAction("com.erp.aplaymsg");
			context.sendBroadcast(intent);
			intent.setAction("com.erp.msg");
			context.sendBroadcast(intent);
		} else {
			System.out.println("空的。。");
		}

		return sb.toString();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Kept in a field because handleExtras takes no Context parameter.
		this.context = context;
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + bundle);

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			// Stored and counted once, when the notification arrives; opening it carries the same
			// extras again.
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知" + handleExtras(bundle));
			int notificationId = bundle
					.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			JPushInterface.reportNotificationOpened(context,
					bundle.getString(JPushInterface.EXTRA_MSG_ID));

Intent i = new Intent(context,MessageActivity.class);
i.putExtras(bundle);
// NEW_TASK is required to start an activity from a receiver's context, which is not an activity.
i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
context.startActivity(i);

		}else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

}
