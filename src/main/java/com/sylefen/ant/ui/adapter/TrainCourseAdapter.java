/*
 * A RecyclerView adapter for training course rows, each inflated from item_train_course into a
 * TrainCourseViewHolder. Binding only attaches a click listener, which passes the position, the
 * TrainCourse at that position and the view to onItemClickListener when one is set. The
 * RecyclerView overrides delegate to the item-level create and bind methods.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainCourse;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class TrainCourseAdapter extends BaseRecyclerAdapter {

    public TrainCourseAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the layout's root layout_* attributes are not applied against the
        // list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_course, null);

        return new TrainCourseViewHolder(view);
    }

    public void onBindItemViewHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            final TrainCourseViewHolder itemHolder = (TrainCourseViewHolder) holder;
            // Every entry in data must be a TrainCourse, or this cast throws.
            final TrainCourse item = (TrainCourse) data.get(position);
            itemHolder.itemView.setOnClickListener((View view) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, item, view);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on holders created by onCreateItemViewHolder.
        onBindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }


    /**
     * Binds any ButterKnife-annotated members of this holder to views in the row.
     */
    static class TrainCourseViewHolder extends ListViewHolder {

        TrainCourseViewHolder(View convertView) {
            super(convertView);
            // A binding failure is printed and swallowed, so the holder is still built and a
            // failed bind does not stop list creation.
            try {
                ButterKnife.bind(this, convertView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
