/*
 * Renders TrainCourseTopic records as RecyclerView rows from item_train_course_topic, showing
 * author details, a type icon, a price label, a reader count and a cover image. By is_buy a row is
 * either locked or bought. In a locked row, tapping the content shows a CustomDialog through the
 * stored FragmentManager. In a bought row, the details area opens TrainCourseNewsActivity with the
 * zhuanti_id. The teacher area opens TrainCourseTeacherActivity in both cases, and VHolder keeps
 * the lock label's inflated style so that recycled rows can be restored.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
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
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.activity.TrainCourseTeacherActivity;
import com.sylefen.ant.ui.mvp.model.TrainCourseTopic;
import com.sylefen.ant.ui.widget.dialog.CustomDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseTopicAdapter extends BaseRecyclerAdapter {

    /**
     * Used only to show the CustomDialog opened from a locked row.
     */
    FragmentManager fragmentManager;
    /**
     * Set to the constructor's context. Inflation, image loading and the dialog in this class use
     * this field.
     */
    Context context;

    public TrainCourseTopicAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.context = context;
    }


    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_course_topic, null);
        return new VHolder(view);
    }

    /**
     * position is final because the content and row listeners capture it. They report the index as
     * it was at this bind.
     */
    public void onBindItemViewHolder(ItemViewHolder holder, final int position) {


        if (holder == null)
            return;


        final VHolder hold = (VHolder) holder;

        // Every entry in data must be a TrainCourseTopic, or this cast throws ClassCastException.
        final TrainCourseTopic trainCourseTopic = (TrainCourseTopic) data.get(position);
        hold.linearTeacher.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", trainCourseTopic.author_id).getBundle()));

        // the price label is hidden when the price is missing, not a number or not positive
        try {
            // Examples: "30" shows 30 followed by R.string.ticket, "0" hides the label, and "abc"
            // makes parseInt throw so the catch hides it.
            if (!TextUtils.isEmpty(trainCourseTopic.price) && Integer.parseInt(trainCourseTopic.price) > 0) {
                hold.tvNum.setVisibility(View.VISIBLE);
                hold.tvNum.setText(trainCourseTopic.price + getContext().getString(R.string.ticket));
            } else
                hold.tvNum.setVisibility(View.GONE);
        } catch (Exception e) {
            hold.tvNum.setVisibility(View.GONE);
        }
        if (trainCourseTopic.is_buy == 0) {
            hold.tvLock.setVisibility(View.VISIBLE);
            hold.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
            hold.tvLock.setText(R.string.akeytowin);
            // Restores the style captured when the holder was built, in case this holder last
            // showed a bought row.
            hold.tvLock.setTextColor(hold.lockTextColors);
            hold.tvLock.setBackgroundDrawable(hold.lockBackground);
            // A null listener still leaves the view clickable, so setClickable(false) is needed to
            // disable the details area while the row is locked.
            hold.linearDetials.setOnClickListener(null);
            hold.linearDetials.setClickable(false);
            // The dialog receives author_id, price, zhuanti_id and this bind's position, and is
            // shown with an empty tag.
            hold.linearContent.setOnClickListener(v -> new CustomDialog("", trainCourseTopic.author_id, trainCourseTopic.price, trainCourseTopic.zhuanti_id, position, "", context).show(fragmentManager, ""));
        } else if (trainCourseTopic.is_buy == 1) {

            hold.linearLock.setVisibility(View.VISIBLE);
            hold.linearContent.setOnClickListener(null);
            hold.linearContent.setClickable(false);
            hold.imageStar.setImageDrawable(null);
            // Bought rows use white text on bg_modify_rect_small and a cleared star. The unbought
            // branch undoes this on rebind.
            hold.tvLock.setText(R.string.has_scored);
            hold.tvLock.setTextColor(Color.WHITE);
            hold.tvLock.setBackgroundResource(R.drawable.bg_modify_rect_small);
            hold.linearDetials.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().putString("zhuanti_id", trainCourseTopic.zhuanti_id).getBundle()));
        }

        ImageLoader2.loadCircleAvatar(context, trainCourseTopic.author_img, hold.imageAvatar);

        // affix_type must be non-null here. "1", "2" and "3" select the image, audio and video
        // icons, and any other value leaves imgType empty.
        hold.imgType.setImageDrawable(null);
        if (trainCourseTopic.affix_type.equals("1"))
            hold.imgType.setImageResource(R.drawable.course_img);
        if (trainCourseTopic.affix_type.equals("2"))
            hold.imgType.setImageResource(R.drawable.course_audio);
        if (trainCourseTopic.affix_type.equals("3"))
            hold.imgType.setImageResource(R.drawable.course_video);

        hold.tvTitle.setText(trainCourseTopic.title);
        hold.tvJob.setText(trainCourseTopic.author_job);
        hold.tvContent.setText(trainCourseTopic.subtitle);
        hold.tvName.setText(trainCourseTopic.author_name);
        String time = trainCourseTopic.reader;
        // An empty or null reader empties tvCount. A non-numeric reader makes parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(time)) {
            // counts above 9999 are shown divided by 1000
            if (Integer.parseInt(time) > 9999) {
                // Example: reader "10999" gives 10999 / 1000 = 10 before Math.round, shown as 10k
                // followed by R.string.human_learning.
                int k = Math.round(Integer.parseInt(time) / 1000);
                hold.tvCount.setText(k + "k" + getContext().getString(R.string.human_learning));
            } else {
                hold.tvCount.setText(time + getContext().getString(R.string.human_learning));
            }
        } else hold.tvCount.setText("");
        // An empty or null image shows the bg_need_error drawable. Otherwise ImageLoader2 loads
        // the image.
        if (TextUtils.isEmpty(trainCourseTopic.image))
            hold.coursePic.setImageResource(R.drawable.bg_need_error);
        else
            ImageLoader2.loadImage(context, trainCourseTopic.image, hold.coursePic);
        // Does nothing when no onItemClickListener is set.
        hold.itemView.setOnClickListener(v -> {

            if (onItemClickListener != null) onItemClickListener.onItemClick(position, trainCourseTopic, v);

        });
    }


    /**
     * The cast holds because onCreateViewHolder only returns VHolder.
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
        @BindView(R.id.img_type)
        ImageView imgType;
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
         * The lock label's text colors and background as inflated, read once in the constructor.
         */
        ColorStateList lockTextColors;
        Drawable lockBackground;

        VHolder(View view) {
            super(view);
            try {
                // A binding failure is printed and swallowed. The view fields and the saved lock
                // style then stay null.
                ButterKnife.bind(this, view);
                lockTextColors = tvLock.getTextColors();
                lockBackground = tvLock.getBackground();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
