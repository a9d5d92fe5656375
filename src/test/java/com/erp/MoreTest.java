package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.erp.api.FeedbackApi;
import com.erp.model.FeedBack;
import com.erp.prefs.AccountPrefs;
import com.rd.llbldouz.R;

/** The More tab's jobs, each started from MoreActivity, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/** Opens help and feedback from More, selects the tab by its radio button and opens the tab's screen. */
	private static <T extends Activity> T tab(int button, Class<T> screen) {
		// The chosen tab's content is an intent; its screen is built here from that intent.
		QncActivity qnc = open(more(), R.id.more_op, QncActivity.class);
		qnc.findViewById(button).performClick();
		Intent intent = shadowOf(shadowOf(qnc.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static MoreActivity more() {
		return Robolectric.buildActivity(MoreActivity.class).setup().get();
	}

	/** Clicks the item on More and opens the screen it starts. */
	private static <T extends Activity> T open(MoreActivity more, int item, Class<T> screen) {
		more.findViewById(item).performClick();
		Intent intent = shadowOf(more).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits for a dialog other than a progress dialog and gives its message. */
	private static String dialogText(Dialog before) {
		Stub.await(() -> ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog().findViewById(R.id.msg_content) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_content)).getText().toString();
	}

	@Test
	public void signInGivesPoints() {
		AccountPrefs prefs = new AccountPrefs(Stub.phone(true));
		more().findViewById(R.id.more_reg).performClick();
		// A successful sign-in gives 5 points and marks today as signed.
		assertEquals("签到成功，获得5积分！", dialogText(null));
		assertTrue(prefs.isSignedToday());
	}

	@Test
	public void signInWithoutAccountIsRefused() {
		Stub.phone(false);
		more().findViewById(R.id.more_reg).performClick();
		assertEquals("您当前没有登录，请先登录再签到！", dialogText(null));
	}

	@Test
	public void aboutShowsVersionAndOffersUpdate() {
		Stub.phone(true);
		AboutActivity about = open(more(), R.id.more_about, AboutActivity.class);
		assertEquals("版本信息：V1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
		about.findViewById(R.id.chkupdate).performClick();
		// The dialog from before the click is passed so the update answer is read, not an earlier
		// dialog.
		assertTrue(dialogText(ShadowDialog.getLatestDialog()).startsWith("新版本"));
	}

	@Test
	public void faqListsQuestions() {
		QuestionActivity faq = tab(R.id.bml, QuestionActivity.class);
		ListView list = (ListView) faq.findViewById(R.id.lv_mq);
		// The FAQ list holds 7 questions.
		assertEquals(7, list.getAdapter().getCount());
	}

	@Test
	public void feedbackSendsAndShowsAnswer() {
		Stub.phone(true);
		FeedbackActivity feedback = tab(R.id.bmr, FeedbackActivity.class);
		ListView list = (ListView) feedback.findViewById(R.id.listview);
		// greeting, then the seeded question and the server's answer
		Stub.await(() -> list.getAdapter().getCount() == 3);
		assertEquals("订购成功后立即生效。",
				((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_chatcontent)).getText().toString());
		EditText input = (EditText) feedback.findViewById(R.id.et_sendmessage);
		shadowOf(feedback).setCurrentFocus(input);
		input.setText("怎么查询剩余流量？");
		feedback.findViewById(R.id.btn_send).performClick();
		// The question appears in the list at once, before the server has stored it.
		assertEquals(4, list.getAdapter().getCount());
		// Polls the server until the sent question is stored for this number.
		Stub.await(() -> {
			for (Object f : new FeedbackApi().getFeedbacks(Stub.NUMBER)) {
				if (((FeedBack) f).issue.equals("怎么查询剩余流量？")) {
					return true;
				}
			}
			return false;
		});
		// "太短" is 2 characters, below the 6-character minimum; it is refused and not added to the
		// list.
		input.setText("太短");
		feedback.findViewById(R.id.btn_send).performClick();
		assertEquals("发送内容不能小于6个字符", dialogText(null));
		// 81 characters, one over the 80-character limit.
		input.setText(new String(new char[81]).replace('\0', '长'));
		feedback.findViewById(R.id.btn_send).performClick();
		assertEquals("发送内容不能超过80个字", dialogText(null));
		// Neither refused message was added, so the list still holds 4 rows.
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void anotherSimNeitherSendsFeedbackNorSignsInUnderTheSavedNumber() {
		Context context = Stub.phone(true);
		// The device now reports another SIM, so the saved number must be used neither to send
		// feedback nor to sign in.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460030987654321");
		FeedbackActivity feedback = tab(R.id.bmr, FeedbackActivity.class);
		EditText input = (EditText) feedback.findViewById(R.id.et_sendmessage);
		shadowOf(feedback).setCurrentFocus(input);
		input.setText("怎么查询剩余流量？");
		feedback.findViewById(R.id.btn_send).performClick();
		assertEquals("消息发送失败！", dialogText(null));
		for (Object f : new FeedbackApi().getFeedbacks(Stub.NUMBER)) {
			assertNotEquals("怎么查询剩余流量？", ((FeedBack) f).issue);
		}
		more().findViewById(R.id.more_reg).performClick();
		// The feedback failure dialog is passed so that the sign-in answer is the one read.
		assertEquals("您当前没有登录，请先登录再签到！", dialogText(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void warningSettingsStoreAndMoreFollows() {
		MoreActivity more = more();
		TraffSetActivity set = open(more, R.id.more_save_money, TraffSetActivity.class);
		AccountPrefs prefs = new AccountPrefs(set);
		set.findViewById(R.id.kg_3g).performClick();
		EditText percent = (EditText) set.findViewById(R.id.dialog_waring_edit);
		shadowOf(set).setCurrentFocus(percent);
		// 101 is outside the accepted range; the threshold must stay at its default "80".
		percent.setText("101");
		set.findViewById(R.id.dialog_sure).performClick();
		assertEquals("请输入大于0小于100的预警流量值!", dialogText(null));
		assertEquals("80", prefs.getRemindThreshold());
		percent.setText("60");
		set.findViewById(R.id.dialog_sure).performClick();
		// One click on kg_3g, saved with OK, leaves the 3G switch off.
		assertFalse(prefs.is3gSwitch());
		assertEquals("60", prefs.getRemindThreshold());
		TextView text = (TextView) more.findViewById(R.id.more_setting_txt);
		// More's summary line must follow the saved threshold without being reopened.
		Stub.await(() -> text.getText().toString().equals("(预警区间60%)"));
		set = open(more, R.id.more_save_money, TraffSetActivity.class);
		// kg turns the warning off, and leaving with the back button must store that.
		set.findViewById(R.id.kg).performClick();
		set.findViewById(R.id.top_back).performClick();
		assertFalse(prefs.isWarningEnabled());
		Stub.await(() -> text.getText().toString().equals("(预警提示已关闭)"));
	}

	@Test
	public void shareHandsTextToChooser() {
		MoreActivity more = more();
		more.findViewById(R.id.more_share).performClick();
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(more.getString(R.string.downloadUrl)));
	}
}
