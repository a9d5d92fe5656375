package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.erp.api.AccountApi;
import com.erp.prefs.AccountPrefs;
import com.erp.prefs.NavigationPrefs;
import com.erp.util.AppManager;
import com.rd.llbldouz.R;

/** S1–S3, S5 from SplashActivity, against the server replacement (it offers a newer version). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	/**
	 * The application Robolectric makes for each test. Prefs written through it are the ones the
	 * activities read.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Runs after every test, so the activities a test opened are closed through AppManager before
	 * the next test starts.
	 */
	@After
	public void closeTabs() {
		AppManager.getInstance().finishAll();
	}

	/** setup() also plays the fade to its end here, which starts the update check; answers its dialog. */
	private SplashActivity splash(int button) {
		// The update check answers on a background thread, so its dialog is waited for while the
		// main looper runs.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Stub.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs the work the button click posted before the caller looks at what it started.
		ShadowLooper.idleMainLooper();
		return splash;
	}

	/**
	 * Waits for the next activity start, then takes it off the queue, so each call sees the
	 * following start in order.
	 */
	static Intent started(Class<?> cls) {
		// peek leaves the intent in place; only the get below consumes it.
		Stub.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Robolectric's tab host starts no tab content; the current tab's intent is started here. */
	static HomeActivity home(Intent tabsIntent) {
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, tabsIntent).setup().get();
		Intent content = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return Robolectric.buildActivity(HomeActivity.class, content).setup().get();
	}

	@Test
	public void firstRunFindsTheNumberThenGuideStartOpensTabs() {
		// Nothing is saved, so the app must find the number from the SIM's IMSI and take the
		// first-run guide.
		Stub.phone(false);
		splash(DialogInterface.BUTTON_NEGATIVE);
		started(NavgActivity.class);
		// The number found by the lookup and the IMSI it came from are both stored.
		assertEquals(Stub.NUMBER, new AccountPrefs(app).getSavedPhone());
		assertEquals(Stub.IMSI, new AccountPrefs(app).getImsi());
		NavgActivity guide = Robolectric.buildActivity(NavgActivity.class).setup().get();
		guide.findViewById(R.id.startBtn).performClick();
		started(MainTabActivity.class);
	}

	@Test
	public void laterRunShowsDefaultPictureThenTabs() {
		Stub.phone(true);
		// A saved account and a seen guide lead straight to the tabs, with no url extra.
		new NavigationPrefs(app).setNavigated(true);
		SplashActivity splash = splash(DialogInterface.BUTTON_NEGATIVE);
		assertNull(started(MainTabActivity.class).getStringExtra("url"));
		assertEquals("检测到上次已获取认证登录", splash.loadingText.getText().toString());
	}

	@Test
	public void tapOnDefaultPictureOpensItsLinkInTheWebPage() {
		Stub.phone(true);
		new AccountPrefs(app).checkDailySignIn(); // signed earlier today: the server's sign-ins stay as they are
		new NavigationPrefs(app).setNavigated(true);
		SplashActivity splash = splash(DialogInterface.BUTTON_NEGATIVE);
		// performClick does nothing without a listener, so the test waits until the splash has set
		// one.
		Stub.await(() -> splash.rootLayout.hasOnClickListeners());
		splash.rootLayout.performClick();
		Intent tabs = started(MainTabActivity.class);
		String link = tabs.getStringExtra("url");
		assertNotNull(link);
		// HomeActivity, given the url extra, starts the web page with the same link as cur_url.
		home(tabs);
		Intent page = started(WebActivity.class);
		assertEquals(link, page.getStringExtra("cur_url"));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webview);
		assertEquals(link, shadowOf(view).getLastLoadedUrl());
		// a link to another site opens in the browser, not here with the "itcast" bridge
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/"));
		assertEquals(link, shadowOf(view).getLastLoadedUrl());
		assertEquals("http://other.example/", shadowOf(web).getNextStartedActivity().getDataString());
		// an APK link on the page is downloaded and handed to the installer
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The apk is served by the server replacement, whose address fcs.server holds.
		shadowOf(view).getDownloadListener().onDownloadStart(System.getProperty("fcs.server") + "version/llbld.apk",
				"", "", "application/vnd.android.package-archive", 0);
		// The download runs off the main thread; the installer intent only comes once it has
		// finished.
		Stub.await(() -> shadowOf(web).peekNextStartedActivity() != null);
		assertEquals("application/vnd.android.package-archive", shadowOf(web).getNextStartedActivity().getType());
	}

	@Test
	public void updateNowShowsDownloading() {
		Stub.phone(true);
		SplashActivity splash = splash(DialogInterface.BUTTON_POSITIVE);
		assertEquals("正在下载最新版本...", splash.loadingText.getText().toString());
		// backAllowed is static and outlives this test, so it is set back to false for the tests
		// after it.
		assertTrue(SplashActivity.backAllowed);
		SplashActivity.backAllowed = false;
	}

	@Test
	public void noNetworkShowsItAndAFailedLookupIsNotSaved() {
		Stub.phone(false);
		// The lookup is the only call made after the address change below.
		new AccountApi(); // reads its addresses once; only the lookup below goes to the dead address
		// With no active network, the app's network check fails.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String server = System.getProperty("fcs.server");
		// Nothing answers at this address, so the number lookup fails.
		System.setProperty("fcs.server", "http://127.0.0.1:1/fcs/");
		try {
			// the fade is stopped and its end called here, so its text is read before the init task's replace it
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
			splash.findViewById(R.id.welcome_image_view).clearAnimation();
			splash.onAnimationEnd(null);
			assertEquals("没有可使用的网络，请检查网络。", splash.loadingText.getText().toString());
			started(NavgActivity.class);
			assertEquals("获取用户信息中...", splash.loadingText.getText().toString());
			// "-2" and not a number: the failed lookup must leave nothing stored.
			assertEquals("-2", new AccountPrefs(app).getSavedPhone());
		} finally {
			// Restored even when an assertion fails, so later tests reach the server replacement
			// again.
			System.setProperty("fcs.server", server);
		}
	}

	@Test
	public void radiosSwitchTabsAndBackAsksThenOkCloses() {
		Stub.phone(true);
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		tabs.findViewById(R.id.radio_button4).performClick();
		assertEquals(MineActivity.class.getName(), shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec())
				.getContentAsIntent().getComponent().getClassName());
		// A full press, down then up. The first back only opens the confirm dialog and leaves the
		// activity running.
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(tabs.isFinishing());
		// Only the dialog's ok button finishes the tabs.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(tabs.isFinishing());
	}
}
