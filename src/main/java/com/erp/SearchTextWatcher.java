/*
 * Shows SearchResultActivity's delete button only while the search text is non-empty, checking
 * after each edit. The before-change and during-change callbacks do nothing.
 */
package com.erp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	private SearchResultActivity activity;

	SearchTextWatcher(SearchResultActivity searchResultActivity) {
		this.activity = searchResultActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Length is checked after the edit is applied, so deleting the last character hides the
		// button at once.
		if (s.length() == 0) {
			activity.deleteButton.setVisibility(View.GONE);
		} else {
			activity.deleteButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
