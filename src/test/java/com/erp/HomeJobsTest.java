package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.erp.prefs.AccountPrefs;
import com.erp.util.AppManager;
import com.rd.llbldouz.R;

/** H1, H2 and S4 on the Home tab, as the tab host opens it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@After
	public void closeTabs() {
		// Finishes the activities a test opened, so the next test starts without them.
		AppManager.getInstance().finishAll();
	}

	private HomeActivity homeWithSim(String imsi) {
		Stub.phone(false);
		// The SIM's subscriber id selects which seeded account the home screen loads.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		return StartJobsTest.home(new Intent());
	}

	private static String text(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.msg_content)).getText().toString();
	}

	@Test
	public void homeShowsTheAccountSignsInOnceAndRefreshes() {
		// the second seeded account, whose sign-in no other test makes
		HomeActivity home = homeWithSim("460030987654321");
		// 0 points at load; the sign-in adds 5 and the refresh it sends shows them
		Stub.await(() -> "5分".equals(home.integralText.getText().toString()));
		assertEquals("签到成功，获得5积分！", text(ShadowDialog.getLatestDialog()));
		assertEquals("您好138****0002", home.phoneText.getText().toString());
		assertEquals("96.0M", home.monthUsedText.getText().toString());
		assertEquals("4.0M", home.monthLeftText.getText().toString());
		assertEquals("96.0%", home.homePre.getText().toString());
		assertTrue(new AccountPrefs(app).isSignedToday());
		home.refreshButton.performClick();
		Stub.await(() -> home.refreshButton.isClickable());
		assertEquals("5分", home.integralText.getText().toString());
		// no second sign-in (it would show its progress dialog here)
		assertEquals("签到成功，获得5积分！", text(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void galleryTimerEndsWithTheHomeScreen() {
		Stub.phone(true);
		// Threads alive before the home screen starts, so the new Timer- thread is the one it
		// started.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		Thread timer = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();
		home.pause().stop().destroy();
		// Times out if destroying the home screen left the gallery timer running.
		Stub.await(() -> !timer.isAlive());
	}

	@Test
	public void unknownSimIsNotSavedAndCannotSignIn() {
		HomeActivity home = homeWithSim("460039999999999");
		Stub.await(() -> ShadowDialog.getLatestDialog() != null
				&& text(ShadowDialog.getLatestDialog()).equals("您当前没有登录，请先登录再签到！"));
		assertEquals("用户未登录", home.phoneText.getText().toString());
		// The unknown SIM leaves the saved phone at -2 rather than a number.
		assertEquals("-2", new AccountPrefs(app).getSavedPhone());
	}

	@Test
	public void topBarBadgeFollowsPushesAndOpensMessagesQrAndSettings() {
		Stub.phone(true);
		AccountPrefs prefs = new AccountPrefs(app);
		prefs.checkDailySignIn(); // signed earlier today: the server's sign-ins stay as they are
		prefs.setNewMsgCount(2);
		HomeActivity home = StartJobsTest.home(new Intent());
		assertEquals("2", home.msgNum.getText().toString());
		prefs.setNewMsgCount(3); // a push came
		// The broadcast makes the home screen reread the new-message count.
		app.sendBroadcast(new Intent("com.erp.msg"));
		ShadowLooper.idleMainLooper();
		assertEquals("3", home.msgNum.getText().toString());

		home.findViewById(R.id.top_msg).performClick();
		// Opening the messages clears both the badge and the saved count.
		assertEquals(View.GONE, home.msgNum.getVisibility());
		assertEquals(0, prefs.getNewMsgCount());
		StartJobsTest.started(MessageActivity.class);
		home.findViewById(R.id.top_two_code).performClick();
		TwoDimCodeActivity qr = Robolectric.buildActivity(TwoDimCodeActivity.class,
				StartJobsTest.started(TwoDimCodeActivity.class)).setup().get();
		assertEquals("便利店二维码", qr.titleText.getText().toString());
		home.findViewById(R.id.top_setting).performClick();
		Robolectric.buildActivity(MessageSettingsActivity.class, StartJobsTest.started(MessageSettingsActivity.class))
				.setup();
		// Ends only after the home shows an account, so no reply is left arriving after the test.
		Stub.await(() -> home.phoneText.getText().toString().startsWith("您好"));
	}
}
