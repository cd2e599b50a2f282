/*
 * Displays SelectedColumnEntity entries, one IndexHeaderColumnView per row, from the
 * item_train_colum layout. onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindItem. bindItem takes the entity at the position from the inherited data list and hands the
 * whole object to the view's setSelectedColum, so that view decides the row's content. Row taps
 * report position and entity to the inherited listener.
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
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.widget.IndexHeaderColumnView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * 功能：专栏 适配器
 */
public class TrainColumAdapter extends BaseRecyclerAdapter {

    public TrainColumAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_colum, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, final int position) {

        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            final SelectedColumnEntity entity = (SelectedColumnEntity) data.get(position);
            // The adapter sets nothing else on the row, so what a column row shows is set by
            // setSelectedColum alone.
            vHolder.cloumn.setSelectedColum(entity);

            vHolder.itemView.setOnClickListener(v -> {
                // The listener may be null, in which case taps are ignored.
                if (listener != null) {
                    listener.onItemClick(position, entity, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {

        @BindView(R.id.cloumn)
        IndexHeaderColumnView cloumn;


        VHolder(View view) {
            super(view);
            try {
                // Exceptions from ButterKnife.bind are printed and not rethrown.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
