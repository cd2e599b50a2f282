/*
 * Shows MsgBroadcast notices in a RecyclerView and routes row actions to a NoticePresenter2 that
 * is handed to the base adapter. bindItem fills the title, the time and a read or unread label
 * from each notice. The mark-read and link taps ask the presenter to load the notice content and
 * switch the label to read at once. The delete tap asks the presenter to delete the notice and
 * records the row position. The link area acts only when the notice has an android_url, which it
 * opens through RouterUtil.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.sylefen.ant.ui.mvp.model.MsgBroadcast;
import com.sylefen.ant.ui.mvp.presenter.NoticePresenter2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.RouterUtil;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MsgBroadcastAdapter extends BaseRecyclerAdapter {

    /**
     * Position of the row whose delete was tapped last. Only the delete listener writes it, and it
     * is public so code outside the adapter can read it.
     */
    public int position;

    public MsgBroadcastAdapter(Context context, NoticePresenter2 presenter) {
        // The base class stores the presenter, and each listener casts it back to
        // NoticePresenter2.
        super(context, presenter);
    }

    public ItemViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_msg_broadcast, null);
        return new VHolder(inflate);
    }

    public void bindItem(ItemViewHolder item, int position) {
        if (item == null) return;
        VHolder holder = (VHolder) item;
        MsgBroadcast msgBroadcast = (MsgBroadcast) data.get(position);

        holder.tvMsgTitle.setText(msgBroadcast.msg_title);
        holder.tvAddtime.setText(msgBroadcast.msg_time);
        // "1".equals tolerates a null is_read, which then counts as unread.
        if ("1".equals(msgBroadcast.is_read)) {
            holder.tvReadType.setText("已读");
            holder.tvReadType.setTextColor(Color.parseColor("#a9bcc7"));
        } else {
            holder.tvReadType.setText("未读");
            holder.tvReadType.setTextColor(Color.parseColor("#ff6977"));
        }

        // Only the label changes here. The model's is_read stays as it was, and the next bind sets
        // the label from it again.
        holder.tvIsRead.setOnClickListener(v -> {
            ((NoticePresenter2)presenter).loadNoticeContent(msgBroadcast.msg_id);
            holder.tvReadType.setText("已读");
            holder.tvReadType.setTextColor(Color.parseColor("#a9bcc7"));
        });

        holder.tvDelete.setOnClickListener(v -> {
            ((NoticePresenter2)presenter).deleteNotice(msgBroadcast.msg_id);
            this.position = position;
        });

        holder.linearLayout.setOnClickListener(v -> {
            // A null or empty android_url makes the tap do nothing, not even mark the notice read.
            if(TextUtils.isEmpty(msgBroadcast.android_url)) return;
            ((NoticePresenter2)presenter).loadNoticeContent(msgBroadcast.msg_id);
            RouterUtil.openRoute(getContext(), msgBroadcast.android_url);
            holder.tvReadType.setText("已读");
            holder.tvReadType.setTextColor(Color.parseColor("#a9bcc7"));
        });

        holder.itemView.setOnClickListener(v ->{
            // listener may be null, and then row taps go unhandled.
            if (listener != null)
                listener.onItemClick(position, msgBroadcast, v);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    /**
     * The constructor only logs bind errors, so any field may be null afterwards.
     */
    static class VHolder extends ItemViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.line)
        LineView line;
        @BindView(R.id.image_type)
        ImageView imageType;
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_addtime)
        TextView tvAddtime;
        @BindView(R.id.tv_read_type)
        TextView tvReadType;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.linear)
        LinearLayout linearLayout;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
