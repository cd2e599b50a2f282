/*
 * Fills a recycler list with NeedHot items and draws each row in one of two layouts chosen by
 * affix_type. createHolder inflates item_need_hot and wraps it in a VHolder whose fields
 * ButterKnife fills. bindHolder reads the item from the inherited data list and resets the reused
 * holder. It then shows layMainTwo for type "1" or layMain for types "2" and "3", and fills in the
 * time, image, title, read count and like count. Any other affix_type keeps the reset state, which
 * is layMainTwo shown with empty text.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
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
import com.sylefen.ant.ui.mvp.model.NeedHot;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class NeedHotAdapter extends BaseRecyclerAdapter {
    public NeedHotAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater has no parent, so the layout_ attributes on the root of
        // item_need_hot are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_need_hot, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        if (holder == null)
            return;
        VHolder vHolder = (VHolder) holder;
        // data and context come from BaseRecyclerAdapter. Every entry must be a NeedHot, or this
        // cast throws ClassCastException.
        NeedHot n = (NeedHot) data.get(position);

        // The reset runs before the branch because a recycled holder still shows the previous
        // row's visibility, text and images.
        resetHolder(vHolder);

        // affix_type must be non-null, since equals is called on it. Only the exact strings "1",
        // "2" and "3" select a branch.
        if (n.affix_type.equals("1")) {
            vHolder.layMainTwo.setVisibility(View.VISIBLE);
            vHolder.layMain.setVisibility(View.GONE);
            vHolder.tvTimeTwo.setText(n.addtime);
            // An image is loaded only when the path contains "jpg" or "JPG". Otherwise the error
            // background is set instead.
            if (n.image != null && !TextUtils.isEmpty(n.image) && (n.image.contains("jpg") || n.image.contains("JPG"))) {
                ImageLoader2.load(context, n.image, vHolder.imgAvatarTwo, false);
            } else {
                vHolder.imgAvatarTwo.setBackgroundResource(R.drawable.bg_need_error);
            }
            vHolder.tvTitleTwo.setText(n.title);
            vHolder.tvReadCountTwo.setText(n.reader);
            vHolder.tvLikeCountTwo.setText(n.likes);
        } else if (n.affix_type.equals("2")) {
            vHolder.layMain.setVisibility(View.VISIBLE);
            vHolder.layMainTwo.setVisibility(View.GONE);
            vHolder.tvTime.setText(n.addtime);
            // The check is a substring test. For example, "photo.JPG" is loaded, while
            // "photo.jpeg" does not contain "jpg" and gets the error background.
            if (n.image != null && !TextUtils.isEmpty(n.image) && (n.image.contains("jpg") || n.image.contains("JPG"))) {
                ImageLoader2.load(context, n.image, vHolder.imgAvatar, false);
            } else {
                vHolder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
            }
            vHolder.tvTitle.setText(n.title);
            vHolder.tvReadCount.setText(n.reader);
            vHolder.tvLikeCount.setText(n.likes);
        } else if (n.affix_type.equals("3")) {
            vHolder.layMain.setVisibility(View.VISIBLE);
            vHolder.layMainTwo.setVisibility(View.GONE);
            vHolder.tvTime.setText(n.addtime);
            if (n.image != null && !TextUtils.isEmpty(n.image) && (n.image.contains("jpg") || n.image.contains("JPG"))) {
                ImageLoader2.load(context, n.image, vHolder.imgAvatar, false);
            } else {
                vHolder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
            }
            vHolder.tvTitle.setText(n.title);
            vHolder.tvReadCount.setText(n.reader);
            vHolder.tvLikeCount.setText(n.likes);
        }

        // The listener keeps this item and its bind-time position. It does nothing unless an
        // onItemClickListener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(position, n, v);
            }
        });
    }

    /**
     * Shows layMainTwo, hides layMain, clears every layMainTwo field and the layMain image.
     * layMain's other fields are not cleared here, so any branch that shows layMain has to set
     * all of them itself.
     */
    private void resetHolder(VHolder holder) {
        holder.layMainTwo.setVisibility(View.VISIBLE);
        holder.layMain.setVisibility(View.GONE);

        holder.tvTimeTwo.setText("");
        ImageLoader2.load(context, "", holder.imgAvatarTwo, false);
        ImageLoader2.load(context, "", holder.imgAvatar, false);
        holder.tvTitleTwo.setText("");
        holder.tvReadCountTwo.setText("");
        holder.tvLikeCountTwo.setText("");
    }

    /**
     * The fields are package-private so that NeedHotAdapter$VHolder_ViewBinding, in the same
     * package, can assign them. ButterKnife cannot bind private fields.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.img_avatar_two)
        ImageView imgAvatarTwo;
        @BindView(R.id.lay_main_two)
        LinearLayout layMainTwo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.image_read)
        ImageView imageRead;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.image_like)
        ImageView imageLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lay_main)
        LinearLayout layMain;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.tv_time_two)
        TextView tvTimeTwo;
        @BindView(R.id.image_read_two)
        ImageView imageReadTwo;
        @BindView(R.id.tv_read_count_two)
        TextView tvReadCountTwo;
        @BindView(R.id.image_like_two)
        ImageView imageLikeTwo;
        @BindView(R.id.tv_like_count_two)
        TextView tvLikeCountTwo;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, and the holder is still created. Fields after the
            // failing lookup stay null when bindHolder later uses them.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
