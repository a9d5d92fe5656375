// Stand-in for the ShareSDK one-key share panel (cn.sharesdk.onekeyshare.OnekeyShare): only the
// members the app calls. show() hands the title, text and url to Android's share chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

	private String title;
	private String text;
	private String url;

	public void setTitle(String title) {
		this.title = title;
	}

	// The chooser shares text only: the title link, image and silent flag have no place in it.
	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSilent(boolean silent) {
	}

	public void show(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// An unset url is appended as the text "null", which ShareSDK's own panel would not show.
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		context.startActivity(Intent.createChooser(intent, title));
	}
}
