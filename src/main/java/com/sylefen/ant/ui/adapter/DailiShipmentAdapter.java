/*
 * A row layout is inflated once per VHolder, and each bind copies name, phone and WeChat text from
 * the customer at that position. A click handler forwards the position and customer to the item
 * listener. The listener is read when the tap happens, so one set later still applies to rows that
 * are already bound.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DailiShipment;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * The agent's customers (DailiShipment.Items): name, phone and WeChat of each; a tap goes to the
 * item listener. The query result list uses DailiShipmentAdapter2.
 */
public class DailiShipmentAdapter extends BaseRecyclerAdapter {

    public DailiShipmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_daili_shipment, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        // The list must hold only DailiShipment.Items; any other element type fails this cast.
        DailiShipment.Items customer = (DailiShipment.Items) data.get(position);
        holder.tvName.setText(customer.Name);
        holder.tvPhone.setText(customer.Phone);
        holder.tvWeChat.setText(customer.WeChat);
        // Rebinding replaces this handler, so a recycled row never reports a customer it no longer
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, customer, v);
            }
        });
    }

    /**
     * Looks up the three text views once per inflated row.
     */
    static class VHolder extends ListViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvWeChat;

        VHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvWeChat = (TextView) view.findViewById(R.id.tv_wechat);
        }
    }
}
