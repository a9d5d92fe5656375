/*
 * Caches the text and button of one ticket row; the adapter argument is unused.
 */
package com.erp.adapter;

import android.widget.Button;
import android.widget.TextView;

final class SortFlowViewHolder {
    Button detailButton;
    TextView sortText;

    SortFlowViewHolder(SortFlowAdapter adapter) {
    }
}
