/*
 * Caches the question and answer text views of one row; the adapter argument is unused.
 */
package com.erp.adapter;

import android.widget.TextView;

final class QuestionViewHolder {
    TextView answerView;
    TextView questionView;

    QuestionViewHolder(QuestionAdapter adapter) {
    }
}
