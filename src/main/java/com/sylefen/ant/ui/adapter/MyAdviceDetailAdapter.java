/*
 * Rows are built in code as MyAdviceOneView instances rather than inflated. They are wrapped in a
 * plain ListViewHolder, and each bind passes the whole MyAdviceDetail to the view's setData.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sylefen.ant.ui.mvp.model.MyAdviceDetail;
import com.sylefen.ant.ui.widget.MyAdviceOneView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * The answers to one of my consultations: each MyAdviceDetail is shown by a MyAdviceOneView
 * (name, time, answer).
 */
public class MyAdviceDetailAdapter extends BaseRecyclerAdapter {

    public MyAdviceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        MyAdviceOneView view = new MyAdviceOneView(context);
        // Full width makes each answer span the list, and wrap-content height lets the row grow
        // with the length of the answer.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ListViewHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        MyAdviceDetail detail = (MyAdviceDetail) data.get(position);
        ((MyAdviceOneView) holder.itemView).setData(detail);
        // Each bind replaces the handler, which then forwards the current position and detail if a
        // listener is set at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, detail, v);
            }
        });
    }
}
