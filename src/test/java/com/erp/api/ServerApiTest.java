package com.erp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.erp.Stub;
import com.erp.callback.DownloadCallback;
import com.erp.callback.UpdateChecker;
import com.erp.model.App;
import com.erp.model.FeedBack;
import com.erp.model.Flow;
import com.erp.model.Member;
import com.erp.model.OrderFrom;
import com.erp.model.PicV;
import com.erp.model.Topic;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.StubServer;

/**
 * Each server call a job makes, through the app's Api classes, against the server replacement (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
	/**
	 * NUM and IMSI belong to the seeded account. NOBODY has no account and gives each call's
	 * failure case.
	 */
	private static final String NUM = "13800000001", IMSI = "460030912345678", NOBODY = "13900000000";
	private StubServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		server = Stub.server();
		// Tests change points, orders and coupons, so each one starts from the seed state.
		server.reset();
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void flowQueryListsTheNumbersPackages() {
		List flows = new AccountApi().refreshHomeFlow(NUM, context);
		assertEquals(3, flows.size());
		Flow first = (Flow) flows.get(0);
		assertEquals("国内上网流量", first.accuName);
		// Left is total minus used: 512000 − 126976 = 385024.
		assertEquals(512000f, first.cumulationTotal, 0f);
		assertEquals(126976f, first.cumulationAlready, 0f);
		assertEquals(385024f, first.cumulationLeft, 0f);
		assertTrue(new AccountApi().refreshHomeFlow(NOBODY, context).isEmpty());
	}

	@Test
	public void signInOncePerDayAddsPoints() {
		AccountApi api = new AccountApi();
		// Seed points are 120. One sign-in adds 5, giving 125, and a second sign-in the same day
		// adds nothing.
		assertEquals("120", api.queryIntegral(NUM));
		assertTrue(api.signIn(NUM).contains("成功"));
		assertFalse(api.signIn(NUM).contains("成功"));
		assertEquals("125", api.queryIntegral(NUM));
		// An unknown number gives "0", not an error.
		assertEquals("0", api.queryIntegral(NOBODY));
	}

	@Test
	public void memberInfoAndBirthdayGift() {
		AccountApi api = new AccountApi();
		Member member = api.getAccountInfo(NUM);
		assertEquals(1, member.level);
		assertEquals("银卡会员", member.memberName);
		assertEquals(0, member.isBirthday);
		assertFalse(api.claimBirthdayGift(NUM).contains("亲爱的用户"));
		// The month and day have no leading zeros. Sent as the birthday, the date makes isBirthday
		// 1.
		String today = new SimpleDateFormat("yyyy-M-d").format(new Date());
		assertTrue(api.submitMemberInfo(NUM, "选择流量段：1G", today).contains("成功"));
		member = api.getAccountInfo(NUM);
		assertEquals("选择流量段：1G", member.info);
		assertEquals(1, member.isBirthday);
		assertTrue(api.claimBirthdayGift(NUM).contains("亲爱的用户"));
		// The gift can be claimed only once.
		assertFalse(api.claimBirthdayGift(NUM).contains("亲爱的用户"));
		// 120 seed points plus 100 for the gift. No sign-in happens in this test.
		assertEquals("220", api.queryIntegral(NUM));
		assertNull(api.getAccountInfo(NOBODY));
	}

	@Test
	public void avatarUploadIsServedAsTheHead() throws Exception {
		// The 0x89 byte and "PNG" begin a PNG signature; the rest are arbitrary bytes.
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2 };
		assertTrue(AccountApi.uploadHead(IMSI, NUM, png).contains("成功"));
		URL head = new URL(new AccountApi().getAccountInfo(NUM).headUrl);
		// ISO-8859-1 maps each byte to one char, so comparing the strings compares the bytes
		// exactly.
		assertEquals(new String(png, "ISO-8859-1"), new String(head.openStream().readAllBytes(), "ISO-8859-1"));
	}

	@Test
	public void feedbackIsSentAndLoadedWithAnswers() {
		FeedbackApi api = new FeedbackApi();
		// Success comes back as the string "true".
		assertEquals("true", api.submitFeedback(NUM, "怎么退订？"));
		List list = api.getFeedbacks(NUM);
		// The seeded, answered entry comes first and the new question second.
		assertEquals(2, list.size());
		assertEquals("订购成功后立即生效。", ((FeedBack) list.get(0)).answer);
		assertEquals("2014-05-03 10:00:00", ((FeedBack) list.get(0)).answerTime);
		assertEquals("怎么退订？", ((FeedBack) list.get(1)).issue);
		assertFalse(api.submitFeedback(NOBODY, "x").equals("true"));
		// An unknown number gives null, not an empty list.
		assertNull(api.getFeedbacks(NOBODY));
	}

	@Test
	public void orderIsPaidOnlyWithTheSmsCode() {
		OrderFlowApi api = new OrderFlowApi();
		OrderFrom order = api.createOrder(NUM, "300509001316");
		assertTrue(order.message.contains("成功"));
		// The order is listed as soon as it is created, before it is paid.
		assertEquals(1, api.queryOrders(NUM, "1").size());
		String code = server.smsCode(NUM);
		// A wrong code is refused and leaves the order unpaid.
		assertFalse(api.confirmOrder(NUM, code + "1", "300509001316", order.status).contains("成功"));
		assertTrue(api.confirmOrder(NUM, code, "300509001316", order.status).contains("成功"));
		List orders = api.queryOrders(NUM, "1");
		assertEquals("60M加餐包", ((OrderFrom) orders.get(1)).name);
		// The paid package adds a fourth entry to the three seeded ones.
		assertEquals(4, new AccountApi().refreshHomeFlow(NUM, context).size());
		assertFalse(api.createOrder(NUM, "999").message.contains("成功"));
		assertFalse(api.createOrder(NOBODY, "300509001316").message.contains("成功"));
		assertNull(api.queryOrders(NOBODY, "1"));
	}

	@Test
	public void cancelWithTheSmsCodeRemovesTheOrder() {
		OrderFlowApi api = new OrderFlowApi();
		api.createOrder(NUM, "300509001315");
		// The code is checked here too; "0" is refused.
		assertFalse(api.cancelOrder(NUM, "0", "300509001315").contains("成功"));
		assertTrue(api.cancelOrder(NUM, server.smsCode(NUM), "300509001315").contains("成功"));
		assertTrue(api.queryOrders(NUM, "1").isEmpty());
	}

	@Test
	public void couponsAreClaimedOnceAndListed() {
		OrderFlowApi api = new OrderFlowApi();
		String all = "300509023817,300509023818,300509023819,300509023804,300509023808,300509023809";
		// NUM already holds 300509023817, so it is listed, while 300509023818 is not.
		String reply = api.queryCoupons(NUM, all);
		assertTrue(reply.contains("\"result\":\"0\""));
		assertTrue(reply.contains("300509023817"));
		assertFalse(reply.contains("300509023818"));
		String claim = "300509023817,300509023818,300509023819";
		OrderFrom order = api.createOrder(NUM, claim);
		// NUM is refused because it already holds one of the three.
		assertTrue(api.confirmOrder(NUM, server.smsCode(NUM), claim, order.status).contains("仅能订购一次"));
		// A second seeded account with none of them may claim all three.
		order = api.createOrder("13800000002", claim);
		assertTrue(api.confirmOrder("13800000002", server.smsCode("13800000002"), claim, order.status).contains("成功"));
		assertTrue(api.queryCoupons("13800000002", all).contains("300509023819"));
		assertFalse(api.queryCoupons(NOBODY, all).contains("\"result\":\"0\""));
	}

	@Test
	public void freeFlowIsClaimedOnceAMonth() {
		AccountApi api = new AccountApi();
		assertTrue(api.checkFreeFlowClaimable(NUM, IMSI).contains("success"));
		// The check passes only with the account's own IMSI.
		assertFalse(api.checkFreeFlowClaimable(NUM, "460000000000001").contains("success"));
		assertTrue(api.claimFreeFlow(NUM, IMSI).contains("成功"));
		assertFalse(api.claimFreeFlow(NUM, IMSI).contains("成功"));
		// After a claim, the check fails too, not only a second claim.
		assertFalse(api.checkFreeFlowClaimable(NUM, IMSI).contains("success"));
	}

	@Test
	public void numberIsFoundByImsi() {
		assertEquals(NUM, new AccountApi().lookupNumberByImsi(IMSI));
		// An unknown IMSI gives the string "error", not null.
		assertEquals("error", new AccountApi().lookupNumberByImsi("460000000000001"));
	}

	@Test
	public void appListAndDetail() throws Exception {
		AppStoreApi api = new AppStoreApi(context);
		Topic topic = api.getAppsByTopic(22, 0, NUM, IMSI);
		assertEquals(0, topic.resCode);
		assertEquals(2, topic.apps.size());
		assertEquals("星际跑酷", topic.apps.get(0).appName);
		assertEquals(0, api.getAppsByTopic(22, 2, NUM, IMSI).apps.size());
		App app = api.getAppDetail(1001, NUM, IMSI);
		// screenshots is one comma-separated string.
		assertEquals(2, app.screenshots.split(",").length);
		// appSize equals the number of bytes served at downUrl.
		assertEquals(app.appSize, new URL(app.downUrl).openStream().readAllBytes().length);
		// An unknown id gives an App with empty fields, not null.
		assertNull(api.getAppDetail(9999, NUM, IMSI).appName);
	}

	@Test
	public void splashPicturesAreListedAndServed() throws Exception {
		List pics = new RecommendApi().getRecommendPics();
		assertEquals(2, pics.size());
		byte[] png = new URL(((PicV) pics.get(0)).logoUrl).openStream().readAllBytes();
		// Bytes 1 to 3 of any PNG file are "PNG".
		assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
	}

	@Test
	public void updateCheckOffersTheNewVersionAndEndsWithoutNetwork() {
		final List<Integer> states = new ArrayList<Integer>();
		DownloadCallback callback = new DownloadCallback() {
			public void onDownloadStart() {
			}

			public void onUpdateDeclined() {
			}

			public void onCheckResult(int status) {
				states.add(status);
			}
		};
		UpdateChecker checker = new UpdateChecker(context);
		checker.setCallback(callback);
		// run() is called on the test thread. Its result is posted to the main looper, which
		// idle() then runs.
		checker.run();
		shadowOf(Looper.getMainLooper()).idle();
		// The server replacement offers a newer version, so the first result is STATUS_UPDATE and
		// its notes are shown in a dialog.
		assertEquals(UpdateChecker.STATUS_UPDATE, (int) states.get(0));
		assertEquals("新版本：订购流量包更快捷，修正了已知问题。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Without a network, the second run ends with STATUS_ERROR.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		checker.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(UpdateChecker.STATUS_ERROR, (int) states.get(1));
	}
}
