/*
 * Fills a grid with one text cell for each string entry, plus one trailing cell that shows a
 * delete drawable instead of text. Every cell is a new square TextView with sides of itemSize
 * pixels, and recycled views are not reused.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylefen.ant.R;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter{
	private List<String>items;
	private int itemSize;
	private Context context;


	public String getEntry(int position){
		return items.get(position);
	}
	
	@Override
	public int getCount() {
		// The extra count reserves the last cell for the delete button: with 20 entries the grid
		// has 21 cells, and position 20 is the delete cell.
		return items.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView textAppraise = new TextView(context);

		// Each edge gets an eighth of the side as padding, so an 80-pixel cell gets 10 pixels on
		// every side.
		textAppraise.setPadding(itemSize/8, itemSize/8, itemSize/8, itemSize/8);
		textAppraise.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));

		// Only the final cell takes this branch; every earlier position shows the string at the
		// same index.
		if(position==getCount()-1){
			textAppraise.setBackground(context.getResources().getDrawable(R.drawable.compose_emotion_delete));
		}else{
			String entry = getEntry(position);
			textAppraise.setText(entry);
		}
		
		return textAppraise;
	}

}
