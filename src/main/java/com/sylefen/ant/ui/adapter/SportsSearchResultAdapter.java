/*
 * Displays Article entries as search results using the item_sports_search_result layout.
 * createItemHolder inflates that layout into a VHolder whose three view fields are bound by
 * ButterKnife. bindItem takes the Article at the given position from the inherited data list. The
 * row shows the title and picture, and a tap reports position and entry to the inherited listener.
 * The RecyclerView overrides only forward to these two methods.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Article;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * 功能：运动搜索结果 适配器
 */
public class SportsSearchResultAdapter extends BaseRecyclerAdapter {

    public SportsSearchResultAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sports_search_result, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {

        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            // The cast assumes every element of data is an Article; any other type throws
            // ClassCastException here.
            final Article entity = (Article) data.get(position);
            vHolder.tvTitle.setText(entity.title);
            // 图片
            ImageLoader2.loadImage(getContext(), entity.image, vHolder.imgPic, false);

            // The listener is looked up when the row is tapped, so it may be set or replaced after
            // binding.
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

        @BindView(R.id.img_pic)
        ImageView imgPic;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.line)
        LineView line;

        VHolder(View view) {
            super(view);
            try {
                // Binding exceptions are printed and swallowed, so the holder is still returned to
                // the RecyclerView.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
