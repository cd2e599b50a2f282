package com.tellelia.widget.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The holder of one row of a list adapter. */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
