/*
 * Turns a list of TrainCourseTopic records into RecyclerView rows inflated from
 * item_train_course_teacher. Each bind sets the title, subtitle, reader count, price and image,
 * and styles the lock label by is_buy. Unbought rows get the layout's own lock style and a content
 * tap that opens TrainDialogActivity. Bought rows get a white label on bg_modify_rect_small.
 * VHolder keeps the layout's original lock colors and background, so a recycled row can be
 * restored after it showed the bought style.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainDialogActivity;
import com.sylefen.ant.ui.mvp.model.TrainCourseTopic;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseTeacherAdapter extends BaseRecyclerAdapter {
    public TrainCourseTeacherAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed as root without attaching, so the layout_ attributes on the item
        // layout's root element are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_course_teacher, parent, false);
        return new VHolder(view);
    }

    /**
     * Binding must work on recycled holders, so the content listener is cleared first and only the
     * unbought branch sets a new one.
     */
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {


        if (holder == null)
            return;


        VHolder hold = (VHolder) holder;

        // Every entry in data must be a TrainCourseTopic, or this cast throws ClassCastException.
        final TrainCourseTopic trainCourseTopic = (TrainCourseTopic) data.get(position);
        // setOnClickListener(null) still marks the view clickable, so setClickable(false) is what
        // makes the content area ignore taps until a branch opts back in.
        hold.linearContent.setOnClickListener(null);
        hold.linearContent.setClickable(false);
        if (trainCourseTopic.is_buy == 0) {
            hold.tvLock.setVisibility(View.VISIBLE);
            hold.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
            hold.tvLock.setText("一键拿下");
            // Restores the colors and background captured when the holder was built, undoing a
            // bought style from an earlier bind.
            hold.tvLock.setTextColor(hold.lockTextColors);
            hold.tvLock.setBackgroundDrawable(hold.lockBackground);
            hold.linearContent.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainDialogActivity.class, new BundleBuilder().putString("zhuanti_id", trainCourseTopic.zhuanti_id).putString("author_id", trainCourseTopic.author_id).putString("type","gone").getBundle()));
        } else if (trainCourseTopic.is_buy == 1) {

            // When is_buy is 1, the lock area shows "已拿下" in white on bg_modify_rect_small and
            // the star is cleared. This branch sets no click listener.
            hold.linearLock.setVisibility(View.VISIBLE);
            hold.imageStar.setImageDrawable(null);
            hold.tvLock.setText("已拿下");
            hold.tvLock.setTextColor(Color.WHITE);
            hold.tvLock.setBackgroundResource(R.drawable.bg_modify_rect_small);
        }

        hold.tvTitle.setText(trainCourseTopic.title);

        hold.tvContent.setText(trainCourseTopic.subtitle);

        // reader and price are concatenated as they are, with no parsing, so no number format is
        // required here, e.g. reader "120" gives "120人学习".
        hold.tvCount.setText(trainCourseTopic.reader + "人学习");

        hold.tvNum.setText(trainCourseTopic.price + "票");
        ImageLoader2.loadImage(context, trainCourseTopic.author_img, hold.coursePic);

        // The click reports the position captured at this bind together with the bound record. It
        // does nothing without an onItemClickListener.
        hold.itemView.setOnClickListener(v -> {

            if (onItemClickListener != null) onItemClickListener.onItemClick(position, trainCourseTopic, v);

        });
    }


    /**
     * Forwards RecyclerView's bind call. The cast holds because onCreateViewHolder only returns
     * VHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.image_star)
        ImageView imageStar;
        @BindView(R.id.linear_teacher)
        LinearLayout linearTeacher;
        @BindView(R.id.course_pic)
        ImageView coursePic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_lock)
        TextView tvLock;
        @BindView(R.id.linear_lock)
        LinearLayout linearLock;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.linear_content)
        LinearLayout linearContent;
        @BindView(R.id.linear)
        LinearLayout linear;
        /**
         * The lock label's text colors and background as inflated, kept so that binds can restore
         * them.
         */
        ColorStateList lockTextColors;
        Drawable lockBackground;

        VHolder(View view) {
            super(view);
            // If binding throws, the exception is printed and the lock style is never captured,
            // leaving those fields null.
            try {
                ButterKnife.bind(this, view);
                lockTextColors = tvLock.getTextColors();
                lockBackground = tvLock.getBackground();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
