/*
 * Shows a list of ArticleAndCommentDetial comments: avatar, an optional tier icon, name, time and
 * the comment text. When the comment answers another user, the text gets a colored reply prefix.
 * bindHolder reads each item from data by position and reports row taps to onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ArticleAndCommentDetial;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class ArticleAndCommentDetialAdapter extends BaseRecyclerAdapter {

    public ArticleAndCommentDetialAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the row's views; ButterKnife fills them in the constructor, and a binding error is
     * printed, leaving them null.
     */
    static class VHolder extends ListViewHolder {

        @BindView(R.id.image_avtor)
        CircleImageView imageAvtor;
        @BindView(R.id.content_level)
        ImageView contentLevel;
        @BindView(R.id.frame_avator)
        FrameLayout frameAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_content)
        TextView tvContent;


        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_article_and_comment_detial, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;

            // Every item in data must be an ArticleAndCommentDetial, or this cast throws.
            final ArticleAndCommentDetial detial = (ArticleAndCommentDetial) data.get(position);
            //用户头像
            ImageLoader2.loadImage(context, detial.user_avatar, vHolder.imageAvtor, null, true);

            // user_level must parse as an integer from 1 up to the icon array's length: "1" picks
            // tierSmallIcons[0] and "3" picks index 2. A null or empty level hides the icon, so a
            // reused row does not keep the previous user's icon.
            if (detial.user_level != null && !detial.user_level.equals("")) {
                vHolder.contentLevel.setVisibility(View.VISIBLE);
                vHolder.contentLevel.setImageResource(EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(detial.user_level) - 1]);
            } else {
                vHolder.contentLevel.setVisibility(View.GONE);
            }

            vHolder.tvName.setText(detial.name);
            vHolder.tvTime.setText(detial.time);
            // The text starts with the two-character 回复 prefix, so the span runs from index 2 to
            // the name's length plus 2. For name "Ann" and comment "hi" the text is 回复Ann:hi, and
            // only Ann is colored.
            if (detial.f_user_name != null && !TextUtils.isEmpty(detial.f_user_name)) {
                SpannableStringBuilder editStr = new SpannableStringBuilder("回复" + detial.f_user_name + ":" + detial.comment);
                editStr.setSpan(new ForegroundColorSpan(Color.parseColor("#5688a8")), 2, detial.f_user_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vHolder.tvContent.setText(editStr);
            } else {
                vHolder.tvContent.setText(detial.comment);
            }


            // Replaced on each bind so the captured position and detial match the item now shown.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, detial, v);
                }
            });


        }
    }


}
