/*
 * Shows a list of Course items as cards. Each bind writes the title into both tvTitle and
 * tvbottom, prefixes the author name with a lecturer label, and loads the course image into
 * imageBg through ImageLoader2. A click on a whole card goes to the inherited onItemClickListener
 * with the position and the Course.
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

public class MineCourseFragmentAdapter extends BaseRecyclerAdapter {


    public MineCourseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_course_fragment, null);
        return new VHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            // data holds Course objects; any other element type at this position fails the cast
            // with ClassCastException.
            final Course course = (Course) data.get(position);
            holder.tvTitle.setText(course.title);
            // The lecturer label is joined to author_name by string concatenation, so a null
            // author_name shows as "讲师：null".
            holder.tvTeacher.setText("讲师："+course.author_name);
            holder.tvbottom.setText(course.title);

            ImageLoader2.load(getContext(),course.image,holder.imageBg,false);
            // The Course captured here is the one bound at this position, so a click reports that
            // item until the row is bound again.
            holder.itemView.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, course, v);
                }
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
        @BindView(R.id.tv_bottom)
        TextView tvbottom;
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
