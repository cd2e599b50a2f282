/*
 * Shows a list of MeScannedLists records in item_line_one rows, filled the same way as
 * LineOneAdapter but with the numberorder icon. Each row gets a code, creation time, both names,
 * the first sales line and quantity totals. RecyclerView's hooks delegate to inflateHolder and
 * bindHolder, and a row tap goes to onItemClickListener with its position and record.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class LineTwoAdapter extends BaseRecyclerAdapter {

    public LineTwoAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        // Uses the same layout as LineOneAdapter. It is inflated with no parent, so the root's
        // layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_line_one, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    public void bindHolder(ItemViewHolder baseHolder, final int position) {
        if (baseHolder != null) {
            VHolder holder = (VHolder) baseHolder;
            // The element at position must be a MeScannedLists, or the cast throws.
            final MeScannedInfo.MeScannedLists bean = (MeScannedInfo.MeScannedLists) data.get(position);

            holder.imageorder.setImageResource(R.drawable.numberorder);
            holder.text1.setText(bean.Code);
            holder.text2.setText(bean.CreateTime);
            holder.text3.setText(bean.toName);
            holder.text4.setText(bean.FromName);
            // Only the first SalesDetailModels entry is shown, so that list must be non-empty. A
            // Name of Tea with Code A1 reads "Tea(A1)".
            holder.text5.setText(bean.SalesDetailModels.get(0).Name+"("+bean.SalesDetailModels.get(0).Code+")");
            // Qty 10, LBarcodeQty 2 and SBarcodeQty 8 read "总:10 大:2 小:8" (total, large, small).
            holder.text6.setText("总:"+bean.Qty+" 大:"+bean.LBarcodeQty+" 小:"+bean.SBarcodeQty );

            holder.itemView.setOnClickListener(view -> {
                // When no listener is set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean, view);
                }
            });


        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from inflateHolder.
        bindHolder((ItemViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {


        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        TextView text3;
        @BindView(R.id.text4)
        TextView text4;
        @BindView(R.id.text5)
        TextView text5;
        @BindView(R.id.text6)
        TextView text6;
        @BindView(R.id.image_order)
         ImageView imageorder;


        VHolder(View view) {
            super(view);
            try {
                // A binding exception is printed and not rethrown, so the holder is built with
                // null fields.
                ButterKnife.bind(this, view);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
