/*
 * Shows ListItems by name in one-line rows using the platform's simple list item layout. The rows
 * are laid out in a grid of spanCount columns unless the list already has a layout manager. A tap
 * on a row goes to the adapter's item click listener with the row's position, item and view.
 */
package com.tellelia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * Shows ListItems by name, spanCount to a row (one when not given), and reports the clicked
 * position and item.
 */
public class ItemAdapter extends BaseRecyclerAdapter {

    private final int spanCount;

    public ItemAdapter(Context context) {
        // A grid with one column works as a plain vertical list.
        this(context, 1);
    }

    public ItemAdapter(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A layout manager the list already has is kept, and spanCount then has no effect.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        }
    }

    public void setList(java.util.List list) {
        setData(list);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        // Every item must be a ListItem, or this cast throws.
        ListItem item = (ListItem) data.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.name);
        // The listener is read at tap time, so one set after binding still hears the tap. The
        // position passed is the one the row was bound with.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item, v);
            }
        });
    }
}
