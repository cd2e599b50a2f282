/*
 * Shows User entries in a RecyclerView, one item_mine_team row each. onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder. Binding writes the user's name into the
 * row and sets a tap handler that reports the position and the User to the base adapter's
 * onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.User;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MineTeamAdapter extends BaseRecyclerAdapter {

    public MineTeamAdapter(Context context) {
        super(context);
    }


    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_team,null);
        return new MineTeamAdapter.VHolder(view);
    }


    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;

            // data must hold User objects at every position, otherwise this cast throws.
            final User detail = (User) data.get(position);
            vHolder.tvName.setText(detail.getName());


            // onItemClickListener is checked at tap time, so rows bound before a listener is set
            // still report taps once it exists.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, detail, v);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds three views bound from item_mine_team by ButterKnife.bind. A bind failure is printed
     * and leaves the fields null.
     */
    static class VHolder extends ListViewHolder {

        @BindView(R.id.circle_avator)
        CircleImageView circleAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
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
