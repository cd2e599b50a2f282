/*
 * Lists visits grouped by date. Each row shows the visitor's avatar and name, and a date header
 * with a top line appears on the first row and wherever the date changes from the row above.
 * bindHolder reads the Visit at the position from data, sets the header's visibility by comparing
 * with the previous entry, loads member_avatar with Glide and fills the texts. Row clicks go to
 * the shared listener with the Visit.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Visit;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class VisitsAdapter extends BaseRecyclerAdapter {

    protected VisitsAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.sylefen.ant.R.layout.item_visits, null);
        ItemViewHolder holder = new VHolder(view);
        return holder;
    }

    @Override
    public void bindHolder(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) itemViewHolder;
        // Entries in data must be Visit objects for this cast to succeed.
        Visit model = (Visit) data.get(position);
        // Show the top line and date only on the first visit of each date
        int i = position - 1;
        // Position 0 has no row above, so its header is always shown.
        if (position == 0) {
            holder._LineTop.setVisibility(View.VISIBLE);
            holder._TvDate.setVisibility(View.VISIBLE);
        }
        // Both outcomes set visibility explicitly because a recycled holder keeps whatever
        // visibility its last row left. Example: dates A, A, B show the header at positions 0 and
        // 2 and hide it at 1.
        if (i >= 0) {
            if ((((Visit) data.get(i)).visit_date.equals(model.visit_date))) {
                holder._LineTop.setVisibility(View.GONE);
                holder._TvDate.setVisibility(View.GONE);
            } else {
                holder._LineTop.setVisibility(View.VISIBLE);
                holder._TvDate.setVisibility(View.VISIBLE);
            }
        }


        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, model, v);
            }
        });
        // The avatar is loaded straight into the ImageView with the options from
        // ImageLoader2.getOptions.
        Glide.with(context)
                .load(model.member_avatar)
                .apply(ImageLoader2.getOptions(context))
                .into(holder._Img);

        holder._TvDate.setText(model.visit_date);
        holder._TvName.setText(model.member_name);

    }


    static class VHolder extends ItemViewHolder {
        @BindView(R.id.line_top)
        LineView _LineTop;
        @BindView(R.id.tv_date)
        TextView _TvDate;
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_name)
        TextView _TvName;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
