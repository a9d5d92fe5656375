/*
 * Lists MsgInfo messages as lv_msg rows with a title, content and one button. getView reuses rows
 * through a MessageViewHolder2 held in the row's tag. The button is shown only when the message
 * has a url, and then it carries the message as its tag. onClick opens that url as a web page
 * titled with the message title, and updateItems swaps in a whole new list.
 */
package com.erp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.erp.model.MsgInfo;
import com.erp.util.ImageLoader;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

import java.util.List;

public final class MessageAdapter2 extends BaseAdapter implements
		OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private List items;
	private ImageLoader imageLoader;

	public MessageAdapter2(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = new ImageLoader(context);
		this.imageLoader.setPlaceholder(R.drawable.ic_launcher);
	}

	/**
	 * The new list replaces the old reference; notifyDataSetChanged makes the list call getCount
	 * and getView again.
	 */
	public void updateItems(List items) {
		this.items = items;
		notifyDataSetChanged();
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
		MsgInfo item = (MsgInfo) items.get(position);
		MessageViewHolder2 holder;
		if ((convertView == null)) {
			holder = new MessageViewHolder2(this);
			convertView = this.inflater.inflate(R.layout.lv_msg, null);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.app_name));
			holder.contentView = ((TextView) convertView
					.findViewById(R.id.app_size));
			holder.actionButton = ((Button) convertView.findViewById(R.id.zq));
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder2) convertView.getTag();
		}
		holder.titleView.setText(item.title);
		holder.contentView.setText(item.content);
		// A recycled row may still show a button from an earlier message, so the empty case hides
		// it with GONE, which also frees its space.
		if(TextUtils.isEmpty(item.url)){
			holder.actionButton.setVisibility(View.GONE);
		}else{
			// Tag and listener are set only for messages with a url, so onClick can rely on
			// item.url being non-empty.
			holder.actionButton.setTag(item);
			holder.actionButton.setOnClickListener(this);
			holder.actionButton.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zq:
			MsgInfo item = (MsgInfo) v.getTag();
			UiHelper.openWebPage(context, item.url, item.title);
			break;
		default:
			break;
		}
	}
}
