/*
 * Shows Store entries as grid cells with an avatar image and a name. RecyclerView's create and
 * bind calls forward to createItemHolder, which inflates item_factorygrid and binds it through
 * ButterKnife. They also forward to bindItemHolder, which reads the Store at that position, loads
 * store_avatar through ImageLoader2 and sets store_name. A cell click goes to the inherited
 * onItemClickListener with the position and the Store.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Store;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class FactoryGridAdapterAdapter extends BaseRecyclerAdapter {


    //装载布局的
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_factorygrid, null);
        return new VHolder(view);
    }

    //数据
    public void bindItemHolder(ItemViewHolder itemHolder, final int position) {
        if (null != itemHolder) {
            VHolder holder = (VHolder) itemHolder;
            // The cast requires each data entry to be a Store.
            final Store store = (Store) data.get(position);

            ImageLoader2.loadImage(context,store.store_avatar,holder._Imageview,true);
            holder._Textvew1.setText(store.store_name);

            /**
             * 条目运行
             */

            holder.itemView.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position, store, v);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ItemViewHolder {

        //绑定视图
        @BindView(R.id.imageview)
        ImageView _Imageview;
        @BindView(R.id.textvew1)
        TextView _Textvew1;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passes a null context to the base class; being protected, this constructor can be called
     * only from this package or a subclass.
     */
    protected FactoryGridAdapterAdapter() {
        super(null);
    }


}
