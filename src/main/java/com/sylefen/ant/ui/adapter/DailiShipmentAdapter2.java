/*
 * Shows agent-shipment entries in a ListView, one row per ItemsBean in the list given to the
 * constructor. A row is inflated once and its child views are looked up once into a holder kept in
 * the row's tag. Later calls reuse that holder and write three text fields of the item at that
 * position.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DailiShipToment;

import java.util.List;

public class DailiShipmentAdapter2 extends BaseAdapter{

    /**
     * Held by reference, not copied, and public, so changes the caller makes to this list appear
     * when the list view next asks for rows.
     */
    public List<DailiShipToment.ItemsBean> items;

    Context context;

    public DailiShipmentAdapter2(Context context,List<DailiShipToment.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so no row is requested in either
        // case.
        if(items==null){
            return 0;
        }if (items.size()==0){
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the bean; getItemId likewise uses the
        // position as the id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Only a fresh row is inflated and given a holder; a recycled convertView already
            // carries its holder in the tag.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_daili_shipment, null);
            convertView.setTag(new DailiShipmentHolder(convertView));
        }
        // Bind on every call so recycled rows show the current item
        DailiShipmentHolder holder=(DailiShipmentHolder) convertView.getTag();
        holder.nameText.setText(items.get(position).CustomField1);
        holder.titleText.setText(items.get(position).Level);
        holder.phoneText.setText(items.get(position).CustomField2);
        holder.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    public class DailiShipmentHolder{

        ImageView icon;
        TextView nameText;
        TextView titleText;
        TextView phoneText;
        Button chooseButton;

        public DailiShipmentHolder(View view) {
            icon= (ImageView) view.findViewById(R.id.iv);
            nameText= (TextView) view.findViewById(R.id.tv_name);
            titleText= (TextView) view.findViewById(R.id.tv_title);
            phoneText= (TextView) view.findViewById(R.id.tv_phone);
            chooseButton= (Button) view.findViewById(R.id.button_chose);
        }
    }
}
