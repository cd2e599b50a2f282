/*
 * Feeds a RecyclerView with rows from the item_mine_condition layout, one per MineCondition entry
 * in the data list inherited from BaseRecyclerAdapter. onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder. Binding only attaches a click listener that passes the
 * position, the entry and the clicked view to the inherited onItemClickListener when one is set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineCondition;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MineConditionAdapter extends BaseRecyclerAdapter {

    /**
     * Reassigned on every createHolder call, so it holds only the latest inflated row, not the row
     * a given holder owns.
     */
    private View conditionView;
    public MineConditionAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        conditionView = LayoutInflater.from(context).inflate(R.layout.item_mine_condition, null);
        return new MineConditionHolder(conditionView);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        if (holder != null) {
            MineConditionHolder conditionHolder = (MineConditionHolder) holder;
            // The cast expects each element of data to be a MineCondition; any other type throws
            // ClassCastException.
            final MineCondition condition = (MineCondition) data.get(position);

            // position is the value at bind time; the lambda reports that value even if the row
            // later moves without a rebind.
            conditionHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, condition, v);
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


    static class MineConditionHolder extends ListViewHolder {

        MineConditionHolder(View view) {
            super(view);
            try{
                ButterKnife.bind(this, view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
