/*
 * Lists release conditions as #name# rows, showing a choose mark for entries whose isClick flag is
 * set. Tapping a title marks its entry and posts an EventMessage on RxBus carrying the previously
 * tapped position and the new one. The adapter then remembers the new position for the next tap.
 * Whole-row taps go to the inherited onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class ReleaseConditionClassAdapter extends BaseRecyclerAdapter {
    private RecyclerView recyclerView;
    /**
     * Position of the last title tap; it is -1 until the first tap, so the first event reports -1
     * as the previous position.
     */
    int lastClickedPosition = -1;
    boolean checked=false;

    public ReleaseConditionClassAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_release_condition_class, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The data entry must be a ReleaseConditions, or the cast throws.
        ReleaseConditions bean = (ReleaseConditions) data.get(position);
        // A name of abc is shown as #abc#.
        vHolder.tvTitle.setText("#" + bean.name + "#");
        // Visibility is set in both branches, so a recycled holder never keeps another entry's
        // mark.
        if (bean.isClick) {
            vHolder.imageChoose.setVisibility(View.VISIBLE);
        } else {
            vHolder.imageChoose.setVisibility(View.GONE);
        }

        vHolder.tvTitle.setOnClickListener(view -> {
            // Only the model changes here; the mark appears when this position is bound again.
            bean.isClick = true;
            // Broadcast the previous and the newly chosen position with the condition name
            RxBus.getInstance().post(new EventMessage(42,"1",lastClickedPosition,position,bean.name));
            // Updated after posting, so the event still carries the earlier position.
            lastClickedPosition = position;
        });

        vHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean, view);
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public static class VHolder extends ListViewHolder {
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.image_choose)
        public ImageView imageChoose;


        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
