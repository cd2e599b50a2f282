/*
 * Shows recharge records, one row per RechargeRecording in the inherited data list, with a name, a
 * time and an amount line. RecyclerView calls onCreateViewHolder, which inflates
 * item_recharge_recording into a VHolder. It then calls onBindViewHolder, which fills that holder
 * for a position and routes a row tap to the inherited onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.RechargeRecording;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class RechargeRecordingAdapter extends BaseRecyclerAdapter {
    public RechargeRecordingAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the row's root gets its layout params from
        // RecyclerView when attached, not from the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_recording, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The entry at position must be a RechargeRecording, or this cast throws
        // ClassCastException.
        RechargeRecording bean = (RechargeRecording) data.get(position);

        vHolder.tvTitle.setText(bean.name);
        vHolder.tvTime.setText(bean.addtime);
        // The amount text puts type directly before total_fee, with no separator.
        vHolder.tvMoney.setText(bean.type + bean.total_fee);

        vHolder.itemView.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still gets clicks;
            // position and bean are those of this bind.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean, view);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;


        VHolder(View view) {
            super(view);
            try {
                // ButterKnife.bind finds RechargeRecordingAdapter$VHolder_ViewBinding for this
                // holder class and runs its constructor; an exception here is printed and not
                // rethrown.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
