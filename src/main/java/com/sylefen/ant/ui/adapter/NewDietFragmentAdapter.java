/*
 * Lists SearchArticles items, and each row is one ItemLittleTipsView. createHolder inflates
 * item_new_diet_fragment into a VHolder. bindHolder casts the entry at the position in the
 * inherited data list and passes it to the view. Row clicks are forwarded to the inherited
 * onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.widget.ItemLittleTipsView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class NewDietFragmentAdapter extends BaseRecyclerAdapter {
    public NewDietFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_diet_fragment, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        if (holder == null)
            return;
        VHolder vHolder = (VHolder) holder;
        // Every entry in data must be a SearchArticles, or this cast throws ClassCastException.
        SearchArticles n = (SearchArticles) data.get(position);

        // setTipss does all of the row's drawing, and this adapter sets no text or images itself.
        vHolder.tipsView.setTipss(n);

        // A click reports the bind-time position and item, and nothing happens without an
        // onItemClickListener.
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(position, n, v);
            }
        });

    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tips_view)
        ItemLittleTipsView tipsView;

        VHolder(View view) {
            super(view);
            // A failure is printed and swallowed, so tipsView can remain null when bindHolder
            // calls setTipss on it.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
