/*
 * Shows each ListItem as a checkbox tag and keeps a list of the selected items, matched by id and
 * capped at maxCount. getView checks the boxes of items already selected, and its listener adds or
 * removes the item as the box changes. setSelectedItems refills the same list instance that
 * getSelectedItems hands out, so a caller holding that list sees later changes.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.View;

import com.sylefen.ant.R;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.widget.CheckBoxLayout;
import com.tellelia.widget.flowlayout.FlowLayout;
import com.tellelia.widget.flowlayout.TagAdapter;

import java.util.ArrayList;

public class CheckBoxTagAdapter extends TagAdapter<ListItem> {

	protected ArrayList<ListItem> selectedItems = new ArrayList<ListItem>();
	private int maxCount = 51;

	public CheckBoxTagAdapter(Context context) {
		super(context);
	}

	/**
	 * Scans the whole list and keeps the last entry whose id matches; only that one entry is
	 * removed, even if several share the id.
	 */
	private void removeSelected(ListItem item) {
		ListItem removeItem = null;
		for (ListItem selectedItem : selectedItems) {
			if (selectedItem.id.equals(item.id)) {
				removeItem = selectedItem;
			}
		}
		if (removeItem != null) {
			selectedItems.remove(removeItem);
		}
	}

	@Override
	public View getView(FlowLayout parent, int position, ListItem item) {
		View view = inflater.inflate(R.layout.tag_checkbox_layout, parent, false);
		final CheckBoxLayout checkBox = (CheckBoxLayout) view
				.findViewById(R.id.checkbox);
		checkBox.setTvText(item.name);

		for (ListItem selectedItem : selectedItems) {
			if(selectedItem.id.equals(item.id)){
				// Copies the current name onto the stored entry, so the selection carries the
				// label the tag now shows.
				selectedItem.name=item.name;
                checkBox.setChecked(true);
            }
		}
		checkBox.setOnCheckedListener((v, ischecked) -> {
				if (ischecked) {
					// With maxCount 3 and three items selected, checking a fourth immediately
					// unchecks it, and nothing is added.
					if (selectedItems.size() >= maxCount) {
						checkBox.setChecked(false);
					} else {
						// The id check keeps a re-checked item from being added twice.
						if (!containsItem(item)) {
							selectedItems.add(item);
						}
					}
				} else {
					removeSelected(item);
				}
		});
		return view;
	}

	public ArrayList<ListItem> getSelectedItems() {
		return selectedItems;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Clears and copies into the existing list rather than replacing it, so references from
	 * getSelectedItems stay valid.
	 */
	public void setSelectedItems(ArrayList<ListItem> selectedItems) {
		this.selectedItems.clear();
		this.selectedItems.addAll(selectedItems);
	}
	
	public boolean containsItem(ListItem item){
		for (ListItem li : selectedItems) {
			if (li.id.equals(item.id)) {
				return true;
			}
		}
		return false;
	}

}
