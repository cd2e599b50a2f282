/*
 * Draws a delivery timeline in which every row shows an accept time and a station. getItemViewType
 * gives type 0 to position 0 and type 1 to every other row. onBindViewHolder picks text colours,
 * dot drawable and top-line visibility from that type, so the first row stands out and the rest
 * share a grey style. Clicks go to the inherited onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MineOrderContentAdapter extends BaseRecyclerAdapter {


    /**
     * Only this package or subclasses can create it; null goes to the superclass constructor.
     */
    protected MineOrderContentAdapter() {
        super(null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the row's XML layout parameters
        // without adding the view, which the RecyclerView adds itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_order_content, parent, false);
        return new VHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            // the first timeline entry is highlighted and has no line above it
            if (getItemViewType(position) == 0) {
                holder._TvTopLine.setVisibility(View.INVISIBLE);
                holder._TvAcceptTime.setTextColor(0xffe4647f);
                holder._TvAcceptStation.setTextColor(0xffe4647f);
                holder._TvDot.setBackgroundResource(R.drawable.timeline_dot_first);
            } else if (getItemViewType(position) == 1) {
                holder._TvTopLine.setVisibility(View.VISIBLE);
                holder._TvAcceptTime.setTextColor(0xff999999);
                holder._TvAcceptStation.setTextColor(0xff999999);
                holder._TvDot.setBackgroundResource(R.drawable.timeline_dot_normal);

            }
            // The row reads entry number position from that element's own kuaidi_list. For
            // position 2 this is data.get(2).kuaidi_list.get(2), so that list needs more than
            // position entries.
            final MineOrderContent content = (MineOrderContent) data.get(position);
            holder._TvAcceptTime.setText(content.kuaidi_list.get(position).AcceptTime);
            holder._TvAcceptStation.setText(content.kuaidi_list.get(position).AcceptStation);
            holder.itemView.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, content, v);
                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than 0, including negative ones, maps to type 1.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tvTopLine)
        TextView _TvTopLine;
        @BindView(R.id.tvDot)
        TextView _TvDot;
        @BindView(R.id.rlTimeline)
        RelativeLayout _RlTimeline;
        @BindView(R.id.tvAcceptTime)
        TextView _TvAcceptTime;
        @BindView(R.id.tvAcceptStation)
        TextView _TvAcceptStation;
        @BindView(R.id.rlCenter)
        RelativeLayout _RlCenter;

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
