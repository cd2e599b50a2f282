/*
 * Each row inflates one item layout into a VHolder whose text views are looked up once. bindHolder
 * fills them from the item at that position in the inherited data list and attaches a click
 * handler. The listener is checked when the tap happens, so a listener set after binding still
 * receives taps.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DaiLiAuditManage;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * The agent applications to audit: name, phone, applied level and time of each
 * DaiLiAuditManage.ItemsBean; a tap goes to the item listener.
 */
public class DaiLiAuditManageAdapter extends BaseRecyclerAdapter {

    public DaiLiAuditManageAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_dai_li_audit_manage, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        // The cast requires the list to hold only ItemsBean objects; any other type throws
        // ClassCastException here.
        DaiLiAuditManage.ItemsBean item = (DaiLiAuditManage.ItemsBean) data.get(position);
        holder.tvName.setText(item.Name);
        holder.tvPhone.setText(item.Phone);
        holder.tvLevel.setText(item.BrandLevelName);
        holder.tvTime.setText(item.ApplyTime);
        // Each bind replaces the row's click handler, so a recycled row reports the position and
        // item it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item, v);
            }
        });
    }

    /**
     * Keeps the looked-up views so that binding a recycled row does not search its layout again.
     */
    static class VHolder extends ListViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvLevel;
        TextView tvTime;

        VHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvLevel = (TextView) view.findViewById(R.id.tv_level);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
