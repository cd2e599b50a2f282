package com.tellelia.base.listener;

import android.view.View;

import com.tellelia.ui.common.model.ListItem;

/** Told which entry of a pop-up list was chosen: its view, the list, its position and its item. */
public interface ItemClickListener {
    void onItemClick(View view, Object parent, int position, ListItem item);
}
