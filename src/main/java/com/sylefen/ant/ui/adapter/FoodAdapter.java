/*
 * Shows Food items in a recycler list, one ItemFoodView created in code per row.
 * onCreateViewHolder wraps a new view in a holder. onBindViewHolder reads the Food at the position
 * from the inherited data list, gives it to the view through setFoods with a true flag, and wires
 * the row to the inherited click listener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.ui.mvp.model.Food;
import com.sylefen.ant.ui.widget.ItemFoodView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class FoodAdapter extends BaseRecyclerAdapter {

    public FoodAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFoodView v = new ItemFoodView(getContext());
        return new FoodViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        FoodViewHolder  viewHolder = (FoodViewHolder) holder;
        // The inherited data list must hold only Food objects, or this cast throws
        // ClassCastException.
        final Food data = (Food) this.data.get(position);
        ((ItemFoodView)viewHolder.itemView).setFoods(data,true);
        // The handler is set again on each bind, so a reused row reports its current position and
        // item; without a listener, taps are ignored.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, data, v);
        });
    }

    static class FoodViewHolder extends ListViewHolder {
        FoodViewHolder(View v) {
            super(v);
            try {
                // A binding failure is printed and swallowed, so the holder is still created.
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
