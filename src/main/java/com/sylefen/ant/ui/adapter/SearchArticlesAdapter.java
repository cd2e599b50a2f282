/*
 * Shows search-result articles as a RecyclerView list of titles and reports taps to the listener
 * held by the base adapter. RecyclerView calls onCreateViewHolder and onBindViewHolder, which
 * forward to createItemViewHolder and bindViewHolder. Binding reads the SearchArticles at the
 * given position from the base adapter's data list, so each entry must be of that type.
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
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class SearchArticlesAdapter extends BaseRecyclerAdapter
{
    public SearchArticlesAdapter(Context context)
    {
        super(context);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        // The layout is inflated with a null parent, so its root is not attached here and
        // RecyclerView attaches it later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_articles, null);
        return new VHolder(v);
    }

    public void bindViewHolder(ItemViewHolder totalViewHolder, int position)
    {
        if (totalViewHolder == null) return;
        final VHolder holder = (VHolder) totalViewHolder;
        // The cast assumes every entry in data is a SearchArticles, and position must lie within
        // data.
        final SearchArticles searchArticles = ((SearchArticles) data.get(position));
        holder.tvTitle.setText(searchArticles.title);
        // The lambda captures position and the item as they were at bind time. The listener is
        // checked when the row is tapped, not when it is bound, so it can be set after binding and
        // still take effect.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
            {
                onItemClickListener.onItemClick(position, searchArticles, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }


    static class VHolder extends ListViewHolder
    {
        @BindView(R.id.tv_title)
        TextView   tvTitle;
        @BindView(R.id.linear)
        LinearLayout linear;

        VHolder(View view)
        {
            super(view);
            try
            {
                // A binding failure is logged and the views are then looked up directly.
                ButterKnife.bind(this, view);
            } catch (Exception e)
            {
                e.printStackTrace();
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
                linear = (LinearLayout) view.findViewById(R.id.linear);
            }
        }

    }
}
