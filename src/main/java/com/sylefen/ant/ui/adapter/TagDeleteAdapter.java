/*
 * Shows each string in data as a tag with a delete control. Tapping delete sets the static
 * DelegatesActivity.dirty flag, removes the entry at that tag's position from data, and calls
 * notifyDataChanged so the layout redraws.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.DelegatesActivity;
import com.tellelia.widget.flowlayout.FlowLayout;
import com.tellelia.widget.flowlayout.TagAdapter;

public class TagDeleteAdapter extends TagAdapter<String> {
	public TagDeleteAdapter(Context context) {
		super(context);
	}
	@Override
	public View getView(FlowLayout parent, final int position, String item) {
		View view = inflater.inflate(R.layout.tag_text_with_del,
				parent, false);
		TagViewHolder holder = new TagViewHolder(view);
		holder.deleteView.setOnClickListener(v->{
			DelegatesActivity.dirty = true;
			// Removes by index, using the position captured when this view was built, not by
			// matching the string.
			data.remove(position);
			notifyDataChanged();
		});
		String tag = data.get(position);
		holder.tagText.setText(tag);
		return view;
	}

	protected class TagViewHolder {
		private TextView tagText;
		private TextView deleteView;

		public TagViewHolder(View view) {
			tagText = (TextView) view.findViewById(R.id.tv_tag);
			deleteView = (TextView) view.findViewById(R.id.tv_del);
		}
	}
}
