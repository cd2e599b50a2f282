/*
 * Shows ManageColumnEntity.ListBean entries in a grid, each cell giving a title and an image
 * loaded from the entry's img value. setColumns stores a shallow copy of the given list and
 * refreshes the grid. getView reuses cells through a holder kept in the view tag, and getItem and
 * getItemId return fixed placeholder values.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ManageColumnEntity;
import com.tellelia.utils.image.ImageLoader2;

import java.util.ArrayList;

/**
 * 管理栏目gridview的adapter
 *
 */
public class ManageColumnAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ManageColumnEntity.ListBean> items;

    public ManageColumnAdapter(Context context) {
        this.context = context;
    }

    //data为要显示的数据
    public void setColumns(ArrayList<ManageColumnEntity.ListBean> data) {
        if (data != null) {
            // clone copies only the list: adding to or removing from the caller's list later does
            // not change the grid, while edits to the shared entries do. A null argument keeps the
            // previous columns and triggers no refresh.
            items = (ArrayList<ManageColumnEntity.ListBean>) data.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Until setColumns is called with a list, the grid has no cells, so getView never reaches
        // the null list.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0, so callers cannot read an
        // entry back through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ColumnViewHolder holder;
        // Only a new cell is inflated and given a holder; a recycled cell keeps the holder in its
        // tag, which the next line reads for both cases.
        if (convertView == null) {
            //HolderView优化GridView
            convertView = LayoutInflater.from(context).inflate(R.layout.gridviewlistitem, viewGroup, false);
            holder = new ColumnViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ColumnViewHolder) convertView.getTag();

        ManageColumnEntity.ListBean item = items.get(position);
        holder.title.setText(item.title);
        // The image is loaded again on every bind, including for recycled cells, so each cell
        // shows the image of its current entry.
        ImageLoader2.loadImage(context, item.img, holder.icon, false);
        return convertView;
    }


    /**
     * Caches the icon and title views found once when the cell is inflated.
     */
    public class ColumnViewHolder {
        private ImageView icon;
        private TextView title;

        public ColumnViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.img_ic);
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

}
