/*
 * Shows message rows (time, name, title, question text, avatar and read state) in a RecyclerView
 * and turns taps into SystemMsgPresenter calls. onCreateViewHolder inflates
 * item_msg_commit_type_one into a VHolder that ButterKnife fills. onBindViewHolder copies one
 * NewMsgSystem from the inherited data list into that holder and installs four click handlers.
 * Marking read and deleting go to the presenter by msg_id, and the read indicator is flipped only
 * on screen. The row list is never changed here; deletePosition is left for other code to read.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewMsgSystem;
import com.sylefen.ant.ui.mvp.presenter.SystemMsgPresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.RouterUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MsgCommitTypeOneAdapter extends BaseRecyclerAdapter {

    public MsgCommitTypeOneAdapter(Context context, SystemMsgPresenter presenter) {
        super(context,presenter);
    }

    /**
     * Position of the row whose delete button was tapped most recently. It is 0 until the first
     * delete tap, and each later tap overwrites it.
     */
    public int deletePosition;

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_commit_type_one, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    /**
     * position indexes the inherited data list directly, and each element is cast to NewMsgSystem,
     * so every element this adapter shows must be of that type.
     */
    public void bindItemHolder(ItemViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final VHolder vHolder = (VHolder) holder;
       final NewMsgSystem msgSystem = (NewMsgSystem) data.get(position);
        vHolder.tvTime.setText(msgSystem.msg_time);
        vHolder.tvNameOne.setText(msgSystem.name);
        vHolder.tvNameTwo.setText(msgSystem.msg_title);
        // Only the exact string "1" counts as read: it hides the red dot and shows the read label.
        // "0", null or any other value shows the dot and hides the label. Both branches set both
        // views because a recycled holder keeps the visibility left by its previous row.
        if ("1".equals(msgSystem.is_read)) {
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        } else {
            vHolder.imgRed.setVisibility(View.VISIBLE);
            vHolder.tvRead.setVisibility(View.GONE);
        }
        vHolder.tvContent.setText(msgSystem.question);
        ImageLoader2.loadImage(getContext(), msgSystem.user_avatar, vHolder.imgAvator, true);
        vHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position,msgSystem,v);
            }
        });

        vHolder.lay.setOnClickListener(v -> {
            String path ;
            // TextUtils.isEmpty is true for null and for "", so a row without an android_url
            // ignores the tap entirely: no presenter call, no navigation and no change to the
            // indicator.
            if (!TextUtils.isEmpty(msgSystem.android_url)){
                if (TextUtils.isEmpty(msgSystem.android_url)) return;
                path = msgSystem.android_url;
            }else {
                return;
            }
            ((SystemMsgPresenter) presenter).loadNoticeContent(msgSystem.msg_id);
            RouterUtil.openRoute(getContext(),path);
            // Only the views change here; msgSystem.is_read keeps its old value, so rebinding this
            // row shows the dot again unless is_read is updated elsewhere.
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        });

        vHolder.tvIsRead.setOnClickListener(v -> {
            ((SystemMsgPresenter) presenter).loadNoticeContent(msgSystem.msg_id);
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        });

        vHolder.tvDelete.setOnClickListener(v -> {
            //删除消息
            ((SystemMsgPresenter) presenter).deleteMsg(msgSystem.msg_id);
            // This is recorded after the delete request is sent. The row itself is not removed
            // from data here.
            deletePosition = position;
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder, which returns a
        // VHolder.
        bindItemHolder((ItemViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }


    static class VHolder extends ListViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_red)
        ImageView imgRed;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.img_avator)
        CircleImageView imgAvator;
        @BindView(R.id.img_grade)
        ImageView imgGrade;
        @BindView(R.id.tv_name_one)
        TextView tvNameOne;
        @BindView(R.id.tv_name_two)
        TextView tvNameTwo;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.lay)
        LinearLayout lay;

        VHolder(View itemView) {
            super(itemView);
            try {
                // Any exception from binding is printed and swallowed, so the holder is still
                // returned. Fields not assigned by then stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
