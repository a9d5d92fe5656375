/*
 * Clears SearchResultActivity's search input on any click, ignoring which view triggered it.
 */
package com.erp;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
	private SearchResultActivity activity;

	SearchClearClickListener(SearchResultActivity searchResultActivity) {
		this.activity = searchResultActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.searchInput.setText("");
	}
}
