package com.tellelia.widget.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The holder of one row of a list adapter. */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The position of the row among its adapter's items (an IRecyclerView shows two header rows first). */
    public int getRealPosition() {
        int position = getAdapterPosition();
        return itemView.getParent() instanceof IRecyclerView ? position - 2 : position;
    }
}
