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
        // Holds the lock the loader thread pops under, so the indexes stay valid.
        synchronized (this.requests) {
            int i = 0;
            // After a removal the index does not advance, so adjacent matches are not skipped.
            while (i < this.requests.size())
                if (((LoadRequest)this.requests.get(i)).view == view)
                    this.requests.remove(i);
                else
                    i++;
        }
    }
}
