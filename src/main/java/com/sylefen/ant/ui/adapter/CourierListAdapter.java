/*
 * Shows CourierList entries in a RecyclerView with one text row each. onCreateViewHolder and
 * onBindViewHolder pass through to createItemHolder, which inflates a row and wraps it in a
 * VHolder, and to bindItem, which reads the entry at that position from the inherited data list.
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
import com.sylefen.ant.ui.mvp.model.CourierList;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * Lists CourierList items by ship_name. Row taps are forwarded to onItemClickListener with
 * position and item.
 */
public class CourierListAdapter extends BaseRecyclerAdapter {

      public CourierListAdapter(Context context){
         super(context);
      }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the XML root's layout params are not applied; the
        // layout manager gives the row its defaults instead.
        View itemView= LayoutInflater.from(context).inflate(R.layout.item_courier_list,null);
        return new VHolder(itemView);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder==null)
            return;
        VHolder holder=(VHolder)itemViewHolder;
        // The cast assumes that every element of data is a CourierList.
        CourierList  courierList=(CourierList) data.get(position);
        holder.tvName.setText(courierList.ship_name);
        // The listener is replaced on every bind, so a recycled row always reports the entry it
        // was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener!=null)
                onItemClickListener.onItemClick(position, courierList, v);

        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    /**
     * A static nested class, so it holds no reference to the adapter. If binding fails, the error
     * is printed and tvName may remain null.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
       VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this,view);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
