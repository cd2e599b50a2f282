/*
 * Shows Circle entries as rows with an image, a name and an optional background colour.
 * RecyclerView's create and bind calls forward to createItemHolder and bindItemHolder. Creation
 * inflates item_followed_circle and binds it with ButterKnife. Binding loads circle_img with Glide
 * using the shared ImageLoader2.glideOptions, sets circle_name and paints circle_bgcolor. Row
 * clicks go to the inherited onItemClickListener with the position and the Circle.
 */
package com.sylefen.ant.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class FollowedCircleAdapter extends BaseRecyclerAdapter {


    //布局的加载
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context instead of the context given to the base class, which
        // the constructor passes as null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followed_circle, null);
        return new VHolder(view);
    }

    //数据
    public void bindItemHolder(ItemViewHolder itemHolder, final int position) {
        if (null != itemHolder) {
            // The cast below requires every data entry to be a Circle.
            VHolder holder = (VHolder) itemHolder;
            final Circle circle = (Circle) data.get(position);
            //设置图片
            Glide.with(holder.itemView.getContext()).load(circle.circle_img).apply(ImageLoader2.glideOptions).into(holder._Img);
            //设置标题
            holder._TvTitle.setText(circle.circle_name);
            //设置背景颜色
            if (!TextUtils.isEmpty(circle.circle_bgcolor)) {
                // circle_bgcolor must be a string Color.parseColor accepts, such as "#RRGGBB", or
                // it throws IllegalArgumentException. When it is null or empty, itemView keeps
                // whatever background it already had.
                holder.itemView.setBackgroundColor(Color.parseColor(circle.circle_bgcolor));
            }
            /**
             * 条目运行
             */
            holder.itemView.setOnClickListener(v -> {
                // Reports the position and Circle captured at this bind; nothing happens without a
                // listener.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position, circle, v);
                }
            });
        }
    }

    /**
     * Holder whose three fields are filled by the generated
     * FollowedCircleAdapter$VHolder_ViewBinding during ButterKnife.bind.
     */
    static class VHolder extends ItemViewHolder {
        //绑定视图
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.item_view)
        RelativeLayout _ItemView;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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

    /**
     * Protected and passes a null context, which is why createItemHolder inflates with the
     * parent's context.
     */
    protected FollowedCircleAdapter() {
        super(null);
    }
}
