/*
 * Rows are inflated once into a VHolder and refilled on every bind from the order at that position
 * in the inherited data list. The click handler attached during binding passes that position and
 * order to whatever item listener is set when the tap happens. Because the handler is replaced on
 * each bind, a recycled row always reports its current order.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * The agent's shipping orders: order code, time, sender, receiver and quantity of each
 * DaiLiShipper.ListsBean; a tap goes to the item listener, which opens the goods of the order.
 */
public class DaiLiShipperAdapter extends BaseRecyclerAdapter {

    public DaiLiShipperAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_dai_li_shipper, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        // The cast requires the list to hold only ListsBean objects; any other type throws
        // ClassCastException here.
        DaiLiShipper.ListsBean order = (DaiLiShipper.ListsBean) data.get(position);
        holder.tvCode.setText(order.Code);
        holder.tvTime.setText(order.CreateTime);
        holder.tvFrom.setText(order.FromName);
        holder.tvTo.setText(order.toName);
        // String.valueOf turns Qty into text first, because an int passed straight to setText
        // would be looked up as a string resource id.
        holder.tvQty.setText(String.valueOf(order.Qty));
        // A null listener makes the tap do nothing, while the row still consumes the click.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, order, v);
            }
        });
    }

    /**
     * Caches the five text views so that a bind only sets their text.
     */
    static class VHolder extends ListViewHolder {
        TextView tvCode;
        TextView tvTime;
        TextView tvFrom;
        TextView tvTo;
        TextView tvQty;

        VHolder(View view) {
            super(view);
            tvCode = (TextView) view.findViewById(R.id.tv_code);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvFrom = (TextView) view.findViewById(R.id.tv_from);
            tvTo = (TextView) view.findViewById(R.id.tv_to);
            tvQty = (TextView) view.findViewById(R.id.tv_qty);
        }
    }
}
