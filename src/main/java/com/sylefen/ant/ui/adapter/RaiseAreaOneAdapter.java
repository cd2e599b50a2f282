/*
 * Lists first-level areas and keeps one row highlighted. Each AreaData's status sets its
 * background (0 white, 1 grey), and selectedPosition remembers which row was last highlighted. A
 * tap clears the status of the remembered row, sets the tapped row's status to 1, calls the
 * listener, records the new position and redraws every row.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;

/**
 * 选择区域
 */

public class RaiseAreaOneAdapter extends BaseRecyclerAdapter {

    /**
     * Index into data of the highlighted row. It starts at 0 and setItems resets it to 0.
     */
    private int selectedPosition = 0;

    public RaiseAreaOneAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.raise_area_one, null);
        return new VHolder(layout);
    }

    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        if (holder == null)
            return;
        final VHolder vHolder = (VHolder) holder;
        final AreaData entity = (AreaData) data.get(position);

        if (!TextUtils.isEmpty(entity.getDistrict())) {
            vHolder.tvName.setText(entity.getDistrict());
        }

        // The arrow shows only when the area has at least one child.
        if (entity.getChild() != null && entity.getChild().size() > 0) {
            vHolder.imgMore.setVisibility(View.VISIBLE);
        } else {
            vHolder.imgMore.setVisibility(View.GONE);
        }

        // A status other than 0 or 1 leaves the background as it was on the reused view.
        if (entity.status == 0) {
            vHolder.layBody.setBackgroundColor(Color.WHITE);
        } else if (entity.status == 1) {
            vHolder.layBody.setBackgroundColor(Color.parseColor("#F2F1EF"));
        }

        vHolder.itemView.setOnClickListener(view -> {
            // Selection changes only when a listener is set; with none, taps do nothing.
            if (onItemClickListener != null) {
                AreaData areaData = (AreaData) data.get(selectedPosition);
                //前选中置为0
                if (areaData != null) {
                    areaData.status = 0;
                }
                //选中点击条目
                entity.status = 1;
                // The listener runs after the new status is set but before selectedPosition
                // changes. Example: with row 0 selected, tapping row 3 sets row 0 to 0 and row 3
                // to 1, and then selectedPosition becomes 3.
                onItemClickListener.onItemClick(position, entity, view);
                selectedPosition = position;
                // A full redraw is needed because both the old row and the new row change
                // background.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public void setItems(ArrayList items) {
        super.setItems(items);
        // A new data starts with row 0 as the remembered selection, although no item's status is
        // changed here.
        selectedPosition = 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
