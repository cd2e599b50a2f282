/*
 * Adapter that lists Goods records as items with an image, a title and a special badge, where the
 * first item's image gets its own height. Unlike the other adapters here, it attaches the click
 * listener once, when the holder is created, and looks up the holder's current position at click
 * time. A click therefore stays correct after the holder is rebound to another row.
 * onBindViewHolder switches the image's layout params by position.
 */
package com.sylefen.ant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Goods;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class GoodsNewAdapter extends BaseRecyclerAdapter {
    private int itemHeight;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_goods, null);
        final VHolder _holder = new VHolder(view);
        view.setOnClickListener((view1) -> {
                int _position = _holder.getRealPosition();
                Goods _data = (Goods) data.get(_position);
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(_position, _data, view1);
                }
            });
        return _holder;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder _holder = (VHolder) holder;
            Goods _data = (Goods) data.get(position);
            // Position 0 gets new params of full width and itemHeight. Every other position gets
            // back the params saved in the holder; otherwise a holder reused after showing
            // position 0 would keep that height.
            if (position == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                _holder._Img.setLayoutParams(params);
            } else {
                _holder._Img.setLayoutParams(_holder._ImgParams);
            }
            ImageLoader2.loadImage(context, _data.goods_image, _holder._Img, true);
            _holder._TvTitle.setText(_data.goods_name);
            // The badge is visible only when is_special equals "1".
            _holder._ImgSpecial.setVisibility(_data.is_special.equals("1") ? View.VISIBLE : View.GONE);

        }
    }

    protected GoodsNewAdapter() {
        super(null);
    }

    //VHolder
    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.img_special)
        ImageView _ImgSpecial;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        ViewGroup.LayoutParams _ImgParams;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Saved after bind, because _Img is null until ButterKnife fills it. onBindViewHolder
            // restores these params for every position other than 0.
            _ImgParams = _Img.getLayoutParams();
        }
    }


}
