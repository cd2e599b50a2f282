/*
 * Lists RecipesClass.ChildBean entries by name, one item_recipes_class row each, and forwards row
 * taps to the inherited onItemClickListener with the bound position and bean. The constructor is
 * protected, so only this package or subclasses can create the adapter.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class RecipesClassAdapter extends BaseRecyclerAdapter {

    protected RecipesClassAdapter() {
        super(null);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipes_class, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The data entry must be a RecipesClass.ChildBean, or this cast throws ClassCastException.
        RecipesClass.ChildBean bean = (RecipesClass.ChildBean) data.get(position);

        vHolder.tv.setText(bean.name);

        vHolder.itemView.setOnClickListener(view -> {
            // The tap reports the position and bean of this bind, and checks for a listener only
            // when tapped.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean, view);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders arriving here come from onCreateViewHolder, which returns a VHolder, an
        // ItemViewHolder subtype, so the cast succeeds.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv)
        TextView tv;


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
