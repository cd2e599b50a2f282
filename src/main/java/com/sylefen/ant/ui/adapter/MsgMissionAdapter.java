/*
 * Feeds a RecyclerView with rows from the item_msg_mission layout, one per MsgMission entry in the
 * inherited data list. onCreateViewHolder and onBindViewHolder forward to createHolder and
 * bindHolder. Binding only attaches a click listener that passes the bind-time position, the entry
 * and the view to the inherited onItemClickListener when it is set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MsgMission;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MsgMissionAdapter extends BaseRecyclerAdapter {

    public MsgMissionAdapter(Context context) {
        super(context);

    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_mission, null);
        return new MsgMissionHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        if (holder != null) {
            MsgMissionHolder msgMissionHolder = (MsgMissionHolder) holder;
            // The cast expects each element of data to be a MsgMission; any other type throws
            // ClassCastException.
            final MsgMission msgMission = (MsgMission) data.get(position);
            msgMissionHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, msgMission, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Extends ItemViewHolder directly, while the other recycler adapters here use ListViewHolder.
     */
    static class MsgMissionHolder extends ItemViewHolder {

        public MsgMissionHolder(View view) {
            super(view);
            // Any bind exception is discarded without logging, so the holder is returned either
            // way.
            try{
                ButterKnife.bind(this, view);
            }catch (Exception e){}
        }
    }

}
