/*
 * Displays Train.ZhuanlanBean entries using the item_train layout. The RecyclerView overrides
 * forward to createItemHolder, which inflates that layout with the inherited context. They also
 * forward to bindItem, which fills a VHolder from the entry at the given position in the inherited
 * data list. Each row shows name, description, reader count, price and picture, and only the first
 * row shows the linear_more block. Tapping a row reports its position and entry to the inherited
 * listener.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Train;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * 功能：专栏
 */
public class TrainAdapter extends BaseRecyclerAdapter {

    /**
     * Protected and passing null as the context to the base class, so only subclasses or classes
     * in this package create instances.
     */
    protected TrainAdapter() {
        super(null);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int itemType) {
        // Inflation uses the inherited context field rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_train, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, final int position) {

        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            // data must hold Train.ZhuanlanBean objects; another element type fails this cast.
            final Train.ZhuanlanBean entity = (Train.ZhuanlanBean) data.get(position);
            // Only position 0 shows the more row. Every other position hides it.
            if (position == 0) {
                vHolder.linearMore.setVisibility(View.VISIBLE);
            } else {
                // Hiding it explicitly matters because a holder bound at position 0 can be
                // recycled for a later row and would otherwise keep showing the block.
                vHolder.linearMore.setVisibility(View.GONE);
            }
            vHolder.tvTitle.setText(entity.name);
            vHolder.tvContent.setText(entity.desc);
            vHolder.tvCount.setText(entity.reader_num);
            vHolder.tvMoney.setText(entity.price);

            ImageLoader2.loadImage(context, entity.image, vHolder.images, true);

            // The listener is checked on each tap, so taps are ignored while it is null.
            vHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, entity, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_money)
        TextView tvMoney;

        @BindView(R.id.linear_more)
        LinearLayout linearMore;

        @BindView(R.id.images)
        ImageView images;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_count)
        TextView tvCount;

        VHolder(View view) {
            super(view);
            // Binding exceptions are printed and not rethrown, so the holder is still created.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
