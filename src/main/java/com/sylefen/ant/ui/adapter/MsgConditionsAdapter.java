/*
 * Shows MsgCondition rows in a RecyclerView: avatar, name, time, a caption line, and either a
 * first image or a text body. createItemHolder inflates item_msg_condition into a VHolder that
 * ButterKnife fills. bindItemHolder reads one item from the inherited data list and forwards row
 * taps to the inherited listener. No presenter is involved.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MsgCondition;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MsgConditionsAdapter extends BaseRecyclerAdapter {

    public MsgConditionsAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_condition, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    public void bindItemHolder(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // Both optional views are hidden first because a recycled holder may still show whichever
        // one its previous row used. The checks below then reveal exactly one of them.
        vHolder.image.setVisibility(View.GONE);
        vHolder.tvContent.setVisibility(View.GONE);
        MsgCondition msgCondition = (MsgCondition) data.get(position);
        ImageLoader2.loadImage(getContext(), msgCondition.user_avatar, vHolder.imgAvatar, true);
        vHolder.tvName.setText(msgCondition.name);
        vHolder.tvTime.setText(msgCondition.msg_time);
        // The caption prefers msg_content; when it is null or "", msg_title is shown instead.
        if (msgCondition.msg_content != null && !TextUtils.isEmpty(msgCondition.msg_content)) {
            vHolder.tvCat.setText(msgCondition.msg_content);
        }else {
            vHolder.tvCat.setText(msgCondition.msg_title);
        }
        // A non-empty images list shows only its first entry in image and leaves tvContent hidden.
        // An empty list shows content as text instead, so a row never shows both.
        if (msgCondition.images.size() > 0) {
            vHolder.image.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(getContext(), msgCondition.images.get(0), vHolder.image, false);
        } else {
            vHolder.tvContent.setVisibility(View.VISIBLE);
            vHolder.tvContent.setText(msgCondition.content);
        }

        // Passes this bind's position and item to the listener, and ignores taps while no listener
        // is set.
        vHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                    listener.onItemClick(position,msgCondition,v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }


    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cat)
        TextView tvCat;
        @BindView(R.id.frame)
        FrameLayout frameLayout;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.linear)
        LinearLayout linear;

        /**
         * Binding errors are printed and swallowed, so the holder is still created; fields not
         * assigned stay null.
         */
        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
