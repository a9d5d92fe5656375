package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.erp.js.ContactPlugin;
import com.erp.prefs.AccountPrefs;
import com.erp.view.CodeWithTypeDialog;
import com.rd.llbldouz.R;

/** M7, M8: my coupons, with the get-coupons page, and my free flow, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineCouponFreeFlowTest {

	@Test
	public void myCouponsGreyUsedOnesAndUseOpensTheLists() {
		new AccountPrefs(Stub.phone(true)).setAccountNumber("13800000002");
		SortOrderTest.pay("13800000002", "300509023817,300509023818");
		SortOrderTest.pay("13800000002", "300509023804");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.more_member_yhq).performClick();
		MineCouponActivity coupons = SortOrderTest.open(mine, MineCouponActivity.class);
		Stub.await(() -> coupons.couponAdapter != null);
		assertEquals(2, coupons.couponAdapter.getCount());
		View usedRow = SortOrderTest.row(coupons, R.id.app_lv, 0);
		Button used = (Button) usedRow.findViewById(R.id.btn_dg);
		assertEquals("已使用", used.getText().toString());
		assertFalse(used.isClickable());
		// the used coupon's row, scrolled out and reused for the usable coupon
		ListView lv = (ListView) coupons.findViewById(R.id.app_lv);
		assertEquals("使用", ((Button) lv.getAdapter().getView(1, usedRow, lv).findViewById(R.id.btn_dg)).getText().toString());
		SortOrderTest.row(coupons, R.id.app_lv, 1).findViewById(R.id.btn_dg).performClick();
		Intent sort = shadowOf(coupons).getNextStartedActivity();
		assertEquals(SortActivity.class.getName(), sort.getComponent().getClassName());
		// The sort screen gets "is" true when it is opened from a coupon.
		assertTrue(sort.getBooleanExtra("is", false));
		assertEquals("优惠券规则", coupons.couponButton.getText().toString());
	}

	/** Calls the bridge as the page's button does and answers the SMS code the server sent. */
	private static Dialog claim(ContactPlugin bridge) {
		Dialog before = ShadowDialog.getLatestDialog();
		bridge.getCoupon();
		// Waits for a new code dialog, not one left over from an earlier claim.
		Stub.await(() -> ShadowDialog.getLatestDialog() instanceof CodeWithTypeDialog && ShadowDialog.getLatestDialog() != before);
		// Answers with the code the stub server recorded for this number.
		return SortOrderTest.submit(ShadowDialog.getLatestDialog(), Stub.server().smsCode("13800000002"));
	}

	@Test
	public void getCouponsPageClaimsTheThreeFreeCouponsOnce() throws Exception {
		new AccountPrefs(Stub.phone(true)).setAccountNumber("13800000002");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.more_member_yhq).performClick();
		MineCouponActivity none = SortOrderTest.open(mine, MineCouponActivity.class);
		Stub.await(() -> none.couponButton.getText().toString().equals("领取我的优惠券"));
		none.couponButton.performClick();
		WebActivity page = SortOrderTest.open(none, WebActivity.class);
		// Robolectric's WebView runs no script: the test presses the page's button for it
		try (InputStream html = page.getAssets().open("index.html")) {
			// Checks that the page calls this bridge method, since the test calls it directly.
			assertTrue(new String(html.readAllBytes(), "UTF-8").contains("itcast.getCoupon()"));
		}
		ContactPlugin bridge = (ContactPlugin) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("itcast");
		Dialog answer = claim(bridge);
		assertEquals("您已成功领取优惠券！", SortOrderTest.text(answer));
		answer.findViewById(R.id.ok).performClick();
		MineCouponActivity coupons = SortOrderTest.open(page, MineCouponActivity.class);
		Stub.await(() -> coupons.couponAdapter != null);
		assertEquals(3, coupons.couponAdapter.getCount());
		// A second claim is refused with the already-claimed text.
		assertEquals("您已经领取过优惠券，请到客户端我的便利店-我的优惠券点击使用。", SortOrderTest.text(claim(bridge)));
	}

	@Test
	public void freeFlowEligibilityAndClaim() {
		Stub.phone(true);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.more_member_free).performClick();
		MineFreeFlowActivity free = SortOrderTest.open(mine, MineFreeFlowActivity.class);
		Stub.await(() -> !free.progressDialog.isShowing());
		assertEquals(9, ((ListView) free.findViewById(R.id.app_lv)).getAdapter().getCount());
		assertTrue(free.claimButton.isClickable());
		assertEquals("领取成功，获赠100M免费流量！", SortOrderTest.text(SortOrderTest.click(free.claimButton)));
		assertFalse(free.claimButton.isClickable());
		// A fresh screen also keeps the button off after the claim.
		MineFreeFlowActivity again = Robolectric.buildActivity(MineFreeFlowActivity.class).setup().get();
		Stub.await(() -> !again.progressDialog.isShowing());
		assertFalse(again.claimButton.isClickable());
	}
}
