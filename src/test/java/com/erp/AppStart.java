package com.erp;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.llbldouz.R;

/**
 * The host's part for the README's start command (mvn test -Dtest=AppStart): it launches SplashActivity as the
 * phone would, with the server replacement, lets the splash fade end, answers the update dialog with "later",
 * follows the guide into the main tabs and opens each tab, printing what each screen shows and saving a picture
 * of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void run() throws Exception {
		Stub.phone(false);
		ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = splashController.get();
		show("splash", splash);
		// The update check ends either with a dialog or with the next screen started directly.
		Stub.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				|| shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		if (update != null) {
			System.out.println("[update] " + shadowOf(update).getTitle() + ": " + shadowOf(update).getMessage());
			// The negative button is the "later" answer, so no update starts.
			update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		ActivityController<? extends Activity> guideController = open();
		Activity guide = guideController.get();
		show("guide", guide);
		guide.findViewById(R.id.startBtn).performClick();
		MainTabActivity tabs = (MainTabActivity) open().get();
		// The splash and the guide have finished themselves: the phone now destroys them.
		splashController.pause().stop().destroy();
		guideController.pause().stop().destroy();
		int[] radios = { R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4,
				R.id.radio_button5 };
		show("tabs", tabs);
		for (int i = 0; i < radios.length; i++) {
			Activity tab = Stub.tab(tabs, radios[i]);
			// About three seconds of main-looper time lets each tab's replies arrive before its
			// picture is taken.
			for (int wait = 0; wait < 30; wait++) {
				Thread.sleep(100);
				ShadowLooper.idleMainLooper();
			}
			show("tab" + (i + 1) + "-" + tab.getClass().getSimpleName(), tab);
		}
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<? extends Activity> open() throws Exception {
		// Builds whichever activity the previous screen started, from the intent it used.
		Stub.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()),
				intent).setup();
	}

	private static void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Measured and laid out at 480x800, so every picture has the same size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		StringBuilder text = new StringBuilder();
		texts(root, text);
		System.out.println("[" + name + "]" + text);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void texts(View view, StringBuilder text) {
		// Hidden views and all their children are left out of the printed text.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
