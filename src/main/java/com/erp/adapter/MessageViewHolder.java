/*
 * Caches the avatar, content, name and time views of one chat row for MessageAdapter.
 */
package com.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {
    public ImageView avatarView;
    public TextView contentView;
    public TextView nameView;
    public TextView timeView;
}
