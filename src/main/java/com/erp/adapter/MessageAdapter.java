/*
 * Reuses chat rows safely across its two layouts. getItemViewType and getViewTypeCount tell the
 * list which kind each row is, so the list only hands back a recycled row of the same kind, and
 * getView can take the cached MessageViewHolder without checking its layout. Text, name and time
 * come from the ChatMessage. The avatar is a fixed icon for received rows and the constructor's
 * url for the others, with a head placeholder while loading.
 */
package com.erp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.model.ChatMessage;
import com.erp.util.ImageLoader;
import com.rd.llbldouz.R;

import java.util.List;

/**
 * A chat list with two row layouts, chosen by ChatMessage.isReceived().
 */
public class MessageAdapter extends BaseAdapter {
    /**
     * Avatar url for rows that are not received; when it is empty or null, getView loads nothing
     * into their avatar.
     */
    private String avatarUrl;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List<ChatMessage> messages;

    /**
     * The url is the avatar shown on rows where isReceived() is false.
     */
    public MessageAdapter(Context ctx, List list, String url) {
        messages = list;
        avatarUrl = url;
        inflater = LayoutInflater.from(ctx);
        imageLoader = new ImageLoader(ctx);
        imageLoader.setPlaceholder(R.drawable.head);
    }

    /**
     * Replaces the list reference, not its contents, then redraws; later changes to the old list
     * no longer show.
     */
    public final void setMessages(List list) {
        messages = list;
        notifyDataSetChanged();
    }


    public int getCount() {
        return messages.size();
    }


    public Object getItem(int position) {
        return messages.get(position);
    }


    public long getItemId(int position) {
        return position;
    }


    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        // Received rows are type 0 and the rest are type 1. This must match the layout choice in
        // getView, so that a recycled view always has the right layout.
        return !message.isReceived() ? 1 : 0;
    }


    public int getViewTypeCount() {
        // There are two row kinds, 0 and 1, as returned by getItemViewType; every type must be
        // below this count.
        return 2;
    }


    public View getView(int position, View view, ViewGroup parent) {
        ChatMessage message = messages.get(position);
        boolean received = message.isReceived();
        MessageViewHolder holder;
        // A row is inflated only when none is recycled, and the received flag picks its layout.
        if (view == null) {
            if (received) {
                view = inflater.inflate(
                        R.layout.chatting_item_msg_text_left, null);
            } else {
                view = inflater.inflate(
                        R.layout.chatting_item_msg_text_right, null);
            }
            holder = new MessageViewHolder();
            holder.timeView = (TextView) view
                    .findViewById(R.id.tv_sendtime);
            holder.nameView = (TextView) view
                    .findViewById(R.id.tv_username);
            holder.contentView = (TextView) view
                    .findViewById(R.id.tv_chatcontent);
            holder.avatarView = (ImageView) view
                    .findViewById(R.id.iv_userhead);
            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) view
                    .getTag();
        }
        // Received rows get the launcher icon as their background; other rows load the avatar url
        // into the view if one was given.
        if (received) {
            holder.avatarView.setBackgroundResource(R.drawable.ic_launcher);
        } else if (!TextUtils.isEmpty(avatarUrl)) {
            imageLoader.displayImage(avatarUrl, holder.avatarView);
        }
        holder.timeView.setText(message.getTime());
        holder.nameView.setText(message.getName());
        holder.contentView.setText(message.getText());
        return view;
    }
}
