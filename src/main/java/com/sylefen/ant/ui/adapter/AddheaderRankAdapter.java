/*
 * Shows a list of HeaderRank rows in the widget_rankitem_view layout. Rows are read from the
 * package-visible ranks list rather than the base adapter's data. Each row gets a rank label
 * chosen by its position, a fixed score text, and a click handler that passes the row's HeaderRank
 * to the base listener.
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
import com.sylefen.ant.ui.mvp.model.HeaderRank;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.RectTextView;

import java.util.ArrayList;

public class AddheaderRankAdapter extends BaseRecyclerAdapter{
    ArrayList<HeaderRank> ranks;
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.widget_rankitem_view,null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder==null){
            return;
        }
        VHolder holder= (VHolder) viewHolder;
        // ranks must hold an entry at this position, or get throws IndexOutOfBoundsException; if
        // ranks is null this line throws NullPointerException.
        HeaderRank rank=ranks.get(position);
        // Positions 0 to 5 show labels "1" to "6", and every later position shows "7": position 3
        // shows "4" and position 9 shows "7". The score text is "100" in every branch.
        if (position==0){
            holder.tvName.setText("1");
            holder.tvIntegral.setText("100");
        }else if (position==1){
            holder.tvName.setText("2");
            holder.tvIntegral.setText("100");
        }else if (position==2){
            holder.tvName.setText("3");
            holder.tvIntegral.setText("100");
        }else if (position==3){
            holder.tvName.setText("4");
            holder.tvIntegral.setText("100");
        }else if (position==4){
            holder.tvName.setText("5");
            holder.tvIntegral.setText("100");
        }else if (position==5){
            holder.tvName.setText("6");
            holder.tvIntegral.setText("100");
        }else {
            holder.tvName.setText("7");
            holder.tvIntegral.setText("100");
        }
        holder.itemView.setOnClickListener(v-> {
            if (listener != null) {
                listener.onItemClick(position,rank,v);
            }
        });
    }

    protected AddheaderRankAdapter() {
        super(null);
    }

    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.img_user_avatar)
        ImageView imgUserAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_bg)
        RectTextView tvBg;

        VHolder(View itemView) {
            super(itemView);
            try {
                // If binding fails, the exception is only printed and the view fields stay null.
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}
