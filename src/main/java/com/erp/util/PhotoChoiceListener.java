/*
 * Handles the avatar picker's two items by starting an activity for result from the context, which
 * must be an Activity. Item 0 opens an image picker with request code 0. Item 1 opens the camera
 * with request code 1, asking it to write face.jpg on external storage when that is mounted.
 */
package com.erp.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.erp.cache.AdStore;

import java.io.File;

final class PhotoChoiceListener implements DialogInterface.OnClickListener {

	private final Context context;

	PhotoChoiceListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent pickIntent = new Intent();
			pickIntent.setType("image/*");
			pickIntent.setAction("android.intent.action.PICK");
			((Activity) this.context).startActivityForResult(pickIntent, 0);
			break;
		case 1:
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			if (AdStore.isExternalStorageMounted())
				intent.putExtra("output", Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), "face.jpg")));
			((Activity) this.context).startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
}
