/*
 * Shows one image per row from a list of URL strings, and reports the tapped URL and its position
 * to the shared item listener. The constructor passes a null context to the base class, and
 * inflation and image loading both read the inherited context field.
 */
package com.sylefen.ant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class CirclePicAdapter extends BaseRecyclerAdapter {

    protected CirclePicAdapter() {
        super(null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_circle_pic,null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        if (viewHolder!=null){
            VHolder vHolder= (VHolder) viewHolder;
            // Every element of data must be a String.
            String pic= (String) data.get(position);
            ImageLoader2.loadImage(context,pic,vHolder._Img,true);
            // The tap hands the listener the same string that was loaded into the image, captured
            // when this row was bound.
            vHolder.itemView.setOnClickListener(v -> {

                if (onItemClickListener!=null)
                    onItemClickListener.onItemClick(position,pic,v);
            });
        }
    }

    static class VHolder extends ItemViewHolder{

        @BindView(R.id.img)
        ImageView _Img;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
