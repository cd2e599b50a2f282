/*
 * Shows Article items in a recycler list, using one ArticleItemView per row that is created in
 * code. The list calls onCreateViewHolder to pair a new view with a holder; onBindViewHolder then
 * reads the Article at the given position from the inherited data list, hands it to the row view
 * and routes taps on the row to the inherited listener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.widget.ArticleItemView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class ArticleItemAdapter extends BaseRecyclerAdapter {

    public ArticleItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleItemView v = new ArticleItemView(getContext());
        return new ArticleItemViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if(holder==null){return;}
        ArticleItemViewHolder viewHolder = (ArticleItemViewHolder) holder;
        // Every element of the inherited data list must be an Article, or this cast throws.
        final Article data = (Article) this.data.get(position);
        ((ArticleItemView)viewHolder.itemView).setData(data);
        // Setting a new handler on each bind keeps a recycled row from reporting the item it held
        // before; taps are dropped while no listener is set.
        viewHolder.itemView.setOnClickListener(v -> {
            if(listener!=null) listener.onItemClick(position, data, v);
        });
    }

    static class ArticleItemViewHolder extends ListViewHolder {
        ArticleItemViewHolder(View v) {
            super(v);
            try {
                // Errors from binding are printed and ignored, so the constructor always finishes.
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
