/*
 * Displays a list of NeedTest entries in a RecyclerView. onCreateViewHolder delegates to
 * createItemHolder, which inflates item_small_test_list and wraps it in a VHolder whose fields
 * ButterKnife fills. onBindViewHolder delegates to bindItem, which reads the entry at that
 * position from the inherited data list. Each bound row shows the entry's picture and title and
 * forwards taps to the inherited listener.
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
import com.sylefen.ant.ui.mvp.model.NeedTest;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * 功能：小测列表 适配器
 */
public class SmallTestListAdapter extends BaseRecyclerAdapter {

    public SmallTestListAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_small_test_list, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {

        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            final NeedTest entity = (NeedTest) data.get(position);
            // Clearing first keeps a recycled row from showing the previous entry's picture when
            // this entry's image is null or is not loaded below.
            vHolder.imgPic.setImageDrawable(null);
            if (entity.image != null) {
                // The check is a plain substring test, so "a.jpg" and "jpg-thumb.webp" both load
                // while "a.gif" leaves the view empty; 480 and 200 are passed through to the
                // loader.
                if (entity.image.contains("jpg") || entity.image.contains("png")) {
                    ImageLoader2.loadImage(getContext(), entity.image, vHolder.imgPic, 480, 200);
                }
            }
            vHolder.tvTitle.setText(entity.title);
            // The listener is read at tap time, so a listener set after binding still receives the
            // position and entry captured here.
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

        VHolder(View view) {
            super(view);
            try {
                // Exceptions from binding are printed and not rethrown, so the holder is still
                // created.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
