/*
 * Lists AreaData entries, each row showing only the district name from getDistrict. Taps are
 * passed to onItemClickListener with the position and the AreaData. Rows are inflated from
 * item_area_select by createHolder and filled in bindHolder.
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
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class AreaSelectAdapter extends BaseRecyclerAdapter {


    public AreaSelectAdapter(Context context) {
        super(context);
    }


    /**
     * Binds only the tv_name view into _TvTitle; a binding failure is printed and leaves it null.
     */
    static class VHolder extends ItemViewHolder {
        @BindView(R.id.tv_name)
        TextView _TvTitle;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area_select, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;

            // Every item in data must be an AreaData, or this cast throws.
            final AreaData data = (AreaData) this.data.get(position);
            // The local named data hides the inherited data list, which is why the lookup above
            // has to use this.data.
            vHolder._TvTitle.setText(data.getDistrict());
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, data, v);
                }
            });


        }
    }


}
