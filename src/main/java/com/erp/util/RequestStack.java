package com.erp.util;

import android.widget.ImageView;

import java.util.Stack;

final class RequestStack
{
    Stack requests = new Stack();

    RequestStack(ImageLoader loader)
    {
    }

    public final void removeRequests(ImageView view) {
        int i = 0;
        while (i < this.requests.size())
            if (((LoadRequest)this.requests.get(i)).view == view)
                this.requests.remove(i);
            else
                i++;
    }
}
