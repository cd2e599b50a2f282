/*
 * Feeds a RecyclerView with rows from the item_integral_detials layout, one per IntegralDetials
 * entry in the data list inherited from BaseRecyclerAdapter. The RecyclerView callbacks
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder. Binding only
 * attaches a click listener that reports the row's position, its entry and the clicked view to the
 * inherited onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.IntegralDetials;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class IntegralDetialsAdapter extends BaseRecyclerAdapter {

    public IntegralDetialsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_integral_detials, null);
        return new IntegralDetialsHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        if (holder != null) {
            IntegralDetialsHolder integralDetialsHolder = (IntegralDetialsHolder) holder;
            // The cast expects each element of data to be an IntegralDetials; any other type
            // throws ClassCastException here.
            final IntegralDetials detials = (IntegralDetials) data.get(position);

            integralDetialsHolder.itemView.setOnClickListener(v -> {
                // The listener field is read at click time, so a listener set after binding is
                // still reached.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, detials, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class IntegralDetialsHolder extends ListViewHolder {

        IntegralDetialsHolder(View view) {
            super(view);
            try{
                ButterKnife.bind(this, view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
