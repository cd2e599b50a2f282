/*
 * Backs a recycler list of Discuss items with rows inflated from the item_discuss layout. Binding
 * fills none of the row's views from the item. It only fetches the Discuss at the position from
 * the inherited data list and attaches a click handler that passes the position, the item and the
 * tapped view to the inherited listener, if there is one.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Discuss;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class DiscussAdapter extends BaseRecyclerAdapter {


    public DiscussAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the layout's root are not turned into
        // layout params for the row.
        View v = LayoutInflater.from(context).inflate(R.layout.item_discuss, null);
        return new DiscussViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if(holder==null){return;}
        DiscussViewHolder viewHolder = (DiscussViewHolder) holder;
        // Elements of the inherited data list are assumed to be Discuss objects; any other type
        // fails this cast.
        final Discuss data = (Discuss) this.data.get(position);
        // Rebinding replaces the handler, so the reported position and item always belong to the
        // current binding.
        viewHolder.itemView.setOnClickListener(v -> {
            if(listener!=null) listener.onItemClick(position, data, v);
        });
    }

    static class DiscussViewHolder extends ListViewHolder {
        DiscussViewHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
