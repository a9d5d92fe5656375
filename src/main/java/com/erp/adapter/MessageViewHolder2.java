/*
 * Caches the title, content and button views of one lv_msg row for MessageAdapter2.
 */
package com.erp.adapter;

import android.widget.Button;
import android.widget.TextView;

final class MessageViewHolder2 {
	public Button actionButton;
	public TextView contentView;
	public TextView titleView;

	MessageViewHolder2(MessageAdapter2 adapter) {}
}
