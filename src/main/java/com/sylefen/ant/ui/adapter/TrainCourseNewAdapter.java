/*
 * Adapts a list of TrainCourseNew records into RecyclerView rows inflated from
 * item_train_course_new. RecyclerView's create and bind calls are routed to onCreateItemViewHolder
 * and onBindItemViewHolder. Each bind fills the texts and images from the record. By is_buy it
 * shows either a lock prompt whose content tap opens TrainDialogActivity, or a details area that
 * opens ArticleDetailActivity. The data list, context and onItemClickListener it reads come from
 * BaseRecyclerAdapter.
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
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.TrainCourseTeacherActivity;
import com.sylefen.ant.ui.activity.TrainDialogActivity;
import com.sylefen.ant.ui.mvp.model.TrainCourseNew;
import com.sylefen.ant.ui.mvp.presenter.CourseHomePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class TrainCourseNewAdapter extends BaseRecyclerAdapter {

    public TrainCourseNewAdapter(Context context, CourseHomePresenter courseHomePresenter) {
        super(context, courseHomePresenter);
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed as root, so the layout_ attributes on the item layout's root element
        // are not applied to the inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_course_new, null);
        return new VHolder(view);
    }

    /**
     * Holders are recycled, so each is_buy branch resets the listeners and visibility it relies
     * on. For an is_buy other than 0 or 1 neither branch runs, and the row keeps whatever the
     * previous bind left.
     */
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {


        if (holder == null)
            return;


        VHolder hold = (VHolder) holder;
        // Every entry in data must be a TrainCourseNew, or this cast throws ClassCastException.
        final TrainCourseNew trainCourseNew = (TrainCourseNew) data.get(position);
        // Tapping the teacher area opens TrainCourseTeacherActivity with the record's author_id.
        hold.linearTeacher.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", trainCourseNew.author_id).getBundle()));

        if (trainCourseNew.is_buy == 0) {
            hold.tvLock.setVisibility(View.VISIBLE);
            hold.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
            // The price is concatenated without parsing, e.g. price "30" gives "需要30粮票解锁课程".
            hold.tvLock.setText("需要" + trainCourseNew.price + "粮票解锁课程");
            hold.linearLayoutLock.setVisibility(View.VISIBLE);
            // setOnClickListener marks a view clickable even when given null, so
            // setClickable(false) must follow to leave the details area inert for a locked course.
            hold.linearDetials.setOnClickListener(null);
            hold.linearDetials.setClickable(false);
            hold.linearContent.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainDialogActivity.class, new BundleBuilder().putString("course_id", trainCourseNew.course_id).putString("author_id", trainCourseNew.author_id).getBundle()));

        } else if (trainCourseNew.is_buy == 1) {

            hold.linearLayoutLock.setVisibility(View.GONE);
            hold.linearContent.setOnClickListener(null);
            hold.linearContent.setClickable(false);
            hold.linearDetials.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("course_id", trainCourseNew.course_id).putString("article_title", trainCourseNew.title).getBundle()));
        }
        // The collect state is applied after the is_buy branch, so it decides the star icon in
        // every case.
        if (trainCourseNew.is_collect == 1)
            hold.imageStar.setImageResource(R.drawable.icon_new_star_click);
        else
            hold.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
        ImageLoader2.loadAvatar(context, trainCourseNew.author_img, hold.imageAvatar);

        hold.tvTitle.setText(trainCourseNew.title);
        hold.tv_job.setText(trainCourseNew.author_job);
        hold.tvContent.setText(trainCourseNew.subtitle);
        hold.tvName.setText(trainCourseNew.author_name);
        String time = trainCourseNew.reader;
        // An empty or null reader empties tvCount. A non-numeric reader makes parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(time)) {
            // counts above 9999 are shown divided by 1000
            if (Integer.parseInt(time) > 9999) {
                // The integer division truncates before rounding, e.g. 12345 / 1000 = 12, which
                // shows "12k人学习".
                int k = Math.round(Integer.parseInt(time) / 1000);
                // Example: reader "10000" passes the check and gives 10000 / 1000 = 10, shown as
                // "10k人学习", while "9999" is shown as "9999人学习".
                hold.tvCount.setText(k + "k人学习");
            } else {
                hold.tvCount.setText(time + "人学习");
            }
        } else hold.tvCount.setText("");
        ImageLoader2.loadImage(context, trainCourseNew.image, hold.course_pic);
        // The listener captures position at bind time, so a click reports that index together with
        // the bound record. Nothing happens when no onItemClickListener is set.
        hold.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, trainCourseNew, v);
        });
    }


    /**
     * RecyclerView's bind call is forwarded here. The cast holds because onCreateViewHolder only
     * returns VHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }



    /**
     * Holds the row's views, which ButterKnife.bind fills through
     * TrainCourseNewAdapter$VHolder_ViewBinding.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.linear_teacher)
        LinearLayout linearTeacher;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.linear_content)
        LinearLayout linearContent;
        @BindView(R.id.image_avatar)
        ImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image_star)
        ImageView imageStar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.linear_lock)
        LinearLayout linearLayoutLock;
        @BindView(R.id.tv_lock)
        TextView tvLock;
        @BindView(R.id.course_pic)
        ImageView course_pic;
        @BindView(R.id.tv_job)
        TextView tv_job;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, leaving the view fields null for later binds.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
