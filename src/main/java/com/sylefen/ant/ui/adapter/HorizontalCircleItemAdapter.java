/*
 * Adapter that shows Circle records as items, each an image and a name, with the image's
 * background tinted per record. It follows the same create, bind and click flow as the other
 * adapters here. Clicks report the position captured at bind time.
 */
package com.sylefen.ant.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Circle;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class HorizontalCircleItemAdapter extends BaseRecyclerAdapter {


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_circle_horizontal, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder _holder = (VHolder) holder;
            final Circle _data = (Circle) data.get(position);
            ImageLoader2.displayImage(context, _data.circle_img, _holder._Img);
            // After the name is set, the next statement recolors the image background. That
            // background must be a GradientDrawable, or the cast throws ClassCastException.
            // circle_bgcolor must be a color that Color.parseColor accepts, such as "#FF8800", or
            // "#80FF8800" with alpha; otherwise it throws IllegalArgumentException.
            _holder._TvTitle.setText(_data.circle_name);
            ((GradientDrawable) _holder._Img.getBackground()).setColor(Color.parseColor(_data.circle_bgcolor));

            _holder.itemView.setOnClickListener((view) -> {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position, _data, view);
                }
            });
        }
    }

    protected HorizontalCircleItemAdapter() {
        super(null);
    }

    //VHolder
    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
