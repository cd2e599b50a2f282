/*
 * Lists course articles, casting each entry of data to HealthCourses and handing the whole item to
 * the row's MarketingItemView through setData. createItemHolder inflates the row layout, and
 * VHolder binds its single view. bindItemHolder fills that view and forwards taps on the row to
 * onItemClickListener, with the row's position and item. The RecyclerView overrides only delegate
 * to these two methods.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.widget.MarketingItemView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MarketMoreArticlesAdapter extends BaseRecyclerAdapter {
    public MarketMoreArticlesAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_more_articles, null);
        return new VHolder(view);
    }

    public void bindItemHolder(final ItemViewHolder itemHolder, final int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            final HealthCourses item = (HealthCourses) data.get(position);
            holder.market.setData(item);
            // The listener is replaced on every bind, so it always reports the item last bound to
            // this holder. Nothing happens when no listener is set.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.market)
        MarketingItemView market;

        VHolder(View view) {
            super(view);
            try {
                // Binding errors are printed and swallowed, which leaves market null, so setData
                // would then throw.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
