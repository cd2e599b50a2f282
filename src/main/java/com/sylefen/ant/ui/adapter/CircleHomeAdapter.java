/*
 * Lists circles as rows with an image, a background colour, a name and a follower count, and
 * forwards row taps to the shared item listener. Rows come from onCreateViewHolder.
 * onBindViewHolder casts the element at each position to Circle and fills the holder's
 * ButterKnife-bound views.
 */
package com.sylefen.ant.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Circle;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class CircleHomeAdapter extends BaseRecyclerAdapter {

    /**
     * Passes a null context to the base class. Both inflation and Glide.with read the inherited
     * context field, and they fail if it is still null when rows are created.
     */
    protected CircleHomeAdapter() {
        super(null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_circle_home,null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        if (viewHolder!=null){
            VHolder vHolder= (VHolder) viewHolder;
            // Every element of data must be a Circle.
            Circle circle= (Circle) data.get(position);

            Glide.with(context)
                    .load(circle.circle_img)
                    .apply(ImageLoader2.loadOption)
                    .into(vHolder._Img);

            // circle_bgcolor must be a string Color.parseColor accepts, such as "#RRGGBB".
            // Anything else makes it throw while the row is being bound.
            vHolder._ItemView.setBackgroundColor(Color.parseColor(circle.circle_bgcolor));
            vHolder._TvTitle.setText(circle.circle_name);
            // The count is concatenated with a fixed suffix, so a circle_mcount of 12 displays as
            // "12人已关注".
            vHolder._TvDesc.setText(circle.circle_mcount+"人已关注");

            vHolder.itemView.setOnClickListener(v -> {

                if (onItemClickListener!=null)
                    onItemClickListener.onItemClick(position,circle,v);
            });
        }
    }

    /**
     * Unlike the phone-list holders, this constructor does not catch binding errors, so a missing
     * view makes holder creation itself throw.
     */
    static class VHolder extends ItemViewHolder{

        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.tv_desc)
        TextView _TvDesc;
        @BindView(R.id.bottom_view)
        LinearLayout _BottomView;
        @BindView(R.id.item_view)
        RelativeLayout _ItemView;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
