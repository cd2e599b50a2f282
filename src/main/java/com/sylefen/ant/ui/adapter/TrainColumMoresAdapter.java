/*
 * Each bind fills a row with the lesson's texts and decides whether the lock icon shows. That
 * depends on two things: the lesson's own is_read value and the column-wide isBuy flag, which
 * setIsBuy changes for every row at once. The click handler forwards each lesson whether or not it
 * is locked, so the item listener must decide what a locked lesson does.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainColumnMores;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * The lessons of a column: title, subtitle, time and readers of each TrainColumnMores. A lesson
 * that is not free to read ("is_read" other than "1") shows the lock until the column is bought
 * (setIsBuy(1)).
 */
public class TrainColumMoresAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so every lesson that is not free shows the lock until setIsBuy(1) is called.
     */
    private int isBuy;

    public TrainColumMoresAdapter(Context context) {
        super(context);
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
        // Rebinds every visible row so the lock icons follow the new value at once.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_train_colum_mores, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        TrainColumnMores lesson = (TrainColumnMores) data.get(position);
        holder.tvTitle.setText(lesson.title);
        holder.tvSubtitle.setText(lesson.subtitle);
        holder.tvTime.setText(lesson.addtime);
        holder.tvReader.setText(lesson.reader);
        // For example, is_read "1" is never locked, while is_read "0" or null is locked when isBuy
        // is 0 and unlocked when isBuy is 1. Writing "1".equals keeps a null is_read from
        // throwing.
        boolean locked = !"1".equals(lesson.is_read) && isBuy != 1;
        // GONE rather than INVISIBLE frees the icon's space on unlocked rows, and setting both
        // states keeps a recycled row from keeping an old lock.
        holder.imgLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, lesson, v);
            }
        });
    }

    /**
     * Holds the four text views and the lock icon found once per row.
     */
    static class VHolder extends ListViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;
        TextView tvTime;
        TextView tvReader;
        ImageView imgLock;

        VHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvReader = (TextView) view.findViewById(R.id.tv_reader);
            imgLock = (ImageView) view.findViewById(R.id.img_lock);
        }
    }
}
