/*
 * Binds a list of Article items to rows of a recycler list, where each row is an ArticleItemView
 * built in code rather than inflated from a layout. The list calls onCreateViewHolder to wrap a
 * new view in a holder, then onBindViewHolder, which takes the item at that position from the
 * inherited data list, passes it to the view and sends taps to the inherited listener.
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

public class ArticleAdapter extends BaseRecyclerAdapter {

    public ArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleItemView v = new ArticleItemView(getContext());
        return new ArticleViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if(holder==null){return;}
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        // The cast assumes every element of the inherited data list is an Article; any other type
        // throws ClassCastException here.
        final Article data = (Article) this.data.get(position);
        ((ArticleItemView)viewHolder.itemView).setData(data);
        // The click handler is replaced on each bind, so a recycled row reports the position and
        // item of its latest binding; with no listener set, a tap does nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if(listener!=null) listener.onItemClick(position, data, v);
        });
    }

    static class ArticleViewHolder extends ListViewHolder {
        ArticleViewHolder(View v) {
            super(v);
            try {
                // A binding failure is printed and swallowed, so the holder is still built.
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
