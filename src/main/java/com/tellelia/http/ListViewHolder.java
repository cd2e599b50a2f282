package com.tellelia.http;

import android.view.View;

import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 类描述：自动适配的viewholder
 */

public class ListViewHolder extends ItemViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
        // Every holder passes its item view to AutoUtils.autoSize at construction.
        AutoUtils.autoSize(itemView);
    }
}
