/*
 * Fills course rows from SearchTrainCourse entries: author, title, price, type icon, reader count
 * and cover go into a VHolder. The is_buy flag picks one of two tap layouts. "0" shows the lock
 * button and opens a CustomDialog through the FragmentManager given to the constructor, while "1"
 * shows the bought label and opens the course news screen. VHolder records tvLock's and
 * linearLock's original look when it is created, so the "0" branch can undo what a "1" bind did to
 * a recycled row. Teacher taps and whole-row taps work the same in both states.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.sylefen.ant.ui.mvp.model.SearchTrainCourse;
import com.sylefen.ant.ui.widget.dialog.CustomDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class SearchTrainCourseAdapter extends BaseRecyclerAdapter {
    Context context;
    FragmentManager fragmentManager;
    /**
     * context is kept in this class's field for inflation, image loading and the dialog. manager
     * is needed only to show the CustomDialog.
     */
    public SearchTrainCourseAdapter(Context context, FragmentManager manager) {
        super(context);
        this.fragmentManager=manager;
        this.context = context;
    }

    public ItemViewHolder createViewH(ViewGroup parent, int viewType) {
        // A null parent means the row root's layout attributes are not applied as RecyclerView
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_train_course, null);
        return new VHolder(view);
    }

    public void bindViewH(ItemViewHolder itemHolder, int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            // The local data hides the inherited list. Each entry must be a SearchTrainCourse, or
            // the cast throws ClassCastException.
            SearchTrainCourse data= (SearchTrainCourse) this.data.get(position);
            // Tapping the teacher block opens the teacher screen with the course's author_id,
            // whatever the is_buy value.
            holder.linearTeacher.setOnClickListener(view -> {
                Bundle bundle=new BundleBuilder()
                        .putString("author_id",data.author_id)
                        .getBundle();
                ActivityUtils.startActivity(getContext(), TrainCourseTeacherActivity.class,bundle);
            });
            // price is appended as is, so a price of 5 shows "5票".
            holder.tvNum.setText(data.price+"票");
            // is_buy must be non-null, or equals throws NullPointerException. Values other than
            // "0" and "1" skip both branches.
            if(data.is_buy.equals("0")){
                holder.tvLock.setVisibility(View.VISIBLE);
                holder.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
                holder.tvLock   .setText("一键拿下");
                // These three calls restore the looks VHolder captured at creation, undoing a
                // previous "1" bind on a recycled holder.
                holder.tvLock.setTextColor(holder.lockTextColors);
                holder.tvLock.setBackgroundDrawable(holder.lockBackground);
                holder.linearLock.setVisibility(holder.lockVisibility);
                holder.linearDetials.setOnClickListener(null);
                // setOnClickListener makes a view clickable even when given null, so clickable is
                // turned off to stop the details block from taking taps in the unbought state.
                holder.linearDetials.setClickable(false);
                holder.linearContent.setOnClickListener(view -> {
                    // The dialog receives author_id, price, zhuanti_id and this row's position,
                    // and is shown through the manager given to the constructor.
                    CustomDialog cdd=new CustomDialog("",data.author_id,data.price,data.zhuanti_id,position,"",context);
                    cdd.show(fragmentManager,"");
                });
            }else
                if(data.is_buy.equals("1")){
                    holder.linearLock.setVisibility(View.VISIBLE);
                    holder.imageStar.setImageDrawable(null);
                    holder.tvLock.setText("已拿下");
                    holder.tvLock.setTextColor(Color.WHITE);
                    holder.tvLock.setBackgroundResource(R.drawable.bg_modify_rect_small);
                    holder.linearContent.setOnClickListener(null);
                    // As in the "0" branch, clearing the listener alone would leave the content
                    // block clickable.
                    holder.linearContent.setClickable(false);
                    // Bought rows open the news screen for the course's zhuanti_id.
                    holder.linearDetials.setOnClickListener(view -> {
                        Bundle bundle=new BundleBuilder()
                                .putString("zhuanti_id",data.zhuanti_id)
                                .getBundle();
                        ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class,bundle);
                    });
                }
            ImageLoader2.loadImage(context, data.author_img,holder.imageAvatar);
            // affix_type must be non-null. Only "1", "2" and "3" set the type icon; any other
            // value leaves imgType empty.
            holder.imgType.setImageDrawable(null);
            if(data.affix_type.equals("1")){
                holder.imgType.setImageResource(R.drawable.course_img);
            }
            if(data.affix_type.equals("2")){
                holder.imgType.setImageResource(R.drawable.course_audio);
            }if(data.affix_type.equals("3")){
                holder.imgType.setImageResource(R.drawable.course_video);
            }

            holder.tvTitle.setText(data.title);
            holder.tvJob.setText(data.author_job);
            holder.tvContent.setText(data.subtitle);
            holder.tvName.setText(data.author_name);
            // An empty or null reader clears the count text rather than leaving a recycled row's
            // value.
            String reader=data.reader;
            if (!TextUtils.isEmpty(reader)) {
                // reader must parse as an int, or NumberFormatException is thrown. Values above
                // 9999 are divided by 1000 in integer arithmetic before rounding, so 12345 shows
                // "12k人学习".
                if (Integer.parseInt(reader) > 9999) {
                    int number = Math.round(Integer.parseInt(reader) / 1000);
                    holder.tvCount.setText(number + "k人学习");
                } else holder.tvCount.setText(reader + "人学习");
            } else holder.tvCount.setText("");
            // An empty image URL skips loading, clears the picture and sets an error background
            // instead.
            if(!TextUtils.isEmpty(data.image)){
                ImageLoader2.loadImage(context, data.image,holder.coursePic);
            }else{
                holder.coursePic.setImageDrawable(null);
                holder.coursePic.setBackgroundResource(R.drawable.bg_need_error);
            }
            // Whole-row taps report the bind-time position and this course to onItemClickListener,
            // if one is set at tap time.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, data, view);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewH((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewH(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.image_avatar) CircleImageView imageAvatar;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_job) TextView tvJob;
        @BindView(R.id.image_star) ImageView imageStar;
        @BindView(R.id.linear_teacher) LinearLayout linearTeacher;
        @BindView(R.id.course_pic) ImageView coursePic;
        @BindView(R.id.img_type) ImageView imgType;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.tv_num) TextView tvNum;
        @BindView(R.id.tv_lock) TextView tvLock;
        @BindView(R.id.linear_lock) LinearLayout linearLock;
        @BindView(R.id.tv_count) TextView tvCount;
        @BindView(R.id.linear_detials) LinearLayout linearDetials;
        @BindView(R.id.linear_content) LinearLayout linearContent;
        @BindView(R.id.linear) LinearLayout linear;
        /**
         * Captured in the constructor from the freshly inflated layout, these hold tvLock's
         * original text colors and background and linearLock's original visibility for the
         * unbought state.
         */
        ColorStateList lockTextColors;
        Drawable lockBackground;
        int lockVisibility;
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
                // These reads run after binding. If binding throws, the catch leaves them null and
                // 0, and the row is still created.
                lockTextColors = tvLock.getTextColors();
                lockBackground = tvLock.getBackground();
                lockVisibility = linearLock.getVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
