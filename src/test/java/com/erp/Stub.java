package com.erp;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.widget.TabHost;

import com.erp.prefs.AccountPrefs;

import stub.server.StubServer;

/**
 * What the tests share: the server replacement, started once and pointed at by the app's addresses, a phone with
 * a SIM of a known account, a wait that lets the app's background work and main looper run, and the tab host's
 * part of starting a tab's activity.
 */
public final class Stub {

	/** The seeded account of stubs/server/data.txt that tests log in as. */
	public static final String NUMBER = "13800000001";
	/**
	 * The SIM's subscriber id that goes with NUMBER. A lookup by it returns NUMBER.
	 */
	public static final String IMSI = "460030912345678";

	/**
	 * One server for the whole test JVM. Tests call reset() on it instead of starting another.
	 */
	private static StubServer server;

	private Stub() {
	}

	/**
	 * Synchronized, so only one server is ever started even if two threads ask at once.
	 */
	public static synchronized StubServer server() {
		if (server == null) {
			try {
				server = StubServer.startForApp();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	/**
	 * Starts the server from its seed state and puts the account's SIM in the phone; with saved true, the app has
	 * saved it too.
	 */
	public static Context phone(boolean saved) {
		try {
			// Back to the seed data, whatever points, orders or bindings an earlier test changed.
			server().reset();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Context context = RuntimeEnvironment.getApplication();
		// Set in both cases, so the app can always find the SIM, even with nothing saved.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(IMSI);
		if (saved) {
			AccountPrefs prefs = new AccountPrefs(context);
			prefs.setAccountNumber(NUMBER);
			prefs.setImsi(IMSI);
		}
		return context;
	}

	/** Installs the package in the phone under the version name. */
	public static void install(String packageName, String versionName) {
		PackageInfo installed = new PackageInfo();
		installed.packageName = packageName;
		installed.versionName = versionName;
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
	}

	/** Runs the main looper until the condition holds (background tasks run on their own threads), 10 s at most. */
	public static void await(Callable<Boolean> condition) {
		// The deadline is 10000 ms from now.
		long end = System.currentTimeMillis() + 10000;
		try {
			// The condition is checked before any idle, so a condition that already holds returns
			// at once.
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("condition not reached in 10 s");
				}
				// Posted main-thread work runs here. The sleep gives the background threads time
				// to finish theirs.
				ShadowLooper.idleMainLooper();
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Opens a tab of the main tabs by its radio button. Robolectric's TabHost keeps each tab's intent but starts no
	 * activity, so this does the phone's part: it builds the tab's activity from that intent.
	 */
	public static Activity tab(MainTabActivity tabs, int radioId) {
		tabs.findViewById(radioId).performClick();
		Intent intent = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		Activity child = start(intent);
		// Makes the tabs' current activity the child, as a tab switch on the phone would.
		shadowOf(tabs).setCurrentActivity(child);
		return child;
	}

	/** Builds, creates and resumes the activity an intent names, as the phone does when it is started. */
	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		try {
			// The intent must name an Activity class that is on the test classpath.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Robolectric hands a TabActivity a stand-in TabHost that records its tabs but was never set up; this lets
	 * QncActivity's own setup() call pass (registered in robolectric.properties).
	 */
	@Implements(TabHost.class)
	public static class SetUpTabHost extends ShadowTabHost {
		/**
		 * The empty body makes TabHost.setup() do nothing.
		 */
		@Implementation
		protected void setup() {
		}
	}

	/**
	 * A phone copies a broadcast's Intent as it is sent; Robolectric hands the sender's own object on, which the app
	 * reuses with the next action before delivery. This copies it as the phone does (registered in
	 * robolectric.properties).
	 */
	@Implements(className = ShadowContextImpl.CLASS_NAME)
	public static class SentIntentCopy extends ShadowContextImpl {
		@Override
		@Implementation
		protected void sendBroadcast(Intent intent) {
			// The copy keeps the action, data and extras as they were at send time.
			super.sendBroadcast(new Intent(intent));
		}
	}
}
