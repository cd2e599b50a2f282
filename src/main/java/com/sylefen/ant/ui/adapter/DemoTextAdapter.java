/*
 * Shows SearchArticles rows in a RecyclerView through the shared BaseRecyclerAdapter. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which forward to createItemHolder and
 * bindItemHolder. Creation inflates item_demo_text and binds its views through ButterKnife.
 * Binding reads the article at that position from the inherited data list. Row clicks go to the
 * inherited onItemClickListener, and the layA of the row bound at position 0 is kept in the public
 * firstItemLayout.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class DemoTextAdapter extends BaseRecyclerAdapter {
    /**
     * Set only when position 0 is bound, so it stays null until then; because holders are
     * recycled, it points at whichever holder last showed position 0.
     */
    public LinearLayout firstItemLayout;

    public DemoTextAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // With a null root, the item's own layout_ parameters are not applied from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_demo_text,null);
        return new VHolder(view);
    }

    public void bindItemHolder(ItemViewHolder itemHolder, final int position) {
        if(null!=itemHolder){
            VHolder holder = (VHolder) itemHolder;
            // The cast requires every entry in data to be a SearchArticles.
            SearchArticles search = (SearchArticles) data.get(position);

            if (position == 0) {
                firstItemLayout = holder.layA;
            }
            // The listener captures the position and article of this bind; the next bind of the
            // holder replaces it.
            holder.itemView.setOnClickListener((view -> {
                if(null!=onItemClickListener){
                    onItemClickListener.onItemClick(position,search,view);
                }
            }));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    /**
     * Holds the row's three views, which the generated DemoTextAdapter$VHolder_ViewBinding fills
     * when ButterKnife.bind runs.
     */
    static class VHolder extends ListViewHolder
    {
        @BindView(R.id.condition_features)
        ConditionfeaturesView conditionFeatures;
        @BindView(R.id.tv_a)
        TextView tvA;
        @BindView(R.id.lay_a)
        LinearLayout layA;
        VHolder(View view )
        {
            super(view);
            // A binding failure is printed and rethrown, so no holder is created with unbound views.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
    }
}
