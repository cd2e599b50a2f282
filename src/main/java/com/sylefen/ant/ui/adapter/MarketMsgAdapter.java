/*
 * Lists course messages as rows of title, time and subtitle, casting each entry of data to
 * HealthCourses. createItemHolder inflates the row layout, and VHolder binds its views by id.
 * bindItemHolder copies the three text fields into those views and forwards taps on the row to
 * onItemClickListener, with the position and item. The RecyclerView overrides only delegate to
 * these two methods.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MarketMsgAdapter extends BaseRecyclerAdapter {

    String emptyText = "";

    public MarketMsgAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_msg, null);
        return new VHolder(view);
    }

    public void bindItemHolder(final ItemViewHolder itemHolder, final int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            // data entries must be HealthCourses, or the cast fails.
            final HealthCourses item = (HealthCourses) data.get(position);
            // The texts are set on every bind, replacing whatever a recycled holder showed before.
            holder.tvTitle.setText(item.title);
            holder.tvTime.setText(item.addtime);
            holder.tvContent.setText(item.subtitle);
            // The listener captures this bind's position and item. With no listener set, a tap
            // does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ig_status)
        ImageView igStatus;

        VHolder(View view) {
            super(view);
            try {
                // A failed bind is printed and swallowed. The fields then stay null, and
                // bindItemHolder throws on first use.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
