/*
 * Shows FoodsCat categories, each with a name, a nested FoodsListView of its children and a more
 * link. RecyclerView's create and bind calls forward to createItemHolder, which inflates
 * item_food_bank and binds its views. They also forward to bindItemHolder, which reads the
 * category at that position. The more link opens FoodsListActivity with the category's name and
 * cat_id in the bundle, and a row click goes to the inherited onItemClickListener.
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
import com.sylefen.ant.ui.activity.FoodsListActivity;
import com.sylefen.ant.ui.mvp.model.FoodsCat;
import com.sylefen.ant.ui.widget.FoodsListView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * 分类
 */
public class FoodBankAdapter extends BaseRecyclerAdapter {

    public FoodBankAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // With a null root, the item's own layout_ parameters are not applied from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_food_bank,null);
        return new VHolder(view);
    }

    public void bindItemHolder(ItemViewHolder itemHolder, final int position) {
        if(null!=itemHolder){
            VHolder holder = (VHolder) itemHolder;
            // The cast requires each data entry to be a FoodsCat.
            final FoodsCat cat = (FoodsCat) data.get(position);
            holder.tvName.setText(cat.name);
            holder.layMore.setOnClickListener((v)-> {

                // The activity is started here with the category in the bundle, not through the
                // click listener, so the more link works even when onItemClickListener is unset.
                ActivityUtils.startActivity(getContext(), FoodsListActivity.class, new BundleBuilder()
                        .putString("name", cat.name)
                        .putString("id",cat.cat_id).getBundle());
            });
            //绑定子Adapter
            holder.foodsListView.setData(cat.child);
            /**
             * 条目运行
             */

            holder.itemView.setOnClickListener((v)->{

                // Row clicks, unlike the more link, do nothing when no listener is set.
                if(null!=onItemClickListener){
                    onItemClickListener.onItemClick(position,cat,v);
                }
            });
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

    static class VHolder extends ListViewHolder
    {
        //绑定视图
        @BindView(R.id.lay_more)
        LinearLayout layMore;
        @BindView(R.id.foods_list_view)
        FoodsListView foodsListView;
        @BindView(R.id.tv_name)
        TextView tvName;
        VHolder(View view )
        {
            super(view);
            // A failed bind is only printed, so the holder still exists and any unbound fields
            // stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
