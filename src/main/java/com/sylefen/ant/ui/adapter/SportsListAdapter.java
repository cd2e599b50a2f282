/*
 * Displays SearchArticles entries using the item_sports_list layout. RecyclerView's
 * onCreateViewHolder and onBindViewHolder forward to createItemHolder and bindItem. Those methods
 * inflate a VHolder and fill it from the entry at that position in the inherited data list. Each
 * row gets the entry's title and picture, and a tap reports the row's position and entry to the
 * inherited listener when one is set.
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
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * 功能：运动列表 适配器
 */
public class SportsListAdapter extends BaseRecyclerAdapter {

    public SportsListAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sports_list, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {

        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            final SearchArticles entity = (SearchArticles) data.get(position);

            // Unlike the small-test list, the image string goes to the loader without any
            // extension check.
            vHolder.tvTitle.setText(entity.title);
            // 图片
            ImageLoader2.loadImage(getContext(), entity.image, vHolder.imgPic, false);

            // The tap reports the position and entry captured when this row was bound.
            vHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, entity, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects holders made by createItemHolder, which all extend ItemViewHolder
        // through ListViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but createItemHolder inflates the same layout whatever its
        // value.
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {

        @BindView(R.id.img_pic)
        ImageView imgPic;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        VHolder(View view) {
            super(view);
            try {
                // A binding exception is only printed, so construction of the holder still
                // completes.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
