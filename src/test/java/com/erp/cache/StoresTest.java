package com.erp.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.erp.Stub;
import com.erp.cache2.FlowCache;
import com.erp.model.FeedBack;
import com.erp.model.MsgInfo;
import com.erp.model.PicV;
import com.erp.prefs.AccountPrefs;
import com.erp.util.Logger;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void messagesAreSavedReadBackAndDeleted() {
		MessageStore store = new MessageStore(context);
		// Robolectric gives each test fresh app storage, so the store starts empty.
		assertTrue(store.getAllMessages().isEmpty());
		MsgInfo msg = new MsgInfo();
		msg.title = "标题";
		msg.content = "内容";
		msg.url = "http://127.0.0.1/a";
		assertTrue(store.saveMessage(msg));
		MsgInfo read = (MsgInfo) store.getAllMessages().get(0);
		assertEquals("标题", read.title);
		assertEquals("内容", read.content);
		assertEquals("http://127.0.0.1/a", read.url);
		assertTrue(store.deleteMessage(read.id));
		// The message is already gone, so a second delete reports false.
		assertFalse(store.deleteMessage(read.id));
		assertTrue(store.getAllMessages().isEmpty());
	}

	@Test
	public void feedbackIsKeptPerNumber() {
		FeedbackStore store = new FeedbackStore(context);
		FeedBack mine = feedback("13300000001", "问题", "回答");
		// Two numbers, so the test can show that both reading and deleting keep to one number.
		store.saveAll(Arrays.asList(mine, feedback("13300000002", "别人的", "")));
		List list = store.getFeedbackByPhone("13300000001");
		assertEquals(1, list.size());
		FeedBack read = (FeedBack) list.get(0);
		assertEquals("问题", read.issue);
		assertEquals("回答", read.answer);
		// issueTime is stored and read back as the string given.
		assertEquals("2026-01-01", read.issueTime);
		assertTrue(store.deleteByPhone("13300000001"));
		assertTrue(store.getFeedbackByPhone("13300000001").isEmpty());
		assertEquals(1, store.getFeedbackByPhone("13300000002").size());
	}

	@Test
	public void splashPicturesAreDownloadedOneByOne() {
		ImageStore store = new ImageStore(context);
		assertTrue(store.getAllImages().isEmpty());
		PicV pic = new PicV();
		pic.version = 2;
		pic.logoUrl = "http://127.0.0.1/p1.png";
		pic.time = 3;
		pic.clickUrl = "http://127.0.0.1/link";
		store.saveImages(Arrays.asList(pic));
		// Saved pictures have no path until they are downloaded, so this one is unloaded.
		PicV unloaded = store.getUnloadedImage();
		assertEquals(pic.logoUrl, unloaded.logoUrl);
		unloaded.path = "/sdcard/p1.png";
		assertTrue(store.updateImage(unloaded));
		// Once its path is set, no unloaded picture is left, and the call gives null.
		assertNull(store.getUnloadedImage());
		PicV read = (PicV) store.getAllImages().get(0);
		assertEquals("/sdcard/p1.png", read.path);
		assertEquals("http://127.0.0.1/link", read.clickUrl);
		assertEquals(3, read.time);
		assertTrue(store.clearImages());
		assertTrue(store.getAllImages().isEmpty());
	}

	@Test
	public void flowIsQueriedAgainOnlyAfterFifteenMinutes() {
		FlowCache cache = new FlowCache(context);
		// The first call answers true and records the query time, so the next call within 15
		// minutes is false.
		assertTrue(cache.needsRefresh());
		assertFalse(cache.needsRefresh());
		// 16 × 60 × 1000 = 960000 ms back, one minute past the 15-minute window.
		new AccountPrefs(context).setFlowQueryTime(System.currentTimeMillis() - 16 * 60 * 1000L);
		assertTrue(cache.needsRefresh());
		// The true above recorded a new time, so it is false again.
		assertFalse(cache.needsRefresh());
	}

	@Test
	public void installedAppIsComparedBySegmentAndOpenedOnlyWithALauncher() {
		Stub.install("com.stub.plain", "1.2.5");
		// Versions are compared segment by segment: 2 < 3 in 1.2.5 against 1.3, so an update is
		// needed.
		assertTrue(AdStore.needsUpdate(context, "com.stub.plain", "1.3"));
		assertFalse(AdStore.needsUpdate(context, "com.stub.plain", "1.2.4.1"));
		// no launcher activity: nothing to open
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdStore.launchApp("com.stub.plain", activity);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void logIsStartedAgainOnANewDay() throws Exception {
		// Logger writes its file only to mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// logFile is a private static path, read by reflection so the test writes the same file.
		Field path = Logger.class.getDeclaredField("logFile");
		path.setAccessible(true);
		File log = new File((String) path.get(null));
		log.getParentFile().mkdirs();
		Files.write(log.toPath(), "yesterday\r\n".getBytes());
		// A last-modified time 86400000 ms (one day) back makes the next log call start the file
		// again.
		log.setLastModified(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
		Logger.log("StoresTest", "today", true);
		String text = new String(Files.readAllBytes(log.toPath()));
		assertFalse(text.contains("yesterday"));
		assertTrue(text.contains("today"));
	}

	private static FeedBack feedback(String phone, String issue, String answer) {
		FeedBack fb = new FeedBack();
		fb.phoneNum = phone;
		fb.issue = issue;
		fb.answer = answer;
		fb.issueTime = "2026-01-01";
		return fb;
	}
}
