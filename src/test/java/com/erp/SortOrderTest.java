package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.erp.api.OrderFlowApi;
import com.erp.model.OrderFrom;
import com.rd.llbldouz.R;

/** O1–O4: the Sort tab's lists, ordering with the SMS code the server sends, and my orders. */
@RunWith(RobolectricTestRunner.class)
public class SortOrderTest {

	/**
	 * c may be Activity.class, so a screen is built from whatever class the intent names and only
	 * then cast.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Activity from, Class<T> c) {
		Intent i = shadowOf(from).getNextStartedActivity();
		try {
			return c.cast(Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * getView with no convert view builds a fresh row for the position, and clicks on it run the
	 * adapter's listeners.
	 */
	static View row(Activity a, int list, int pos) {
		ListView lv = (ListView) a.findViewById(list);
		return lv.getAdapter().getView(pos, null, lv);
	}

	/** Clicks the view and waits for the next dialog that is not a progress dialog. */
	static Dialog click(View v) {
		// May be null when no dialog has been shown yet; any new dialog then counts.
		Dialog before = ShadowDialog.getLatestDialog();
		v.performClick();
		// Progress dialogs shown while a request runs are skipped, so the dialog returned is the
		// answer.
		Stub.await(() -> ShadowDialog.getLatestDialog() != before && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog d) {
		return ((TextView) d.findViewById(R.id.msg_content)).getText().toString();
	}

	/** Types the code into the SMS code dialog and submits it; returns the answer's dialog. */
	static Dialog submit(Dialog code, String sms) {
		// A null code means the server replacement has sent none for this number, so ordering
		// cannot go on.
		assertNotNull(sms);
		((EditText) code.findViewById(R.id.code)).setText(sms);
		return click(code.findViewById(R.id.ok));
	}

	static String orders() {
		StringBuilder sb = new StringBuilder();
		for (Object o : new OrderFlowApi().queryOrders(Stub.NUMBER, "1")) {
			// Codes end with ';', e.g. "a;b;", so contains("x;") matches x only where a whole
			// entry ends.
			sb.append(((OrderFrom) o).code).append(';');
		}
		return sb.toString();
	}

	/** Orders and pays the codes for the number, as its owner would with the SMS code. */
	static void pay(String number, String codes) {
		OrderFlowApi api = new OrderFlowApi();
		OrderFrom order = api.createOrder(number, codes);
		// Pays with the code the owner would receive and the status that createOrder returned.
		api.confirmOrder(number, Stub.server().smsCode(number), codes, order.status);
	}

	static Activity list(int category) {
		SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
		sort.findViewById(category).performClick();
		return open(sort, Activity.class);
	}

	@Test
	public void fourListsShowTheirPackages() {
		Stub.phone(true);
		int[] rows = { R.id.sort_df, R.id.sort_tlf, R.id.sort_pf, R.id.sort_nf };
		// Expected number of packages in each category, in the order of rows.
		int[] counts = { 9, 2, 7, 5 };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(counts[i], ((ListView) list(rows[i]).findViewById(R.id.lv_snf)).getAdapter().getCount());
		}
		Activity monthly = list(R.id.sort_nf);
		assertEquals("30M 5元/月", ((TextView) row(monthly, R.id.lv_snf, 0).findViewById(R.id.sort_f)).getText().toString());
		monthly.findViewById(R.id.tc).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void directedOrderWithCouponIsPaidAfterSmsCode() {
		Stub.phone(true);
		Activity dir = list(R.id.sort_df);
		row(dir, R.id.lv_snf, 6).findViewById(R.id.btn_dg).performClick();
		Sort_DirDetailFlowActivity detail = open(dir, Sort_DirDetailFlowActivity.class);
		Stub.await(() -> detail.couponLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, detail.cp1.getVisibility());
		detail.cp1.performClick();
		Dialog code = click(detail.findViewById(R.id.ok));
		// The order must be absent until the SMS code is accepted.
		assertFalse(orders().contains("300509023125,300509023804"));
		Dialog done = submit(code, Stub.server().smsCode(Stub.NUMBER));
		assertEquals("订购成功", text(done));
		// The package and the chosen coupon are ordered together as one comma-joined code.
		assertTrue(orders(), orders().contains("300509023125,300509023804"));
		done.findViewById(R.id.ok).performClick();
		Stub.await(() -> detail.isFinishing());
	}

	@Test
	public void otherOrderWithCouponIsPaidAfterSmsCode() {
		Stub.phone(true);
		// Pays an order for the number before the add-on list opens; the detail screen is then
		// expected to offer the second coupon.
		pay(Stub.NUMBER, "300509023818");
		Activity addOn = list(R.id.sort_pf);
		row(addOn, R.id.lv_snf, 3).findViewById(R.id.btn_dg).performClick();
		FlowCoupondDetailActivity detail = open(addOn, FlowCoupondDetailActivity.class);
		Stub.await(() -> detail.couponLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, detail.cp2Radio.getVisibility());
		detail.cp2Radio.performClick();
		Dialog code = click(detail.findViewById(R.id.ok));
		assertEquals("订购成功", text(submit(code, Stub.server().smsCode(Stub.NUMBER))));
		assertTrue(orders(), orders().contains("300509009081,300509023808;"));
	}

	@Test
	public void wrongSmsCodeIsRefused() {
		Stub.phone(true);
		Activity timed = list(R.id.sort_tlf);
		row(timed, R.id.lv_snf, 1).findViewById(R.id.btn_dg).performClick();
		FlowCoupondDetailActivity detail = open(timed, FlowCoupondDetailActivity.class);
		Stub.await(() -> !detail.progressDialog.isShowing());
		Dialog code = click(detail.findViewById(R.id.ok));
		String sms = Stub.server().smsCode(Stub.NUMBER);
		// Sends 000000 unless that is the real code, in which case 111111, so the code sent is
		// always wrong.
		assertEquals("验证码错误，请重新输入", text(submit(code, sms.equals("000000") ? "111111" : "000000")));
		// A refused code must create no order for the product.
		assertFalse(orders().contains(detail.sortFlow.productCode));
	}

	@Test
	public void myOrdersReorderAndCancel() {
		Stub.phone(true);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.more_order).performClick();
		OrderTrackingActivity track = open(mine, OrderTrackingActivity.class);
		Stub.await(() -> track.orderAdapter != null);
		// The activity's own list, so removals by the screen are seen here.
		List<?> list = track.orderList;
		int n = list.size();
		OrderFrom seed = (OrderFrom) list.get(0);
		assertEquals("300509001315", seed.code);
		// Reorder button, then its confirmation's OK, which leads to the SMS code dialog.
		Dialog code = click(click(row(track, R.id.lv_ot, 0).findViewById(R.id.ok)).findViewById(R.id.ok));
		assertEquals("订购成功", text(submit(code, Stub.server().smsCode(Stub.NUMBER))));
		// Cancel button, then its confirmation's OK, which leads to the code dialog; the cancel's
		// result is checked by waiting for the list to shrink.
		Dialog cancel = click(click(row(track, R.id.lv_ot, 0).findViewById(R.id.cancle)).findViewById(R.id.ok));
		((EditText) cancel.findViewById(R.id.code)).setText(Stub.server().smsCode(Stub.NUMBER));
		cancel.findViewById(R.id.ok).performClick();
		Stub.await(() -> list.size() == n - 1);
		// The cancelled order is the one removed, and the server no longer lists it.
		assertFalse(list.contains(seed));
		assertFalse(orders().contains("300509001315;"));
	}

	@Test
	public void notLoggedInIsToldSo() {
		Stub.phone(false);
		Activity dir = list(R.id.sort_df);
		assertEquals("您还未登录帐号，请先登录！", text(click(row(dir, R.id.lv_snf, 0).findViewById(R.id.btn_dg))));
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.more_order).performClick();
		OrderTrackingActivity track = open(mine, OrderTrackingActivity.class);
		// Without an account the tracking screen closes itself and leaves a message.
		Stub.await(() -> track.isFinishing());
		assertEquals("亲爱的用户，帐号还未登录!", text(ShadowDialog.getLatestDialog()));
	}
}
