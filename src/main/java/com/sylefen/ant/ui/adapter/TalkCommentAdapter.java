/*
 * Shows TalkComment entries, each with avatar, name, comment text, time and a praise icon, using
 * item_talk_comment. The constructor creates a CommentPraisePresenter, attaches it to the object
 * returned by getInteract() and registers it there. bindItem uses that presenter when the praise
 * icon is tapped. The request carries the comment_id; on success the entry's is_like flag is
 * flipped and notifyItemChanged rebinds the row so the icon follows the new state, while on
 * failure the result's message is toasted. Taps on the row itself go to the inherited listener.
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
import com.sylefen.ant.ui.mvp.crash.CommentPraisePresenter;
import com.sylefen.ant.ui.mvp.model.TalkComment;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * 功能：说说评论 适配器
 */
public class TalkCommentAdapter extends BaseRecyclerAdapter {

    boolean pendingReset;
    /**
     * Always refers to the holder bound most recently; bindItem does all its work through this
     * field.
     */
    private VHolder currentHolder;
    /**
     * Presenter that sends praise requests for every row of this adapter.
     */
    private CommentPraisePresenter interact;

    public TalkCommentAdapter(Context context) {
        super(context);
        if (interact == null) {
            interact = new CommentPraisePresenter();
            // The presenter is attached to getInteract()'s object before being added to it, so
            // both links exist before any row can be tapped.
            interact.attachView(getInteract());
            getInteract().addInteract(interact);
        }
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talk_comment, null);
        final VHolder holder = new VHolder(view);
        pendingReset = false;
        return holder;
    }

    public void bindItem(ItemViewHolder holder, final int position) {

        if (holder != null) {
            currentHolder = (VHolder) holder;
            final TalkComment entity = (TalkComment) data.get(position);
            // 头像
            ImageLoader2.loadImage(getContext(), entity.user_avatar, currentHolder.imgAvatar, null, true);
            currentHolder.tvName.setText(entity.name);
            currentHolder.tvContent.setText(entity.comment);
            currentHolder.tvTime.setText(entity.time);
            // is_like 0 shows the normal praise icon; any other value shows the praised one.
            currentHolder.imgPraise.setImageResource(entity.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise);

            currentHolder.imgPraise.setOnClickListener(v -> {
                interact.praiseComment(entity.comment_id, (r) -> {
                    if (r.isOk()) {
                        // Flipping happens only after success and only locally: 0 becomes 1 and
                        // any nonzero value becomes 0, then notifyItemChanged rebinds this
                        // position so the icon is chosen again from the new flag.
                        entity.is_like = entity.is_like == 0 ? 1 : 0;
                        notifyItemChanged(position);
                    } else {
                        // On failure is_like is left as it was and the result's message is shown.
                        ToastUtil.showToast(getContext(), r.getMsg());
                    }
                    return false;
                });
            });

            // The row listener reports the position and entry captured when this row was bound,
            // and does nothing while no listener is set.
            currentHolder.itemView.setOnClickListener(v -> {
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

        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.img_praise)
        ImageView imgPraise;

        @BindView(R.id.tv_content)
        TextView tvContent;


        VHolder(View view) {
            super(view);
            try {
                // A binding exception is printed and not rethrown, so the holder is still
                // returned.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
