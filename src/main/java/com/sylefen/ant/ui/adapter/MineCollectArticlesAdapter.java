/*
 * Lists collected articles and picks one of two row layouts for each item by its affix_type.
 * onBindViewHolder first calls resetHolder to blank the second layout and clear image backgrounds
 * left on a recycled holder. It then fills either the Two-suffixed views (type "1") or the
 * unsuffixed ones (types "2" and "3") with time, title, read count, like count and an image. An
 * image is loaded through ImageLoader2 only when its URL looks like jpg or png; otherwise an error
 * background is set. A row tap goes to onItemClickListener if one is set.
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
import com.sylefen.ant.ui.mvp.model.MineCollectArticles;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * Func:< 我的-我的收藏-圈子,资讯>
 */

public class MineCollectArticlesAdapter extends BaseRecyclerAdapter {

    public MineCollectArticlesAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_collect_articles, null);
        return new VHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder vh, final int position) {

        if (vh != null) {

            final VHolder holder = (VHolder) vh;
            final MineCollectArticles articles = (MineCollectArticles) data.get(position);

            // Must run before the branches. They set a background only when the image check fails,
            // so without the reset a recycled holder would keep the error background from an
            // earlier item.
            resetHolder(holder);

            // affix_type must not be null, or equals throws. Any value other than "1", "2" or "3"
            // leaves the reset state: layMainTwo visible with blank text and layMain gone.
            if (articles.affix_type.equals("1")) {

                holder.layMain.setVisibility(View.GONE);
                holder.layMainTwo.setVisibility(View.VISIBLE);

                holder.tvTimeTwo.setText(articles.addtime);

                // These are substring tests, not suffix or case-insensitive ones. "a.png" and
                // "x/jpg/b" load, while "a.PNG" and "a.jpeg" get the error background. The null
                // check must come first because contains would throw on null.
                if (articles.image != null && !TextUtils.isEmpty(articles.image) && (articles.image.contains("jpg")

                        || articles.image.contains("JPG")

                        || articles.image.contains("png"))) {
                    ImageLoader2.loadImage(context, articles.image, holder.imgAvatarTwo, false);
                } else {
                    holder.imgAvatarTwo.setBackgroundResource(R.drawable.bg_need_error);
                }

                holder.tvTitleTwo.setText(articles.title);
                holder.tvReadCountTwo.setText(articles.reader);
                holder.tvLikeCountTwo.setText(articles.likes);

            } else if (articles.affix_type.equals("2")) {

                // Types "2" and "3" fill the main layout in exactly the same way; only "1" uses
                // the second layout.
                holder.layMain.setVisibility(View.VISIBLE);
                holder.layMainTwo.setVisibility(View.GONE);

                holder.tvTime.setText(articles.addtime);

                if (articles.image != null && !TextUtils.isEmpty(articles.image) && (articles.image.contains("jpg")

                        || articles.image.contains("JPG")

                        || articles.image.contains("png"))) {
                    ImageLoader2.loadImage(context, articles.image, holder.imgAvatar, false);
                } else {
                    holder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
                }

                holder.tvTitle.setText(articles.title);
                holder.tvReadCount.setText(articles.reader);
                holder.tvLikeCount.setText(articles.likes);

            } else if (articles.affix_type.equals("3")) {

                holder.layMain.setVisibility(View.VISIBLE);
                holder.layMainTwo.setVisibility(View.GONE);

                holder.tvTime.setText(articles.addtime);

                if (articles.image != null && !TextUtils.isEmpty(articles.image) && (articles.image.contains("jpg")

                        || articles.image.contains("JPG")

                        || articles.image.contains("png"))) {
                    ImageLoader2.loadImage(context, articles.image, holder.imgAvatar, false);
                } else {
                    holder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
                }

                holder.tvTitle.setText(articles.title);
                holder.tvReadCount.setText(articles.reader);
                holder.tvLikeCount.setText(articles.likes);

            }


            // position and articles are captured at this bind and passed unchanged to the
            // listener.
            holder.itemView.setOnClickListener((View view) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, articles, view);
            });

        }
    }

    /**
     * The second layout is cleared, and the image backgrounds of both layouts are removed.
     * Branches "2" and "3" write every text field of the main layout and either load its image
     * or set its error background.
     */
    private void resetHolder(VHolder holder) {
        holder.layMainTwo.setVisibility(View.VISIBLE);
        holder.layMain.setVisibility(View.GONE);
        holder.tvTimeTwo.setText("");

        ImageLoader2.loadImage(context, "", holder.imgAvatarTwo, false);
        // Resource 0 removes any background, undoing a bg_need_error set by an earlier bind of
        // this holder whose image failed the check.
        holder.imgAvatarTwo.setBackgroundResource(0);
        holder.imgAvatar.setBackgroundResource(0);

        holder.tvTitleTwo.setText("");
        holder.tvReadCountTwo.setText("");
        holder.tvLikeCountTwo.setText("");
    }


    /**
     * If binding throws, the trace is printed and the holder is still created, with the fields
     * that were not bound left null.
     */
    static class VHolder extends ListViewHolder {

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
        @BindView(R.id.img_avatar_two)
        ImageView imgAvatarTwo;
        @BindView(R.id.lay_main_two)
        LinearLayout layMainTwo;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
