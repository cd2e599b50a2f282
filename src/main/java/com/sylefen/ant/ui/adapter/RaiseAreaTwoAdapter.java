/*
 * Lists second-level areas, showing each district name and an arrow when the area has children,
 * and passes taps to the item listener. Unlike RaiseAreaOneAdapter it keeps no selection and sets
 * no background, so the list itself never changes on a tap. Rows are created and bound through
 * buildViewHolder and bindViewHolder, which the RecyclerView hooks call.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * 选择区域
 */

public class RaiseAreaTwoAdapter extends BaseRecyclerAdapter {

    public RaiseAreaTwoAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; the RecyclerView supplies the layout params when it attaches
        // the row.
        View layout = LayoutInflater.from(context).inflate(R.layout.raise_area_two, null);
        return new VHolder(layout);
    }

    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        if (holder == null)
            return;
        final VHolder vHolder = (VHolder) holder;
        final AreaData entity = (AreaData) data.get(position);

        // An empty district leaves whatever tvName already shows.
        if (!TextUtils.isEmpty(entity.getDistrict())) {
            vHolder.tvName.setText(entity.getDistrict());
        }

        // A null child data and an empty one both hide the arrow.
        if (entity.getChild() != null && entity.getChild().size() > 0) {
            vHolder.imgMore.setVisibility(View.VISIBLE);
        } else {
            vHolder.imgMore.setVisibility(View.GONE);
        }


        vHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The listener gets the position captured at bind time together with the AreaData.
                onItemClickListener.onItemClick(position, entity, view);
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to ItemViewHolder holds because onCreateViewHolder only returns VHolder.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }


    /**
     * 每个item
     */
    static
    class VHolder extends ItemViewHolder {
        @BindView(R.id.lay_body)
        RelativeLayout layBody;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_more)
        ImageView imgMore;

        /**
         * A bind failure is only printed, and unbound fields are left null.
         */
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
