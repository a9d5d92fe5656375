/*
 * Shows a list of apps, each with an icon, a name, version text and an action button. Icons load
 * through an ImageLoader, which shows the launcher icon until each image arrives. Each row's
 * button carries its App as a tag and gets an AppItemClickListener, which picks download or launch
 * using the same flags that pick the label.
 */
package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.model.App;
import com.erp.util.ImageLoader;
import com.rd.llbldouz.R;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
	/**
	 * Package-private so AppItemClickListener can reach it for downloads and app launch.
	 */
	Context context;
	private ImageLoader imageLoader;

	private LayoutInflater inflater;

	private List<App> apps;

	public AppListAdapter(Context ctx, List<App> list) {
		context = ctx;
		inflater = LayoutInflater.from(context);
		apps = list;
		imageLoader = new ImageLoader(context);
		imageLoader.setPlaceholder(R.drawable.ic_launcher);
	}

	/**
	 * Adds to the list given to the constructor, so the caller's list grows too, then asks the
	 * view to redraw.
	 */
	public final void appendApps(List<App> list) {
		apps.addAll(list);
		notifyDataSetChanged();
	}

	public final int getCount() {
		return apps.size();
	}

	public final Object getItem(int index) {
		return apps.get(index);
	}

	public final long getItemId(int index) {
		return index;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		App app = apps.get(position);
		AppViewHolder holder;
		if (view == null) {
			view = inflater.inflate(
					R.layout.activity_aplaylist_item, null);
			holder = new AppViewHolder(this);
			holder.icon = (ImageView) view
					.findViewById(R.id.appIcon);
			holder.downloadButton = (Button) view
					.findViewById(R.id.btn_down);
			holder.nameView = (TextView) view
					.findViewById(R.id.appName);
			holder.introView = (TextView) view
					.findViewById(R.id.intro);
			view.setTag(holder);
		} else {
			holder = (AppViewHolder) view
					.getTag();
		}
		// The label depends on the app's state: installed and updatable gives 更新 (update),
		// installed otherwise gives 打开 (open), and not installed gives 点击下载 (tap to download).
		if (app.installed) {
			if (app.updatable) {
				holder.downloadButton.setText("更新");
			} else {
				holder.downloadButton.setText("打开");
			}
		} else {
			holder.downloadButton.setText("点击下载");
		}
		imageLoader.displayImage(app.iconUrl, holder.icon);
		// The tag and listener are set again on each bind because a recycled row may now show
		// another app; the listener reads the app from this tag at click time.
		holder.downloadButton.setTag(app);
		holder.downloadButton
				.setOnClickListener(new AppItemClickListener(this));

		holder.nameView.setText(app.appName);
		holder.introView.setText(app.versionInfo);
		return view;
	}
}
