package com.erp;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.rd.llbldouz.R;

@RunWith(RobolectricTestRunner.class)
public class ScraTmpSmokeTest {
	@Test
	public void screensOpen() throws Exception {
		ActivityController<HomeActivity> hc = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity h = hc.get();
		ShadowLooper.idleMainLooper();
		Thread.sleep(3000);
		ShadowLooper.idleMainLooper();
		System.out.println("HOME phone=" + h.phoneText.getText() + " used=" + h.monthUsedText.getText() + " pts=" + h.integralText.getText() + " pre=" + h.homePre.getText());
		h.findViewById(R.id.top_refresh).performClick();
		Thread.sleep(3000);
		ShadowLooper.idleMainLooper();
		h.sendBroadcast(new Intent("com.erp.homemsg"));
		ShadowLooper.idleMainLooper();
		hc.destroy();
		ActivityController<MineActivity> mc = Robolectric.buildActivity(MineActivity.class).setup();
		mc.get().findViewById(R.id.top_refresh).performClick();
		mc.get().sendBroadcast(new Intent("com.erp.minebroadcast"));
		mc.get().sendBroadcast(new Intent("com.erp.minemsg"));
		Thread.sleep(2000);
		ShadowLooper.idleMainLooper();
		mc.destroy();
		ActivityController<MoreActivity> oc = Robolectric.buildActivity(MoreActivity.class).setup();
		oc.get().sendBroadcast(new Intent("com.erp.moremsg2"));
		oc.get().sendBroadcast(new Intent("com.erp.moremsg"));
		ShadowLooper.idleMainLooper();
		oc.destroy();
		ActivityController<MessageActivity> gc = Robolectric.buildActivity(MessageActivity.class).setup();
		Thread.sleep(2000);
		ShadowLooper.idleMainLooper();
		gc.destroy();
		ActivityController<WebActivity> wc = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("cur_url", "about:blank")).setup();
		wc.destroy();
	}
}
