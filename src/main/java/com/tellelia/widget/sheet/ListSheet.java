/*
 * Bottom sheet that lists strings. Each string becomes a ListItem whose id is its index, shown
 * through an ItemAdapter in the sheet's RecyclerView, and a tap reports the item to the listener
 * and closes the sheet.
 */
package com.tellelia.widget.sheet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.base.listener.ItemClickListener;
import com.tellelia.ui.adapter.ItemAdapter;
import com.tellelia.ui.common.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * description：从下方弹出的列表Sheet
 */

public class ListSheet extends BaseSheet {

    private TextView cancelView;
    private RecyclerView recyclerView;
    private List<String> items;
    private ItemClickListener itemClickListener;

    public ListSheet(Context context, List<String> items, ItemClickListener itemClickListener) {
        super(context);
        this.items = items;
        this.itemClickListener = itemClickListener;
        // Called here rather than by BaseSheet, because items and the listener are only set after
        // the super constructor returns.
        onViewCreated(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    protected void onViewCreated(View view) {
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        recyclerView = (RecyclerView) view.findViewById(R.id.iRecyclerView);
        List<ListItem> listItems = new ArrayList<>();
        // A null or empty list leaves the adapter with no rows.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // Ids are index strings, so items A and B get ids 0 and 1.
                listItems.add(new ListItem(i + "", items.get(i)));
            }
        }
        ItemAdapter itemAdapter = new ItemAdapter(context, 3);
        recyclerView.setAdapter(itemAdapter);
            itemAdapter.setData(listItems);
            itemAdapter.setOnItemClickListener((index, object, view1) -> {
                // With no listener a tap does nothing and the sheet stays open, while cancel
                // always closes it.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view1, this, index, (ListItem) object);
                    dismiss();
                }
            });
            cancelView.setOnClickListener(v -> dismiss());
    }
}
