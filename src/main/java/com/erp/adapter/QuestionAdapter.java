/*
 * Binds each Question's title and answer to the two text views of a row. A row is inflated once
 * and then reused through its QuestionViewHolder tag. The list given to the constructor is used as
 * is, so its size is the row count.
 */
package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.erp.model.Question;
import com.rd.llbldouz.R;

import java.util.List;

/**
 * A list adapter that shows question and answer pairs.
 */
public final class QuestionAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private List<Question> questions;

    public QuestionAdapter(Context ctx, List<Question> list) {
        context = ctx;
        inflater = LayoutInflater
                .from(context);
        questions = list;
    }

    public final int getCount() {
        return questions.size();
    }

    public final Object getItem(int position) {
        return questions.get(position);
    }

    public final long getItemId(int position) {
        // Ids are positions, so they change if the list is reordered.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        Question question = questions.get(position);

        QuestionViewHolder holder;
        // The holder is stored as the view's tag only when the row is created; a recycled view
        // already carries it.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.lv_question, null);
            holder = new QuestionViewHolder( this);
            holder.questionView = (TextView) view
                    .findViewById(R.id.question);
            holder.answerView = (TextView) view
                    .findViewById(R.id.answer);
            view.setTag(holder);
        } else {
            holder = (QuestionViewHolder) view
                    .getTag();
        }

        holder.questionView.setText(question.title);
        holder.answerView.setText(question.answer);
        return view;
    }
}
