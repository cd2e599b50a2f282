package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Mission;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * The all-days task list: one row per Mission (the model holds no fields, so the row shows only
 * its layout); a tap goes to the item listener.
 */
public class DaysAllMissionAdapter extends BaseRecyclerAdapter {

    public DaysAllMissionAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_mission, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        Mission mission = (Mission) data.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, mission, v);
            }
        });
    }
}
