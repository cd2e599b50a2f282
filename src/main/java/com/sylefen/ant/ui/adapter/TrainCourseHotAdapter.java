/*
 * A row layout is inflated once into a VHolder, and each bind loads the course cover through
 * ImageLoader2 and sets title, subtitle, teacher and reader texts. It also attaches a click
 * handler that forwards the position and TrainCourseNew. The listener is checked only when the tap
 * happens, so one set after binding still receives taps.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainCourseNew;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * A page of courses (TrainCourseNew): cover, title, subtitle, teacher and readers; a tap goes to
 * the item listener.
 */
public class TrainCourseHotAdapter extends BaseRecyclerAdapter {

    public TrainCourseHotAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_train_course_hot, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        // The list must hold only TrainCourseNew objects; any other type throws ClassCastException
        // here.
        TrainCourseNew course = (TrainCourseNew) data.get(position);
        // The cover is requested again on every bind, so a recycled row is given the current
        // course's image rather than keeping the previous one.
        ImageLoader2.loadImage(context, course.image, holder.imgCover);
        holder.tvTitle.setText(course.title);
        holder.tvSubtitle.setText(course.subtitle);
        holder.tvAuthor.setText(course.author_name);
        holder.tvReader.setText(course.reader);
        // Each bind replaces the handler, so the reported position and course always match what
        // the row shows.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, course, v);
            }
        });
    }

    /**
     * Holds the cover image and the four text views, looked up once when the row is created.
     */
    static class VHolder extends ListViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvSubtitle;
        TextView tvAuthor;
        TextView tvReader;

        VHolder(View view) {
            super(view);
            imgCover = (ImageView) view.findViewById(R.id.img_cover);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            tvAuthor = (TextView) view.findViewById(R.id.tv_author);
            tvReader = (TextView) view.findViewById(R.id.tv_reader);
        }
    }
}
