/*
 * Builds a list of management sections, each row showing a section title and image above a grid of
 * that section's entries. setColumns stores a shallow copy and triggers a redraw. getView fills
 * the row, gives its grid a new ManageColumnAdapter holding the section's list, and installs a
 * grid click handler. A tapped cell plays a click effect on its icon, then opens the entry's
 * android route or, when that is empty, its web_url in WebviewActivity.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ManageColumnEntity;
import com.sylefen.ant.ui.view.SodukuGridView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ClickEffect;
import com.tellelia.utils.RouterUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.utils.WebviewActivity;

import java.util.ArrayList;

public class ManageColumnAdapter2 extends BaseAdapter{

    private ArrayList<ManageColumnEntity> columns;

    private Context context;

    /**
     * Overwritten on every getView call, so it refers only to the grid adapter of the row bound
     * most recently.
     */
    private ManageColumnAdapter gridAdapter;

    public ManageColumnAdapter2(Context context) {
        this.context = context;
    }

    public void setColumns(ArrayList<ManageColumnEntity> columns) {
        if (columns != null) {
            // Shallow copy; a null argument leaves the current columns in place.
            this.columns = (ArrayList<ManageColumnEntity>) columns.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (columns == null) {
            return 0;
        }
        return columns.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.managelistitem, viewGroup, false);
            view.setTag(new ManageColumnHolder(view));
        }

        ManageColumnHolder holder = (ManageColumnHolder) view.getTag();
        final ManageColumnEntity entity = columns.get(i);
        holder.titleText.setText(entity.title);
        ImageLoader2.load(context,entity.img,holder.icon,false);
        // A new grid adapter is made on each bind so a recycled row's grid shows the entries of
        // the section now at position i, not those it showed before.
        gridAdapter = new ManageColumnAdapter(context);
        gridAdapter.setColumns((ArrayList) entity.list);
        holder.gridView.setAdapter(gridAdapter);

        // The lambda captures this row's entity, and position is the cell within that section's
        // list, so entity.list.get(position) is the tapped entry.
        holder.gridView.setOnItemClickListener((parent, view1, position, id) -> {
            new ClickEffect().play(view1.findViewById(R.id.img_ic), view2 -> {
                // An entry with both an android route and a web_url opens only the route.
                if(!TextUtils.isEmpty(entity.list.get(position).android)){
                    RouterUtil.openRoute(context,entity.list.get(position).android);
                }
                else if(!TextUtils.isEmpty(entity.list.get(position).web_url)){ //跳轉h5
                    // The page URL goes under the "from" key, with fixed title and type values.
                    ActivityUtils.startActivity(context, WebviewActivity.class,
                            new BundleBuilder().putString("from",entity.list.get(position).web_url).putString("title","manage").putString("type","manage")
                                    .getBundle());
                }
            });
        });
        return view;
    }

    public class ManageColumnHolder{
        private ImageView icon;
        private TextView titleText;
        private SodukuGridView gridView;

        public ManageColumnHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.img_ic);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            gridView = (SodukuGridView) view.findViewById(R.id.gridview);
        }

    }
}
