package com.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.api.AccountApi;
import com.erp.api.OrderFlowApi;
import com.erp.model.Flow;
import com.erp.prefs.AccountPrefs;
import com.rd.llbldouz.R;

/** Jobs M1–M6: the Mine tab and the member screens it opens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

	/**
	 * Builds the Mine tab and returns only once its header has loaded, so later assertions read
	 * account values rather than the layout's placeholder text.
	 */
	private static MineActivity mine() {
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// MineAccountLabelTask, the header's last task, replaces the layout's "会员等级"
		Stub.await(() -> !text(mine, R.id.member_level).equals("会员等级"));
		return mine;
	}

	/** Clicks the row and builds the screen it started. */
	private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		from.findViewById(row).performClick();
		// getNextStartedActivity removes the intent from the queue, so each call sees the next
		// start; with no start it is null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The screen is built from the captured intent so that any extras the row put on it reach
		// the new activity.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of the latest message dialog, "" for none. */
	private static String message() {
		// A dialog without a msg_content view, such as a progress or chooser dialog, also gives ""
		// so that contains and equals checks fail instead of throwing.
		Dialog d = ShadowDialog.getLatestDialog();
		TextView content = d == null ? null : (TextView) d.findViewById(R.id.msg_content);
		return content == null ? "" : content.getText().toString();
	}

	/**
	 * Waits for both the loaded userInfo and the level label that shows it, so the gift button's
	 * state is read after the member data has arrived.
	 */
	private static MemberPrivilegeActivity privileges(MineActivity mine) {
		MemberPrivilegeActivity p = open(mine, R.id.more_member_data, MemberPrivilegeActivity.class);
		Stub.await(() -> p.userInfo != null && text(p, R.id.member_level).equals(p.userInfo.memberName));
		return p;
	}

	@Test
	public void headerShowsMaskedNumberAndLevelAndRefreshes() {
		Stub.phone(true);
		MineActivity mine = mine();
		// The number is shown with its middle four digits starred.
		assertEquals("138****0001", text(mine, R.id.phonenum));
		assertEquals("会员级别：银卡会员", text(mine, R.id.member_level));
		mine.findViewById(R.id.top_refresh).performClick();
		// The loading dialog is held so the wait below tracks that dialog and not whichever dialog
		// appears next.
		Dialog loading = ShadowDialog.getLatestDialog();
		// While refreshing, the button is disabled so a second tap cannot start another refresh;
		// it is enabled again once loading ends.
		assertTrue(loading.isShowing() && !mine.refreshButton.isClickable());
		Stub.await(() -> !loading.isShowing());
		assertTrue(mine.refreshButton.isClickable());
		mine.findViewById(R.id.txt_gz).performClick();
		assertTrue(message().contains("累计消费满50元即可成为银卡会员"));
	}

	/** Picks, crops and uploads a picture of one colour as the head. */
	private static void changeAvatar(MineActivity mine, int colour) {
		mine.findViewById(R.id.member_head).performClick();
		// Item 0 of the head dialog is the gallery choice, which is what makes the next start an
		// ACTION_PICK.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// A picture of one solid colour lets the centre pixel tell which upload is on screen; a
		// 200×200 bitmap is read at (100, 100).
		Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(colour);
		// Clears the previous call's "头像保存成功" dialog, otherwise the second change would pass the
		// wait below before its own upload finished.
		ShadowDialog.reset();
		shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		Stub.await(() -> message().equals("头像保存成功"));
	}

	/**
	 * Returns 0 when no bitmap is shown yet, which never equals RED or BLUE, so the waits keep
	 * polling.
	 */
	private static int centre(ImageView image) {
		if (!(image.getDrawable() instanceof BitmapDrawable)) {
			return 0;
		}
		Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	@Test
	public void avatarChangedTwiceShowsTheNewPictureInMineAndMyPoints() throws Exception {
		Stub.phone(true);
		MineActivity mine = mine();
		changeAvatar(mine, Color.RED);
		Stub.await(() -> centre(mine.headImage) == Color.RED);
		// The second picture must replace the first, not leave the first one shown.
		changeAvatar(mine, Color.BLUE);
		Stub.await(() -> centre(mine.headImage) == Color.BLUE);
		// The stored avatar address must serve the uploaded bytes, not just be saved locally.
		try (InputStream in = new URL(new AccountPrefs(mine).getAvatar()).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
		MineIntegrationActivity points = open(mine, R.id.more_jf, MineIntegrationActivity.class);
		// The points screen must show the latest head, blue, not the earlier red one.
		Stub.await(() -> centre((ImageView) points.findViewById(R.id.head)) == Color.BLUE);
	}

	@Test
	public void flowDetailsListItemsAndTotalsAndRefresh() {
		Stub.phone(true);
		Mine_FlowActivity flow = open(mine(), R.id.mine_flow, Mine_FlowActivity.class);
		Stub.await(() -> flow.flowListView.getAdapter() != null);
		assertEquals("乐享3G上网版", ((Flow) flow.flowListView.getAdapter().getItem(0)).offerName);
		assertTrue(flow.flowListView.getAdapter().getCount() >= 3);
		assertEquals("截止今天，已用134.0M", text(flow, R.id.top_t));
		assertEquals(4, flow.flowGridView.getAdapter().getCount());
		flow.findViewById(R.id.top_refresh2).performClick();
		Stub.await(() -> message().equals("刷新成功"));
	}

	@Test
	public void flowDetailsWithoutNetworkCloseWithAMessage() {
		Context context = Stub.phone(true);
		MineActivity mine = mine();
		// The network is removed only after Mine has loaded, so only the flow screen runs without
		// it.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Mine_FlowActivity flow = open(mine, R.id.mine_flow, Mine_FlowActivity.class);
		Stub.await(() -> flow.isFinishing());
		assertEquals("当前没有网络！", message());
	}

	@Test
	public void gridOrderGoesThroughSmsCodeAndSubmit() {
		Stub.phone(true);
		Mine_FlowActivity flow = open(mine(), R.id.mine_flow, Mine_FlowActivity.class);
		Stub.await(() -> flow.flowGridView.getAdapter() != null);
		// Counts the orders first so that the check after ordering holds however many orders were
		// seeded.
		int orders = new OrderFlowApi().queryOrders(Stub.NUMBER, "").size();
		GridView grid = flow.flowGridView;
		// Position 1 is the 60M add-on named in the confirmation below.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.ok).performClick();
		assertTrue(message().contains("订购60M 加餐包 10元"));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		Stub.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.code) != null);
		Dialog code = ShadowDialog.getLatestDialog();
		((EditText) code.findViewById(R.id.code)).setText(Stub.server().smsCode(Stub.NUMBER));
		code.findViewById(R.id.ok).performClick();
		Stub.await(() -> message().equals("订购成功"));
		assertEquals(orders + 1, new OrderFlowApi().queryOrders(Stub.NUMBER, "").size());
	}

	/** A birthday the given number of days from today. */
	private static String day(int days) {
		// Multiplies in long; 86400000 ms is one day, so day(-1) is yesterday. The pattern has no
		// zero padding, giving for example 1992-3-8.
		return new SimpleDateFormat("yyyy-M-d").format(new Date(System.currentTimeMillis() + days * 86400000L));
	}

	@Test
	public void privilegesShowLevelAndPointsAndTheBirthdayGiftIsClaimedOnce() {
		Context context = Stub.phone(true);
		AccountApi api = new AccountApi();
		String info = api.getAccountInfo(Stub.NUMBER).info;
		// A birthday of yesterday must leave the gift button disabled.
		api.submitMemberInfo(Stub.NUMBER, info, day(-1));
		MineActivity mine = mine();
		MemberPrivilegeActivity p = privileges(mine);
		assertEquals("138****0001", text(p, R.id.phonenum));
		assertEquals("银卡会员", text(p, R.id.member_level));
		assertEquals("积分：" + new AccountPrefs(context).getPoints(), text(p, R.id.member_jf));
		assertFalse(p.giftButton.isClickable());
		p.finish();

		// With today's birthday the gift is offered; claiming it must add 100 points and then
		// disable the button.
		api.submitMemberInfo(Stub.NUMBER, info, day(0));
		int before = Integer.parseInt(api.queryIntegral(Stub.NUMBER));
		MemberPrivilegeActivity today = privileges(mine);
		assertTrue(today.giftButton.isClickable());
		today.giftButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		Stub.await(() -> text(today, R.id.member_jf).equals("积分：" + (before + 100)));
		assertTrue(message().startsWith("亲爱的用户"));
		assertFalse(today.giftButton.isClickable());
		// Reopening the screen must keep the gift claimed, so it can be taken only once.
		assertFalse(privileges(mine).giftButton.isClickable());
	}

	@Test
	public void memberDataIsSavedAndThenUpdated() {
		Context context = Stub.phone(false);
		// The device's subscriber id and the saved IMSI are set to the same value for a second
		// number.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460030987654321");
		new AccountPrefs(context).setAccountNumber("13800000002");
		new AccountPrefs(context).setImsi("460030987654321");
		MemberPrivilegeActivity p = privileges(mine());

		MemberDataActivity data = open(p, R.id.member_data, MemberDataActivity.class);
		data.findViewById(R.id.btn_sr).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so (1992, 2, 8) is 8 March 1992 and is saved as
		// "1992-3-8".
		picker.updateDate(1992, 2, 8);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted date-set callback before the survey is filled in.
		ShadowLooper.idleMainLooper();
		fill(data, R.id.ld2, R.id.syl1, R.id.cs1, R.id.sw1, R.id.fs2);
		Stub.await(() -> data.isFinishing() && "1992-3-8".equals(p.userInfo.birthday));
		assertTrue(p.userInfo.info.startsWith("选择流量段：100-300"));

		// With a birthday already saved, the button first shows it and only starts the update
		// screen after OK.
		p.findViewById(R.id.member_data).performClick();
		assertTrue(message().startsWith("您的生日：1992-3-8"));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		MemberDataActivity update = Robolectric.buildActivity(MemberDataActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
		assertEquals("1992-3-8", text(update, R.id.member_sr));
		fill(update, R.id.ld4, R.id.syl3, R.id.cs2, R.id.sw2, R.id.fs3);
		Stub.await(() -> update.isFinishing() && p.userInfo.info.startsWith("选择流量段：500以上"));
		// Updating the survey must keep the saved birthday.
		assertEquals("1992-3-8", p.userInfo.birthday);
	}

	@Test
	public void memberDataOfACodeLoginIsSubmittedOnce() {
		Context context = Stub.phone(false);
		new AccountPrefs(context).setAccountNumber("fcs13800000002");
		new AccountPrefs(context).setImsi(Stub.IMSI);
		MemberPrivilegeActivity p = privileges(mine());
		MemberDataActivity data = open(p, R.id.member_data, MemberDataActivity.class);
		data.findViewById(R.id.btn_sr).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		fill(data, R.id.ld2, R.id.syl1, R.id.cs1, R.id.sw1, R.id.fs2);
		Stub.await(() -> message().equals("保存成功"));
		// After one "保存成功" the screen closes, so the data cannot be submitted again from it.
		assertTrue(data.isFinishing());
	}

	/** Ticks the choices and submits the survey. */
	private static void fill(MemberDataActivity data, int... ids) {
		// Each id is a survey choice; member_data on this screen is the submit button, clicked
		// last.
		for (int id : ids) {
			data.findViewById(id).performClick();
		}
		data.findViewById(R.id.member_data).performClick();
	}

	@Test
	public void myPointsShowThePointsAndOpenThePrizePages() {
		Context context = Stub.phone(true);
		new AccountPrefs(context).setPoints("120");
		MineIntegrationActivity points = open(mine(), R.id.more_jf, MineIntegrationActivity.class);
		assertEquals("120", text(points, R.id.jfnum));
		PrizesExchangeActivity prizes = open(points, R.id.dh, PrizesExchangeActivity.class);
		GridView grid = (GridView) prizes.findViewById(R.id.gv_pe);
		// Position 1 with id 1 is the lottery prize, which opens its page in WebActivity.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Intent web = shadowOf(prizes).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://points.example/lottery.jsp", web.getStringExtra("cur_url"));
		assertEquals("积分乐园", web.getStringExtra("title"));
	}

	@Test
	public void notLoggedInRowsAskForLogin() {
		Stub.phone(false);
		MineActivity mine = mine();
		assertEquals("用户未登录", text(mine, R.id.phonenum));
		assertEquals("会员级别：普通用户", text(mine, R.id.member_level));
		for (int row : new int[] { R.id.mine_flow, R.id.more_jf }) {
			mine.findViewById(row).performClick();
			assertEquals("您还没有登录，请先登录!", message());
			// A refused row must start no screen at all.
			assertNull(shadowOf(mine).getNextStartedActivity());
		}
		MemberPrivilegeActivity p = open(mine, R.id.more_member_data, MemberPrivilegeActivity.class);
		Stub.await(() -> text(p, R.id.phonenum).equals("用户未登录"));
		// Without an account userInfo never loads, so the data button refuses rather than opening
		// the survey.
		p.findViewById(R.id.member_data).performClick();
		assertEquals("数据未加载完全，请稍等！", message());
	}

	@Test
	public void anOrdersBroadcastKeepsTheMemberInfo() {
		Stub.phone(true);
		MemberPrivilegeActivity p = privileges(mine());
		String info = p.userInfo.info;
		// The broadcast must not replace the loaded member info.
		p.sendBroadcast(new Intent("com.erp.minebroadcast"));
		ShadowLooper.idleMainLooper();
		assertEquals(info, p.userInfo.info);
	}

}
