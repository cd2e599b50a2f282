/*
 * Shows RecipesText.ChildBean names as toggleable tags and remembers which positions are selected.
 * bindItem restores each row's look from selectedItems. A tap on the frame flips that position's
 * flag and restyles the row at once. applySelection swaps the text color, the frame background and
 * the check image's visibility. Whole-row taps go separately to the inherited onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.RecipesText;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class RecipesTextAdapter extends BaseRecyclerAdapter {
    /**
     * Holds the value written by the most recent frame tap, whichever row it was on.
     */
    boolean selected;
    /**
     * Selection is keyed by adapter position, not by holder, so a recycled holder takes the state
     * of the row it is bound to; absent keys read as false, so every row starts unselected.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public RecipesTextAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipes_text, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        RecipesText.ChildBean bean = (RecipesText.ChildBean) data.get(position);
        vHolder.rectClass.setText(bean.name);
        // The style must be reapplied on every bind, since a recycled holder may still show
        // another row's selection.
        applySelection(vHolder, selectedItems.get(position));
        vHolder.frame.setOnClickListener(view -> {
            selected = !selectedItems.get(position);
            selectedItems.put(position, selected);
            // Example: position 2 is absent, so get returns false; the tap stores true and shows
            // the selected style; a second tap stores false and restores the normal style.
            applySelection(vHolder, selected);
        });

        vHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean, view);
        });

    }

    private void applySelection(VHolder vHolder, boolean isSelected) {
        if (isSelected) {
            vHolder.rectClass.setTextColor(Color.parseColor("#ff6977"));
            vHolder.frame.setBackgroundResource(R.drawable.bg_modify_rect_red);
            vHolder.imageClick.setVisibility(View.VISIBLE);
        } else {
            vHolder.rectClass.setTextColor(Color.parseColor("#262e39"));
            vHolder.frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            vHolder.imageClick.setVisibility(View.GONE);
        }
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
        @BindView(R.id.rect_class)
        TextView rectClass;
        @BindView(R.id.image_click)
        ImageView imageClick;
        @BindView(R.id.frame)
        FrameLayout frame;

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
