/*
 * Builds the long-press menu for a message view with a single delete item.
 */
package com.erp;

import android.view.ContextMenu;
import android.view.View;

final class MessageContextMenuListener implements View.OnCreateContextMenuListener {
    final MessageActivity messageActivity;

    MessageContextMenuListener(MessageActivity activity) {
        this.messageActivity = activity;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        // Item id 1 in group 0 is the value a selection handler would match on.
        menu.add(0, 1, 0, "删除");
    }
}
