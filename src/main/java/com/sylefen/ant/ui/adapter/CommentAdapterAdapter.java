/*
 * Lists Reply items as comment rows showing the author's avatar, a two-colour "name: content" line
 * and the reply time. onCreateViewHolder inflates the row and ButterKnife binds its three views;
 * onBindViewHolder fills them from the reply at that position and forwards row clicks to the
 * shared item listener.
 */
package com.sylefen.ant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Reply;
import com.tellelia.constant.AppConstants;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.text.SpanBuilder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class CommentAdapterAdapter extends BaseRecyclerAdapter {
    protected CommentAdapterAdapter() {
        super(null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_comment, null);
        return new VHolder(view);
    }

    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img_avatar)
        ImageView _ImgAvatar;
        @BindView(R.id.tv_content)
        TextView _TvContent;
        @BindView(R.id.tv_time)
        TextView _TvTime;

        VHolder(View itemView) {
            super(itemView);
            // No try/catch here, so a binding error propagates out of the holder's constructor.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        Reply item = (Reply) data.get(position);
        // The name plus a colon is pink and the reply text light blue; a null member_name becomes
        // "null:" through string concatenation.
        SpanBuilder builder = new SpanBuilder().append(item.member_name + ":", AppConstants.pink).append(item.reply_content, AppConstants.lightBlue);
        vHolder._TvContent.setText(builder.build());
        ImageLoader2.loadAvatar(getContext(), item.member_avatar, vHolder._ImgAvatar);
        vHolder._TvTime.setText(item.reply_addtime);
        // The click hands over the position and reply as they were at bind time.
        vHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item, v);
            }
        });
    }
}
