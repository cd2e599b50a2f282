/*
 * Supplies rows for a recycler list of Friend items, inflating each row from the item_friend_list
 * layout. The bind step fills no views from the item. It takes the Friend at the position from the
 * inherited data list and installs a click handler that forwards the position, the item and the
 * view to the inherited listener when one is set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Friend;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class FriendAdapter extends BaseRecyclerAdapter {

    public FriendAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because no parent is passed, the row's root layout_ attributes produce no layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_friend_list, null);
        return new FriendViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if(holder==null){return;}
        FriendViewHolder viewHolder = (FriendViewHolder) holder;
        // Each element of the inherited data list is cast to Friend, so any other type fails here.
        final Friend data = (Friend) this.data.get(position);
        // The handler is replaced on each bind so that it reports the item currently shown in the
        // row.
        viewHolder.itemView.setOnClickListener(v -> {
            if(listener!=null) listener.onItemClick(position, data, v);
        });
    }

    static class FriendViewHolder extends ListViewHolder {
        FriendViewHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
