/*
 * Adapter that shows Goods records as items, each with an image, a name and a status overlay.
 * onCreateViewHolder inflates the item layout and wraps it in a VHolder, whose constructor binds
 * the views. onBindViewHolder then reads the Goods at the given position from the base class's
 * data list and fills those views. Clicks go to the base class's onItemClickListener with the
 * position, the record and the clicked view.
 */
package com.sylefen.ant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Goods;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class GoodsManagerAdapter extends BaseRecyclerAdapter {


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_manager, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder _holder = (VHolder) holder;
            // Every data element must be a Goods, or this cast throws.
            final Goods _data = (Goods) data.get(position);
            ImageLoader2.loadImage(context, _data.goods_image, _holder._ProductGridviewItemImg, true);
            _holder._ProductGridviewItemText.setText(_data.goods_name);
            // The overlay is shown only when goods_state is exactly the string "0"; any other
            // value, for example "1", hides it.
            _holder._TvBg.setVisibility(_data.goods_state.equals("0") ? View.VISIBLE : View.GONE);
            // The listener is replaced on each bind and captures this bind's position, so a click
            // reports the position the holder was last bound at.
            _holder.itemView.setOnClickListener((view) -> {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position, _data, view);
                }
            });
        }
    }

    /**
     * Protected, so only subclasses and classes in this package can create it; it passes null to
     * the base constructor.
     */
    protected GoodsManagerAdapter() {
        super(null);
    }

    //VHolder
    static class VHolder extends ItemViewHolder {
        @BindView(R.id.product_gridview_item_img)
        ImageView _ProductGridviewItemImg;
        @BindView(R.id.product_gridview_item_text)
        TextView _ProductGridviewItemText;
        @BindView(R.id.tv_bg)
        TextView _TvBg;

        VHolder(View view) {
            super(view);
            try {
                // A failed bind is printed and rethrown so the cause is not hidden.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalStateException("View binding failed", e);
            }
        }
    }


}
