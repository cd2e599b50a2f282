/*
 * Shows a list of City2 entries by name and passes the tapped city and its position to the shared
 * item listener. Rows are inflated from item_item_city_header. Each bind casts the element at its
 * position to City2 and sets a new click lambda that captures that city.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.sectionactivity.City2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class CityHeaderAdapterAdapter extends BaseRecyclerAdapter {

    public CityHeaderAdapterAdapter(Context context)
    {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the row's own layout_width and layout_height are not applied at
        // inflation time.
        View view= LayoutInflater.from(context).inflate(R.layout.item_item_city_header,null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        if (viewHolder!=null){
            VHolder vHolder= (VHolder) viewHolder;
            // Every element of data must be a City2.
            City2 data= (City2) this.data.get(position);
            // Only the name field of City2 is displayed. The whole object is still handed to the
            // click listener.
            vHolder._TvCity.setText(data.name);
            vHolder.itemView.setOnClickListener(v -> {

                if (onItemClickListener!=null)
                    onItemClickListener.onItemClick(position,data,v);
            });
        }
    }

    static class VHolder extends ItemViewHolder{

        @BindView(R.id.tv_city)
        TextView _TvCity;

        /**
         * This constructor does not catch errors, so a missing tv_city makes ButterKnife.bind
         * throw during holder creation.
         */
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
