package com.erp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import com.erp.DeathDdActivity;
import com.erp.MainTabActivity;
import com.erp.SplashActivity;
import com.erp.Stub;
import com.erp.WebActivity;
import com.erp.api.AccountApi;
import com.erp.cache.ImageStore;
import com.erp.model.PicV;
import com.erp.prefs.AccountPrefs;
import com.erp.prefs.NavigationPrefs;
import com.rd.llbldouz.R;

/** The background jobs (flow monitor, splash pictures, uninstall watcher) and the promo list. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	@Test
	public void monitorNotifiesAtTheThresholdOnceAndStopsWithTheService() {
		Context context = Stub.phone(true);
		new AccountPrefs(context).setRemindThreshold("10");
		// flags 0 and startId 1, as for a first start.
		ServiceController<MessageService> controller = Robolectric.buildService(MessageService.class).create()
				.startCommand(0, 1);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Threshold "10" is reached by the seeded account's flow, so notification 1 opens the
		// airplane mode settings.
		controller.get().checkFlowAndNotify();
		assertEquals("android.settings.AIRPLANE_MODE_SETTINGS",
				shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent().getAction());
		nm.cancelAll();
		// The same state again gives no second notification.
		controller.get().checkFlowAndNotify();
		assertEquals(0, shadowOf(nm).size());
		controller.destroy();
		// The service's poll thread must end once the service is destroyed.
		Stub.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof PollThread));
	}

	@Test
	public void monitorStaysQuietWithWarningsOff() {
		Context context = Stub.phone(true);
		AccountPrefs prefs = new AccountPrefs(context);
		prefs.setRemindThreshold("10");
		prefs.setWarningEnabled(false);
		ServiceController<MessageService> controller = Robolectric.buildService(MessageService.class).create();
		controller.get().checkFlowAndNotify();
		assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		controller.destroy();
	}

	@Test
	public void monitorLeavesDataOnWhenTheAccountHasNoTotal() {
		Context context = Stub.phone(true);
		AccountPrefs prefs = new AccountPrefs(context);
		// the flow reply of the last minutes: some use, no total
		prefs.setFlowReply("[{\"offerName\":\"包\",\"cumulationAlready\":1024,\"cumulationLeft\":0,\"cumulationTotal\":0}]");
		// A query time of now makes the monitor use this stored reply instead of asking the
		// server.
		prefs.setFlowQueryTime(System.currentTimeMillis());
		ServiceController<MessageService> controller = Robolectric.buildService(MessageService.class).create();
		controller.get().checkFlowAndNotify();
		assertFalse(prefs.is3gSuccess());
		controller.destroy();
	}

	@Test
	public void picturesAreStoredAndTheSplashShowsThem() {
		Context context = Stub.phone(true);
		// the database is made before the service's thread opens it too
		ImageStore store = new ImageStore(context);
		assertEquals(0, store.getAllImages().size());
		new NavigationPrefs(context).setNavigated(true);
		// The tabs start several services; the loop skips the others until DownPicService's
		// intent.
		Robolectric.buildActivity(MainTabActivity.class).setup();
		Intent started;
		do {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!started.getComponent().getClassName().equals(DownPicService.class.getName()));
		// Built from that intent, so the service gets whatever extras the tabs put in it.
		DownPicService service = Robolectric.buildService(DownPicService.class, started).create().startCommand(0, 1)
				.get();
		// The two server pictures count only once their files exist.
		Stub.await(() -> downloaded(store.getAllImages()) == 2);
		assertEquals(2, new AccountPrefs(context).getPicVersion());
		// the same version again keeps the stored pictures
		new PicCheckTask(service).run();
		assertEquals(2, downloaded(store.getAllImages()));

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Ends the fade at once, so the splash goes on to the update check and the picture.
		splash.onAnimationEnd(null);
		View root = splash.findViewById(R.id.relate);
		// Which comes first, the update dialog or the picture, depends on the background threads.
		Stub.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null || root.getBackground() instanceof BitmapDrawable);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		if (update != null) {
			update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		Stub.await(() -> root.getBackground() instanceof BitmapDrawable);
		// the server's pictures are 480 x 800
		Bitmap shown = ((BitmapDrawable) root.getBackground()).getBitmap();
		assertNotNull(shown);
		// Pixel count 480 × 800 = 384000.
		assertEquals(480 * 800, shown.getWidth() * shown.getHeight());
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Drains the earlier starts, so the next start read is the click's.
		while (app.getNextStartedActivity() != null) {
		}
		root.performClick();
		assertEquals("http://127.0.0.1/", app.getNextStartedActivity().getStringExtra("url"));
	}

	private static int downloaded(List pics) {
		int n = 0;
		for (Object o : pics) {
			// String.valueOf turns a null path into "null", which is no file and so counts as not
			// downloaded.
			n += new File(String.valueOf(((PicV) o).path)).isFile() ? 1 : 0;
		}
		return n;
	}

	@Test
	public void uninstallLineUnbindsTheAccount() {
		Context context = Stub.phone(true);
		AndroidLogcatScannerService service = Robolectric.buildService(AndroidLogcatScannerService.class).create()
				.startCommand(0, 1).get();
		AccountApi api = new AccountApi();
		try {
			// The uninstall of another package leaves the binding alone.
			service.onResult("I/ActivityManager( 412): START u0 {act=android.intent.action.DELETE dat=package:com.other.app}");
			assertEquals(Stub.NUMBER, api.lookupNumberByImsi(Stub.IMSI));
			// Only a DELETE line naming this app's own package unbinds the account.
			service.onResult("I/ActivityManager( 412): START u0 {act=android.intent.action.DELETE dat=package:"
					+ context.getPackageName() + " cmp=com.android.packageinstaller/.UninstallerActivity}");
			assertEquals("error", api.lookupNumberByImsi(Stub.IMSI));
		} finally {
			// The account is bound again even when an assertion fails, so the shared server stays
			// as tests expect.
			api.login(Stub.NUMBER, Stub.IMSI, context);
		}
	}

	@Test
	public void promoListOpensItsPage() {
		DeathDdActivity activity = Robolectric.buildActivity(DeathDdActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_dd);
		// Clicks the first item as a tap would, with its view from the adapter.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://203.0.113.10:8080/llbld/lq/index.jsp", intent.getStringExtra("cur_url"));
	}
}
