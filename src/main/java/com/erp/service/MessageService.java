/*
 * Monitors mobile data usage in the background. onCreate starts a PollThread given this service,
 * along with AccountApi and AccountPrefs. checkFlowAndNotify fetches the monthly flow list and the
 * 24-hour package, then posts reminders guarded by date-keyed flags in AccountPrefs. Morning and
 * afternoon reminders fire at most once a day, while the 50% and user-threshold alerts fire at
 * most once a month. The KB totals are fields shared by fetchFlowData and notifyFlowUsage, so
 * fetching must come before notifying.
 */
package com.erp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.erp.Mine_FlowActivity;
import com.erp.api.AccountApi;
import com.erp.model.Flow;
import com.erp.prefs.AccountPrefs;
import com.erp.util.PhoneInfo;
import com.rd.llbldouz.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MessageService extends Service {
	private PollThread monitorThread = null;

	private static NotificationManager notificationManager;
	/**
	 * Static, so every instance of the service shares and overwrites the last built notification.
	 */
	private static Notification packNotification, flowNotification;

	/**
	 * Flow notifications always reuse ID 1, so each one replaces the previous; package
	 * notifications use ID 2, so the two can be shown side by side.
	 */
	private int notifyId = 1;

	int threshold = 300;
	float usedKb = 0f, totalKb = 0f; // 已用流量、总流量
	private float remainKb = 0; // 剩余流量
	// 流量数字格式
	private DecimalFormat decimalFormat = new DecimalFormat("##0.0");
	/**
	 * These formats build the AccountPrefs flag keys: a month key allows one alert per month, a
	 * day key one per day, and HHmm gives clock time as a number.
	 */
	SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM"),
			dayFormat = new SimpleDateFormat("yyyy-MM-dd"),
			hourMinuteFormat = new SimpleDateFormat("HHmm");
	/**
	 * Set by fetchPackageData and read by notifyPackageUsage; the package checks test it for null
	 * before notifying.
	 */
	Flow flowInfo;

	private List flowList;
	AccountPrefs prefs;
	private AccountApi api;
	private String sessionKey;

	/** 获得浮层流量信息 */
	final String fetchFlowData() {
		// Returns "ok" only when the cached list is non-null. The totals are reset and then summed
		// over every Flow, so entries with 100 KB and 300 KB used give usedKb 400. A thrown
		// exception is printed and returns "error".
		String error = "error";
		try {
			sessionKey = resolveSessionKey();
			flowList = api.getFlowByFloat_Cache(sessionKey, this);
			if (flowList != null) {
				usedKb = 0;
				totalKb = 0;
				remainKb = 0;
				if (flowList != null) {
					for (Iterator i = flowList.iterator(); i.hasNext();) {
						Flow f = (Flow) i.next();
						usedKb += f.cumulationAlready;
						remainKb += f.cumulationLeft;
						totalKb += f.cumulationTotal;
					}
				}
				error = "ok";
			} else {
				error = "error";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return error;
	}

	/** 检查流量，按时段和使用比例发出提醒 */
	void checkFlowAndNotify() {
		int hourMinute = 0;
		String flowResult = fetchFlowData();
		String packageResult = fetchPackageData();
		if (packageResult != null && packageResult.equals("ok")) {
			new Intent();
			// Keys are the day string plus "24sw" or "24xw", so each new day starts unflagged and
			// a set flag blocks repeats within that day.
			String morningPackKey = dayFormat.format(new Date()) + "24sw";
			String afternoonPackKey = dayFormat.format(new Date()) + "24xw";
			if (!prefs.isFlagSet(morningPackKey)) {
				int time = 0;
				try {
					// HHmm parsed as an int turns 10:30 into 1030, so this window covers 9:02 to
					// 11:59 and the afternoon one covers 15:01 to 16:59.
					time = Integer.parseInt(hourMinuteFormat.format(new Date()));
				} catch (Exception e) {
				}
				if (time > 901 && time < 1200) {
					Intent intent = new Intent(this, Mine_FlowActivity.class);
					intent.putExtra("tz", true);
					if (prefs.isWarningEnabled() && flowInfo != null) {
						// The flag is set only when the notification is actually sent, so with
						// warnings off the slot stays open for a later poll that day.
						prefs.setFlag(true, morningPackKey);
						System.out.println("查询到24小时包" + flowInfo);
						notifyPackageUsage("尊敬的用户，您24小时包剩余流量", intent);
					}
				}
			}
			if (!prefs.isFlagSet(afternoonPackKey)) {
				int time = 0;
				try {
					time = Integer.parseInt(hourMinuteFormat.format(new Date()));
				} catch (Exception e) {
				}
				if (time > 1500 && time < 1700) {
					Intent intent = new Intent(this, Mine_FlowActivity.class);
					intent.putExtra("tz", true);
					if (prefs.isWarningEnabled() && flowInfo != null) {
						prefs.setFlag(true, afternoonPackKey);
						System.out.println("查询到24小时包" + flowInfo);
						notifyPackageUsage("尊敬的用户，您24小时包剩余流量", intent);
					}
				}
			}
		}
		if (flowResult.equals("ok")) {
			// With no total the percent is 0, as on the home screen; each notify below also checks
			// totalKb > 0.
			int usedPercent = totalKb > 0.0F ? (int) (usedKb * 100.0F / totalKb) : 0;
			new Intent();
			// The threshold is stored as a string, and a non-numeric value makes parseInt throw
			// out of this method.
			int remindPercent = Integer.parseInt(prefs.getRemindThreshold());
			// A month string plus a number, such as the month followed by 50, makes a key that
			// resets every calendar month.
			String halfKey = monthFormat.format(new Date()) + 50;
			String remindKey = monthFormat.format(new Date()) + remindPercent;
			String morningKey = dayFormat.format(new Date()) + "sw";
			String afternoonKey = dayFormat.format(new Date()) + "xw";
			if (!prefs.isFlagSet(morningKey)) {
				try {
					hourMinute = Integer.parseInt(hourMinuteFormat.format(new Date()));
				} catch (Exception e) {
				}
				// Clock window for the daily morning reminder, 9:01 to 11:59 in HHmm numbers.
				if (hourMinute > 900 && hourMinute < 1200) {
					Intent intent = new Intent(this, Mine_FlowActivity.class);
					intent.putExtra("tz", true);
					if (prefs.isWarningEnabled() && totalKb > 0.0F) {
						prefs.setFlag(true, morningKey);
						notifyFlowUsage("流量便利店正在关心您的流量", intent);
					}
				}
			}
			if (!prefs.isFlagSet(halfKey) && usedPercent >= 50) {
				// Unlike the daily slots, this flag is set before the warning check, so with
				// warnings off the 50% alert is used up silently for that month.
				prefs.setFlag(true, halfKey);
				Intent intent = new Intent(this, Mine_FlowActivity.class);
				intent.putExtra("tz", true);
				if (prefs.isWarningEnabled() && totalKb > 0.0F) {
					notifyFlowUsage("不好！流量用了辣么多，赶紧去加油吧！", intent);
				}
			}
			// Example: usedKb 600 of totalKb 1000 gives 60%, which meets a threshold of 60 and
			// fires once for the month.
			if (!prefs.isFlagSet(remindKey) && usedPercent >= remindPercent) {
				prefs.setFlag(true, remindKey);
				String message = "尊敬的用户，您设定的流量提醒区间为"
						+ remindPercent
						+ "%，现已达标，请您关闭手机上网数据开关。";
				// Data is switched off only when both auto-disconnect and the flow warning
				// preference are on. The disconnected flag is set whenever auto-disconnect is on.
				if (prefs.is3gSwitch()) {
					if (prefs.isWarningEnabled()) {
						// 通过反射关闭移动数据
						ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
						try {
							Field serviceField = Class.forName(connectivityManager.getClass().getName())
									.getDeclaredField("mService");
							serviceField.setAccessible(true);
							Object connectivityService = serviceField.get(connectivityManager);
							Method setMethod = Class.forName(connectivityService.getClass().getName())
									.getDeclaredMethod("setMobileDataEnabled", boolean.class);
							setMethod.setAccessible(true);
							setMethod.invoke(connectivityService, false);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						} catch (NoSuchFieldException e) {
							e.printStackTrace();
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
					prefs.set3gSuccess(true);
				}
				// Tapping the threshold notification opens the airplane mode settings instead of
				// the flow screen.
				Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
				if (!message.equals("") && prefs.isWarningEnabled() && totalKb > 0.0F) {
					notifyFlowUsage(message, intent);
				}
			}
		}
	}

	/**
	 * Fills the shared notification layout with a title, a progress bar scaled from totalKb and
	 * usedKb cast to int, and a used/remaining text. Each value is shown in K, switches to M above
	 * 1023 KB and to G above 1023*1024 KB, with the later test overriding. For example, 2048 KB
	 * shows "2.0M" and 1572864 KB shows "1.5G".
	 */
	final void notifyFlowUsage(String title, Intent gotoIntent) {

		String appName = getString(R.string.app_name);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		int icon = R.drawable.ic_launcher;

		String ticker = appName;

		flowNotification = new Notification(icon, ticker,
				System.currentTimeMillis());

		flowNotification.contentView = new RemoteViews(getPackageName(),
				R.layout.layout_notification);
		flowNotification.contentView.setTextViewText(R.id.text_title, title);
		flowNotification.contentView.setProgressBar(R.id.bar_progressbar,
				(int) totalKb, (int) usedKb, false);

		String usedKb1 = usedKb + "K";
		String remainKb1 = remainKb + "K";
		float usedM1 = 0;
		float remainM1 = 0;

		if (usedKb > 1023) {
			usedM1 = usedKb / 1024f;
			usedKb1 = decimalFormat.format(usedM1) + "M";
		}
		if (remainKb > 1023) {
			remainM1 = remainKb / 1024;
			remainKb1 = decimalFormat.format(remainM1) + "M";
		}

		float usedG2 = 0;
		float remainG2 = 0;
		// 计算总的使用
		if (usedKb > 1023 * 1024) {
			usedG2 = usedKb / 1024f / 1024f;
			usedKb1 = decimalFormat.format(usedG2) + "G";
		}
		// 计算保存剩余流量
		if (remainKb > 1023 * 1024) {
			remainG2 = remainKb / 1024 / 1024;
			remainKb1 = decimalFormat.format(remainG2) + "G";
		}

		String usingDesc = "使用" + usedKb1 + ",剩余" + remainKb1;
		flowNotification.contentView.setTextViewText(R.id.text_usedd,
				usingDesc);
		// REORDER_TO_FRONT brings an existing Mine_FlowActivity forward instead of stacking
		// another one.
		gotoIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		flowNotification.defaults = android.app.Notification.DEFAULT_SOUND;
		flowNotification.flags = android.app.Notification.FLAG_AUTO_CANCEL;

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				gotoIntent, 0);

		flowNotification.contentIntent = contentIntent;

		notificationManager.notify(notifyId, flowNotification);
	}

	/** 获取包的流量信息 */
	final String fetchPackageData() {
		// Result codes: "ok" when a package was returned, "error1" when it was null, and "error2"
		// plus the message on an exception; callers test only for "ok".
		String error = "error";
		try {
			sessionKey = resolveSessionKey();
			flowInfo = api.getFlow24H(sessionKey, this);
			if (flowInfo != null) {
				error = "ok";
			} else {
				error = "error1";
			}
		} catch (Exception e) {
			error = "error2" + e.getMessage();
		}
		return error;
	}

	/**
	 * Builds the same kind of view as notifyFlowUsage, but from the single 24-hour package in
	 * flowInfo, and posts it under its own ID and manager field.
	 */
	final void notifyPackageUsage(String title, Intent gotoIntent) {

		String appName = getString(R.string.app_name);
		packNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		int icon = R.drawable.ic_launcher;

		String ticker = appName;

		packNotification = new Notification(icon, ticker,
				System.currentTimeMillis());

		packNotification.contentView = new RemoteViews(getPackageName(),
				R.layout.layout_notification);
		packNotification.contentView.setTextViewText(R.id.text_title, title);
		packNotification.contentView.setProgressBar(R.id.bar_progressbar,
				(int) flowInfo.cumulationTotal,
				(int) flowInfo.cumulationAlready, false);

		String usedKb1 = flowInfo.cumulationAlready + "K";
		String remainKb1 = flowInfo.cumulationLeft + "K";
		float usedM1 = 0;
		float remainM1 = 0;

		if (flowInfo.cumulationAlready > 1023) {
			usedM1 = flowInfo.cumulationAlready / 1024f;
			usedKb1 = decimalFormat.format(usedM1) + "M";
		}
		if (flowInfo.cumulationLeft > 1023) {
			remainM1 = flowInfo.cumulationLeft / 1024;
			remainKb1 = decimalFormat.format(remainM1) + "M";
		}

		float usedG2 = 0;
		float remainG2 = 0;
		// 计算总的使用
		if (flowInfo.cumulationAlready > 1023 * 1024) {
			usedG2 = flowInfo.cumulationAlready / 1024 / 1024f;
			usedKb1 = decimalFormat.format(usedG2) + "G";
		}
		// 计算保存剩余流量
		if (flowInfo.cumulationLeft > 1023 * 1024) {
			remainG2 = flowInfo.cumulationLeft / 1024 / 1024;
			remainKb1 = decimalFormat.format(remainG2) + "G";
		}

		String usingDesc = "使用" + usedKb1 + ",剩余" + remainKb1;
		System.out.println(usingDesc);
		packNotification.contentView.setTextViewText(R.id.text_usedd,
				usingDesc);
		gotoIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		packNotification.defaults = android.app.Notification.DEFAULT_SOUND;
		packNotification.flags = android.app.Notification.FLAG_AUTO_CANCEL;

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				gotoIntent, 0);

		packNotification.contentIntent = contentIntent;
		// Fixed ID 2 keeps the package notification separate from the flow notification's ID 1.
		packNotificationManager.notify(2, packNotification);

	}

	private static NotificationManager packNotificationManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		monitorThread = new PollThread(this);
		// running is set before start so the thread's loop sees true on its first check.
		monitorThread.running = true;
		monitorThread.start();

		api = new AccountApi();
		prefs = new AccountPrefs(this);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// Clears the flag and wakes the thread from its wait, so its loop ends now.
		monitorThread.running = false;
		monitorThread.interrupt();
		super.onDestroy();
	}

	/** 获取缓存的账号 */
	private String resolveSessionKey() {
		// 账号缓存
		String ret = "";
		String accountNumber = prefs.getAccountNumber();
		String imsi = PhoneInfo.getImsi(this);

		// 如果是FCS账号,则直接取出
		if (accountNumber.startsWith("fcs")) {
			ret = accountNumber.replace("fcs", "");
			if (ret.length() > 10) {
				ret = ret;
			}
		}
		// 检查缓存的IMSI是否一致，或者是否被解绑了
		else if (imsi.equals(prefs.getImsi())) {
			ret = prefs.getAccountNumber();

			// 如果帐号变为未绑定,则重新获取一次
			if (ret.equals("-2")) {
				ret = api.lookupNumberByImsi(imsi);
				if (!TextUtils.isEmpty(ret)) {
					prefs.setAccountNumber(ret);
					prefs.setImsi(imsi);
				}
			}
		} else {
			// 清理掉所有缓存
			prefs.clearAll();

			// 更换SIM卡后需要重新获取一次帐号
			ret = api.lookupNumberByImsi(imsi);
			if (!TextUtils.isEmpty(ret)) {
				prefs.setAccountNumber(ret);
				prefs.setImsi(imsi);
			}
		}
		return ret;
	}
}
