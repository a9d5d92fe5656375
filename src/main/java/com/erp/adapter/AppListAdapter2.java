/*
 * Backs a list of App entries with rows inflated from lv_free_flow, each showing a name, an icon,
 * a size label built from the category field, a description and one action button. getView caches
 * a row's child views in an AppViewHolder2 kept as the row's tag, then rebinds every field on each
 * call. The button carries its App as a tag and sends taps to onClick, which either opens an
 * installed app or starts a download.
 */
package com.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.cache.AdStore;
import com.erp.model.App;
import com.erp.util.AppDownloader;
import com.erp.util.ImageLoader;
import com.rd.llbldouz.R;

import java.util.List;

public final class AppListAdapter2 extends BaseAdapter implements
		OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private List items;
	private ImageLoader imageLoader;

	public AppListAdapter2(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = new ImageLoader(context);
		this.imageLoader.setPlaceholder(R.drawable.ic_launcher);
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		App item = (App) this.items.get(position);
		AppViewHolder2 holder;
		// Only a fresh row is inflated and searched with findViewById; a recycled convertView
		// already carries its holder in its tag.
		if (convertView == null) {
			holder = new AppViewHolder2(this);
			convertView = this.inflater.inflate(R.layout.lv_free_flow, null);
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.app_image));
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.app_name));
			holder.sizeView = ((TextView) convertView
					.findViewById(R.id.app_size));
			holder.descView = ((TextView) convertView
					.findViewById(R.id.app_contet));
			holder.actionButton = ((Button) convertView.findViewById(R.id.zq));
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder2) convertView.getTag();
		}
		// The label is set in both branches because a recycled button may still show the other
		// state.
		if (item.installed) {
			holder.actionButton.setText("打开");
		} else {
			holder.actionButton.setText("下载");
		}
		holder.nameView.setText(item.appName);
		// icon is used as a drawable resource id, so it must hold a valid resource.
		holder.iconView.setBackgroundResource(item.icon);
		holder.sizeView.setText("大小：" + item.category);
		holder.descView.setText(item.content);
		// The tag lets the single shared listener find which App the tapped row belongs to.
		holder.actionButton.setTag(item);
		holder.actionButton.setOnClickListener(this);
		return convertView;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zq:
			App item = (App) v.getTag();
			if (item.installed) {
				// The context given to the constructor must be an Activity here, or this cast
				// throws ClassCastException.
				AdStore.launchApp(item.pkgName, (Activity) context);
			} else {
				new AppDownloader(context, v, item.downUrl,
						item.pkgName, item.appName, item.appId)
						.start();
			}
			break;
		default:
			break;
		}
	}
}
