/*
 * Feeds a RecyclerView with rows from the item_msg_commit_type_four layout, one per NewMsgSystem
 * entry in the data list inherited from BaseRecyclerAdapter. onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder. Binding only attaches a click listener
 * that reports the bind-time position, the entry and the clicked view to the inherited
 * onItemClickListener when one is set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewMsgSystem;
import com.sylefen.ant.ui.mvp.presenter.MsgListPresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MsgSystemAdapter extends BaseRecyclerAdapter {

    public MsgSystemAdapter(Context context, MsgListPresenter msgPresenter) {
        // The presenter is handed to the base constructor; this class keeps no reference of its
        // own.
        super(context, msgPresenter);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_commit_type_four, null);
        return new MsgSystemHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        if (holder != null) {
            MsgSystemHolder msgSystemHolder = (MsgSystemHolder) holder;
            // The cast expects each element of data to be a NewMsgSystem; any other type throws
            // ClassCastException.
            final NewMsgSystem newMsgSystem = (NewMsgSystem) data.get(position);

            msgSystemHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, newMsgSystem, v);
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

    static class MsgSystemHolder extends ListViewHolder {

        MsgSystemHolder(View view) {
            super(view);
            try{
                ButterKnife.bind(this, view);
            }catch (Exception e){
                // A failed bind is printed and swallowed, so the holder is still returned.
                e.printStackTrace();
            }
        }
    }
}
