/*
 * Each bind takes the QuizEntity at that position from the inherited data list and writes its four
 * text fields into the cached views of a VHolder. It then attaches a click handler that forwards
 * the position and entity. The handler checks for a listener only when the tap happens, so setting
 * the listener later still works.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.QuizEntity;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * My consultations: one row per QuizEntity with its category, question, time and status text; a
 * tap goes to the item listener, which opens the answers.
 */
public class MyAdviceAdapter extends BaseRecyclerAdapter {

    public MyAdviceAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_my_advice, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        // The list must contain only QuizEntity objects, or this cast throws.
        QuizEntity quiz = (QuizEntity) data.get(position);
        holder.tvCat.setText(quiz.cat_name);
        holder.tvQuestion.setText(quiz.question);
        holder.tvTime.setText(quiz.addtime);
        // The status is shown as text taken straight from status_msg; no status code is mapped to
        // a label here.
        holder.tvStatus.setText(quiz.status_msg);
        // The handler is replaced on every bind, so a recycled row reports its current question.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, quiz, v);
            }
        });
    }

    /**
     * Holds the four text views found once when the row is created.
     */
    static class VHolder extends ListViewHolder {
        TextView tvCat;
        TextView tvQuestion;
        TextView tvTime;
        TextView tvStatus;

        VHolder(View view) {
            super(view);
            tvCat = (TextView) view.findViewById(R.id.tv_cat);
            tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
