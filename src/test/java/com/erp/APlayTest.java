package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.erp.model.App;
import com.rd.llbldouz.R;

import stub.server.StubServer;

/**
 * Jobs A1-A3 of the APlay tab, from APlayActivity against the server replacement: a category's app list and its
 * paging, the detail with text and screenshots, the download with its notification and the install it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class APlayTest {

	@Before
	public void phone() {
		Stub.phone(true);
	}

	/** Taps a category tile and opens the list it starts, once its first page has come (or failed). */
	private static APlayListActivity list(int tile) {
		APlayActivity play = Robolectric.buildActivity(APlayActivity.class).setup().get();
		play.findViewById(tile).performClick();
		APlayListActivity list = Robolectric.buildActivity(APlayListActivity.class, shadowOf(play).getNextStartedActivity())
				.setup().get();
		// Waits on the dialog rather than the rows, so a failed first page returns too.
		Stub.await(() -> !list.progressDialog.isShowing());
		return list;
	}

	private static String message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_content)).getText().toString();
	}

	/**
	 * Builds a fresh row from the adapter, as the list would, without a layout pass.
	 */
	private static View row(APlayListActivity list, int position) {
		return list.listView.getAdapter().getView(position, null, list.listView);
	}

	@Test
	public void categoryOpensItsAppList() {
		APlayListActivity list = list(R.id.aiyouxiLayout);
		assertEquals(22, list.type);
		assertEquals(2, list.apps.getCount());
		View first = row(list, 0);
		assertEquals("星际跑酷", ((TextView) first.findViewById(R.id.appName)).getText().toString());
		assertTrue(((TextView) first.findViewById(R.id.intro)).getText().toString().startsWith("版本:1.2 | "));
		assertEquals("点击下载", ((TextView) first.findViewById(R.id.btn_down)).getText().toString());
		// Two apps are fewer than the full page of 20, so no load-more footer is added.
		assertEquals(0, list.listView.getFooterViewsCount());
	}

	@Test
	public void anInstalledAppUpToDateIsOpenedFromItsRow() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Installed at the listed version 1.2, so the row offers to open the app instead of
		// downloading it.
		Stub.install("com.stub.game.run", "1.2");
		ComponentName main = new ComponentName("com.stub.game.run", "com.stub.game.run.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// A launcher activity is registered so the installed package has a launch intent to start.
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
		APlayListActivity list = list(R.id.aiyouxiLayout);
		View button = row(list, 0).findViewById(R.id.btn_down);
		assertEquals("打开", ((TextView) button).getText().toString());
		button.performClick();
		assertEquals(main, shadowOf(list).getNextStartedActivity().getComponent());
	}

	@Test
	public void loadMoreAppendsTheNextPageAndTheFooterGoesAtTheEnd() {
		APlayListActivity list = list(R.id.aizhuangjiLayout);
		// A full first page of 20 adds the load-more footer; the shorter second page removes it.
		assertEquals(20, list.apps.getCount());
		assertEquals(1, list.listView.getFooterViewsCount());
		list.loadMoreText.performClick();
		Stub.await(() -> list.apps.getCount() == 21);
		assertEquals("安全卫士", ((App) list.apps.getItem(20)).appName);
		assertEquals(0, list.listView.getFooterViewsCount());
	}

	@Test
	public void loadMoreWithoutNetworkSaysSoAndOffersLoadMoreAgain() {
		APlayListActivity list = list(R.id.aizhuangjiLayout);
		// The network is dropped after the first page, so only the load-more request sees it.
		shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		list.loadMoreText.performClick();
		// The load-more text comes back once the request gives up.
		Stub.await(() -> list.loadMoreText.getVisibility() == View.VISIBLE);
		assertEquals("当前没有网络！", message());
		assertEquals(View.GONE, list.progressLayout.getVisibility());
		assertEquals(20, list.apps.getCount());
	}

	@Test
	public void aWrongSignShowsTheStoreErrorAndNoApps() throws Exception {
		// The stub's settings map is private, so it is reached by reflection.
		Field field = StubServer.class.getDeclaredField("settings");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, String> settings = (Map<String, String>) field.get(Stub.server());
		settings.put("sign_key", "OTHER_KEY");
		try {
			APlayListActivity list = list(R.id.aiyouxiLayout);
			assertEquals("签名错误", message());
			assertNull(list.apps);
		} finally {
			// Restored in finally, so a failed assertion does not leave the wrong key for later
			// tests.
			settings.put("sign_key", "YOUR_SIGN_KEY");
		}
	}

	/** Opens the list's first app as a tap on its row does, and waits for the detail reply. */
	private static AppDetailActivity detail() {
		APlayListActivity list = list(R.id.aiyouxiLayout);
		list.listView.performItemClick(row(list, 0), 0, 0);
		AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		// The gallery adapter is set once the detail reply, or its failure, has been handled.
		Stub.await(() -> detail.picGallery.getAdapter() != null);
		return detail;
	}

	@Test
	public void aRowOpensTheDetailWithItsTextAndScreenshots() {
		AppDetailActivity detail = detail();
		assertEquals("星际跑酷：一指操作的跑酷游戏。", detail.contentText.getText().toString());
		assertEquals(2, detail.picGallery.getAdapter().getCount());
		assertEquals("点击下载", ((TextView) detail.findViewById(R.id.btn_downLoad)).getText().toString());
	}

	@Test
	public void withoutNetworkTheDetailSaysSoAndShowsTheListsText() {
		APlayListActivity list = list(R.id.aiyouxiLayout);
		shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		list.listView.performItemClick(row(list, 0), 0, 0);
		AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		Stub.await(() -> detail.picGallery.getAdapter() != null);
		assertEquals("当前没有网络！", message());
		assertEquals("星际跑酷：一指操作的跑酷游戏。", detail.contentText.getText().toString());
	}

	@Test
	public void downloadWritesTheFileShowsProgressThenAsksToInstall() throws Exception {
		AppDetailActivity detail = detail();
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		detail.findViewById(R.id.btn_downLoad).performClick();
		// One message at a time, so the progress notification is seen before the end of the download takes it away.
		boolean shown = false;
		// Gives up after 10 s, so a download that never ends fails the assertion instead of
		// hanging.
		long end = System.currentTimeMillis() + 10000;
		while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			// Notification 101 must be seen at least once while the download runs.
			shown |= shadowOf(manager).getNotification(101) != null;
			Thread.sleep(5);
		}
		assertTrue(shown);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File file = new File(install.getData().getPath());
		// Compared byte for byte with what the server serves at the app's download address.
		try (InputStream served = new URL(detail.app.downUrl).openStream()) {
			assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		assertEquals("com.stub.game.run.apk", file.getName());
		// The progress notification is gone once the install is asked for.
		assertNull(shadowOf(manager).getNotification(101));
	}

	@Test
	public void aDownloadCutShortSaysItFailedAndIsNotInstalled() throws Exception {
		AppDetailActivity detail = detail();
		// Listens on loopback only, with a backlog of 1 and a port the system picks.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket socket = server.accept()) {
					// Reads the request before answering, so the client is not cut off while still
					// sending.
					socket.getInputStream().read(new byte[4096]);
					// Promises 1000 bytes but sends two, then closes, so the download ends short.
					socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\nPK".getBytes());
				} catch (IOException e) {
				}
			}).start();
			View button = detail.findViewById(R.id.btn_downLoad);
			((App) button.getTag()).downUrl = "http://127.0.0.1:" + server.getLocalPort() + "/files/1001.apk";
			button.performClick();
			Stub.await(() -> "网络出现异常，下载失败。".equals(message()));
		}
		// A file that came short is never offered for install.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
