package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.erp.prefs.AccountPrefs;
import com.rd.llbldouz.R;

/** M7, M8: my coupons and my free flow, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineCouponFreeFlowTest {

	@Test
	public void myCouponsGreyUsedOnesAndUseOpensTheLists() {
		new AccountPrefs(Stub.phone(false)).setAccountNumber("13800000002");
		SortOrderTest.pay("13800000002", "300509023817,300509023818");
		SortOrderTest.pay("13800000002", "300509023804");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.more_member_yhq).performClick();
		MineCouponActivity coupons = SortOrderTest.open(mine, MineCouponActivity.class);
		Stub.await(() -> coupons.couponAdapter != null);
		assertEquals(2, coupons.couponAdapter.getCount());
		Button used = (Button) SortOrderTest.row(coupons, R.id.app_lv, 0).findViewById(R.id.btn_dg);
		assertEquals("已使用", used.getText().toString());
		assertFalse(used.isClickable());
		SortOrderTest.row(coupons, R.id.app_lv, 1).findViewById(R.id.btn_dg).performClick();
		Intent sort = shadowOf(coupons).getNextStartedActivity();
		assertEquals(SortActivity.class.getName(), sort.getComponent().getClassName());
		assertTrue(sort.getBooleanExtra("is", false));
		assertEquals("优惠券规则", coupons.deleteButton.getText().toString());
	}

	@Test
	public void freeFlowEligibilityAndClaim() {
		Stub.phone(true);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.more_member_free).performClick();
		MineFreeFlowActivity free = SortOrderTest.open(mine, MineFreeFlowActivity.class);
		Stub.await(() -> !free.progressDialog.isShowing());
		assertEquals(9, ((ListView) free.findViewById(R.id.app_lv)).getAdapter().getCount());
		assertTrue(free.signButton.isClickable());
		assertEquals("领取成功，获赠100M免费流量！", SortOrderTest.text(SortOrderTest.click(free.signButton)));
		assertFalse(free.signButton.isClickable());
		MineFreeFlowActivity again = Robolectric.buildActivity(MineFreeFlowActivity.class).setup().get();
		Stub.await(() -> !again.progressDialog.isShowing());
		assertFalse(again.signButton.isClickable());
	}
}
