/*
 * Shows SearchArticles entries in rows that each hold two alternative views, a MaterialTypeOneView
 * and a MaterialTypeTwoView. bindItem makes one of them visible according to the entry's type and
 * hands it the entry. buildViewHolder creates the rows from item_riding_list. Taps on a row go to
 * the inherited onItemClickListener with the bound position and entry.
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
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.widget.MaterialTypeOneView;
import com.sylefen.ant.ui.widget.MaterialTypeTwoView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class RidingListAdapter extends BaseRecyclerAdapter {

    public RidingListAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_riding_list, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The entry must be a SearchArticles, or the cast throws ClassCastException.
        SearchArticles bean = (SearchArticles) data.get(position);


        // Type "1" selects the first view; the other is hidden so a recycled holder does not show
        // both.
        if (bean.type.equals("1")) {
            vHolder.typeTwo.setVisibility(View.GONE);
            vHolder.typeOne.setVisibility(View.VISIBLE);
            vHolder.typeOne.setMaterialData(bean);
        } else if (bean.type.equals("2") || bean.type.equals("3")) {
            vHolder.typeTwo.setVisibility(View.VISIBLE);
            vHolder.typeOne.setVisibility(View.GONE);
            vHolder.typeTwo.setMaterialData(bean);
        }
        // position and bean are captured at this bind; the listener is looked up on each tap.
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

    static class VHolder extends ListViewHolder {
        @BindView(R.id.type_two)
        MaterialTypeTwoView typeTwo;
        @BindView(R.id.type_one)
        MaterialTypeOneView typeOne;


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
