package com.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.rd.llbldouz.R;

/**
 * Every screen opens from where the app opens it, with its layout, and the tab host switches tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void everyScreenOpensFromWhereTheAppOpensIt() {
		Stub.phone(true);
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		Activity home = Stub.tab(tabs, R.id.radio_button1);
		assertEquals(0, tabs.getTabHost().getCurrentTab());
		opens(home, R.id.top_msg, MessageActivity.class, R.id.msgList);
		opens(home, R.id.top_two_code, TwoDimCodeActivity.class, R.id.llayout);
		opens(home, R.id.top_setting, MessageSettingsActivity.class, R.id.top_title);

		Activity sort = Stub.tab(tabs, R.id.radio_button2);
		assertEquals(1, tabs.getTabHost().getCurrentTab());
		opens(sort, R.id.sort_df, Sort_DirFlowActivity.class, R.id.top_title);
		opens(sort, R.id.sort_tlf, Sort_TLimitFlowActivity.class, R.id.top_title);
		opens(sort, R.id.sort_pf, Sort_PFlowActivity.class, R.id.top_title);
		opens(sort, R.id.sort_nf, Sort_NFlowActivity.class, R.id.top_title);

		Activity aplay = Stub.tab(tabs, R.id.radio_button3);
		assertEquals(2, tabs.getTabHost().getCurrentTab());
		opens(aplay, R.id.aiyouxiLayout, APlayListActivity.class, R.id.appList);

		MineActivity mine = (MineActivity) Stub.tab(tabs, R.id.radio_button4);
		assertEquals(3, tabs.getTabHost().getCurrentTab());
		// Without a loaded account Mine's rows show a login message and start nothing, so this
		// waits for the phone number first.
		Stub.await(() -> !TextUtils.isEmpty(mine.phone));
		opens(mine, R.id.mine_flow, Mine_FlowActivity.class, R.id.lv_mf);
		opens(mine, R.id.more_order, OrderTrackingActivity.class, R.id.top_title);
		opens(mine, R.id.more_member_data, MemberPrivilegeActivity.class, R.id.h24);
		opens(mine, R.id.more_member_yhq, MineCouponActivity.class, R.id.top_title);
		opens(mine, R.id.more_member_free, MineFreeFlowActivity.class, R.id.top_title);
		Activity points = opens(mine, R.id.more_jf, MineIntegrationActivity.class, R.id.top_title);
		opens(points, R.id.dh, PrizesExchangeActivity.class, R.id.top_title);

		Activity more = Stub.tab(tabs, R.id.radio_button5);
		assertEquals(4, tabs.getTabHost().getCurrentTab());
		opens(more, R.id.more_about, AboutActivity.class, R.id.top_title);
		opens(more, R.id.more_op, QncActivity.class, android.R.id.tabhost);
		opens(more, R.id.more_save_money, TraffSetActivity.class, R.id.top_title);
		opens(more, R.id.more_internet_tutorials, WebActivity.class, R.id.webview);
	}

	private static Activity opens(Activity from, int viewId, Class<? extends Activity> screen, int layoutViewId) {
		from.findViewById(viewId).performClick();
		// Reads the application-wide queue so that a start made from any activity, tab content
		// included, is found.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity opened = Stub.start(intent);
		// The message names the screen whose layout view is missing.
		assertNotNull(screen.getSimpleName(), opened.findViewById(layoutViewId));
		return opened;
	}
}
