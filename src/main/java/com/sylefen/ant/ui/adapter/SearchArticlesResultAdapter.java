/*
 * Lists search results as rows that each show one of two material views, picked by the item's
 * type, and reports taps to the base adapter's listener. RecyclerView's create and bind callbacks
 * forward to createItemViewHolder and bindViewHolder. These read SearchArticles entries from the
 * base adapter's data list by position. A holder whose views cannot be bound is never created,
 * because its constructor throws.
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
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.widget.MaterialTypeOneView;
import com.sylefen.ant.ui.widget.MaterialTypeTwoView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class SearchArticlesResultAdapter extends BaseRecyclerAdapter
{

    public SearchArticlesResultAdapter(Context context)
    {
        super(context);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        // The layout is inflated with a null parent, so RecyclerView attaches the root view later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_articles_result, null);
        return new VHolder(v);
    }

    public void bindViewHolder(ItemViewHolder totalViewHolder, int position)
    {
        if (totalViewHolder == null) return;
        final VHolder holder = (VHolder) totalViewHolder;
        // The cast assumes every entry in data is a SearchArticles.
        final SearchArticles material = ((SearchArticles) data.get(position));
        // type must be non-null, since equals is called on it. "1" shows typeOne and hides
        // typeTwo. "2" and "3" both use typeTwo. Any other value leaves both views' visibility and
        // data as they were before this bind.
        if (material.type.equals("1"))
        {
            holder.typeTwo.setVisibility(View.GONE);
            holder.typeOne.setVisibility(View.VISIBLE);
            holder.typeOne.setMaterialData(material);
        } else if (material.type.equals("2") || material.type.equals("3"))
        {
            holder.typeTwo.setVisibility(View.VISIBLE);
            holder.typeOne.setVisibility(View.GONE);
            holder.typeTwo.setMaterialData(material);
        }
        // The listener receives the position and item captured at bind time. It is looked up only
        // when the row is tapped, so a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
            {
                onItemClickListener.onItemClick(position, material, v);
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
        @BindView(R.id.type_one)
        MaterialTypeOneView typeOne;
        @BindView(R.id.type_two)
        MaterialTypeTwoView typeTwo;

        VHolder(View view)
        {
            super(view);
            try
            {
                ButterKnife.bind(this, view);
            } catch (Exception e)
            {
                // A binding failure is logged and rethrown, so no holder is used with null fields.
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }

    }
}
