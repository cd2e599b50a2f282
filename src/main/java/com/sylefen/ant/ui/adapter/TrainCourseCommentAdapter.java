/*
 * The inherited data list holds the answers in display order. addComment inserts at the front and
 * then refreshes the whole list. Each bind loads the avatar through ImageLoader2, sets name, time
 * and answer text, and attaches a click handler that forwards the position and comment.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainCourseComment;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * The answers to a course question: avatar, name, time and answer of each TrainCourseComment.
 * addComment puts an answer the user just wrote at the top.
 */
public class TrainCourseCommentAdapter extends BaseRecyclerAdapter {

    public TrainCourseCommentAdapter(Context context) {
        super(context);
    }

    public void addComment(TrainCourseComment comment) {
        // Inserting at index 0 moves every existing answer down one position; for example, the
        // answer that was at 0 is now at 1.
        data.add(0, comment);
        // A full refresh is used because every position shifted, and rebinding also gives each
        // row's click handler its new position.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_train_course_comment, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        // The list must hold only TrainCourseComment objects, or this cast throws.
        TrainCourseComment comment = (TrainCourseComment) data.get(position);
        // The avatar is requested on each bind, so a recycled row shows the current author's
        // image.
        ImageLoader2.loadCircleAvatar(context, comment.user_avatar, holder.imgAvatar);
        holder.tvName.setText(comment.name);
        holder.tvTime.setText(comment.addtime);
        holder.tvContent.setText(comment.answer);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, comment, v);
            }
        });
    }

    /**
     * Caches the avatar and the three text views of a row.
     */
    static class VHolder extends ListViewHolder {
        CircleImageView imgAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;

        VHolder(View view) {
            super(view);
            imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
