/*
 * Shows the user's courses, one Course per position, each row with a title, a teacher line and an
 * image. onCreateViewHolder inflates the row and VHolder binds its views. onBindViewHolder writes
 * the title, puts author_name after a fixed label, and hands course.image to ImageLoader2 for
 * imageBg. A row tap passes position and course to onItemClickListener when one is set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Course;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * Func:<我的课程>
 */

public class MineCourseAdapter extends BaseRecyclerAdapter {

    public MineCourseAdapter(Context context) {
        super(context);

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_course, null);
        return new VHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder vh, final int position) {

        if (vh != null) {

            final VHolder holder = (VHolder) vh;
            final Course course = (Course) data.get(position);

            holder.tvTitle.setText(course.title);
            // This is plain string concatenation, so a null author_name shows as the label
            // followed by "null".
            holder.tvTeacher.setText("讲师：" + course.author_name);

            ImageLoader2.loadImage(getContext(), course.image, holder.imageBg, false);

            holder.itemView.setOnClickListener((View view) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, course, view);
            });

        }
    }

    static class VHolder extends ListViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.image_bg)
        ImageView imageBg;
        @BindView(R.id.base_course)
        BaseLinearLayout baseCourse;

        /**
         * A binding failure is only printed, so a holder can be created with null fields that then
         * throw in onBindViewHolder.
         */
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
