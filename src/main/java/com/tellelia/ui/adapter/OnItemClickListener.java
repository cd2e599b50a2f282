package com.tellelia.ui.adapter;

import android.view.View;

/** Told which row of a list was clicked: its position, its item and the row's view. */
public interface OnItemClickListener {
    void onItemClick(int position, Object item, View view);
}
