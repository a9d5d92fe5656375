// Stand-in for the ShareSDK share service (cn.sharesdk.framework.ShareSDK): only the members the
// app calls. Sharing goes through Android's share chooser (see OnekeyShare), so there is nothing
// to start or stop.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
