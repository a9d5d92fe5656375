/*
 * Declares a content provider whose URI matcher maps the "person" path to code 1 and the
 * "person/#" path to code 2. Every operation is a stub that returns null, zero or false without
 * consulting the matcher.
 */
package com.erp.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

//搜索提供者
public class SearchProvider extends ContentProvider {
	private static final UriMatcher uriMatcher;
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.android.provider.SearchProvider", "person", 1);
		// The # wildcard matches only a numeric segment, so "person/7" gives code 2 but
		// "person/abc" gives NO_MATCH.
		uriMatcher.addURI("com.android.provider.SearchProvider", "person/#", 2);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

}
