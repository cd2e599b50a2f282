/*
 * Shows SelectedColumnEntity items in a RecyclerView, one IndexHeaderColumnView per row. The
 * RecyclerView callbacks forward to createHolder and bindHolder. Binding passes the whole entity
 * to the column view and sets a row tap that reports the position and entity to the base adapter's
 * onItemClickListener.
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

public class MineSubAdapter extends BaseRecyclerAdapter {

    public MineSubAdapter(Context context) {
        super(context);
    }


    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates item_mine_sub, which must contain the cloumn id the holder binds.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_sub,null);
        return new MineSubAdapter.VHolder(view);
    }


    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // data must hold SelectedColumnEntity at every position, or this cast throws.
            final SelectedColumnEntity info = (SelectedColumnEntity) data.get(position);
            // All drawing of the row's content is left to the column view. The adapter sets
            // nothing else on the row.
            vHolder.cloumn.setSelectedColum(info);



            // The listener is read when the tap happens, so one attached after binding is still
            // used. With none attached, taps do nothing.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, info, v);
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

    static class VHolder extends ListViewHolder {

        @BindView(R.id.cloumn)
        IndexHeaderColumnView cloumn;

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
