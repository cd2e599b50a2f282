/*
 * Lists circle articles with a title, update time, share count and image set. Each row offers a
 * share action that opens an OneKeyDialog, and a row tap goes to the shared item listener.
 * onBindViewHolder casts each list element to CircleModel. Its click lambdas capture that model
 * and the bind-time position.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.CircleModel;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.dialog.OneKeyDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class CircleModelsAdapter extends BaseRecyclerAdapter {

    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the most recently
     * inflated row.
     */
    private View inflatedView;
    private boolean enabled = true;

    public CircleModelsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_circle_model,null);
        return new VHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        if (viewHolder!=null){
            VHolder vHolder= (VHolder) viewHolder;
            // Every element of data must be a CircleModel.
            CircleModel data= (CircleModel) this.data.get(position);
            vHolder.tvTitle.setText(data.subtitle);
            vHolder.tvtime.setText(data.update_time);
            // TextUtils.isEmpty is true for both null and "", so a missing share count shows as an
            // empty label rather than the text "null".
            vHolder.tvforwarding.setText(!TextUtils.isEmpty(data.share_num)?data.share_num:"");
            vHolder.conditionimage.setImages(data.images);

            vHolder.layShare.setOnClickListener(v -> {
                // getContext() is cast to Activity, so the adapter must be built with an Activity
                // context. Another Context type throws ClassCastException on the first share tap.
                if(getContext()!=null){
                    OneKeyDialog dialog=new OneKeyDialog((Activity) getContext(),data.subtitle,data.images,null,data.affix_type,data.article_id,position,null,data.share_num);
                    dialog.show();
                }
            });

            vHolder.itemView.setOnClickListener(v -> {

                if (onItemClickListener!=null)
                    onItemClickListener.onItemClick(position,data,v);
            });
        }

    }

    static class VHolder extends ListViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.lay_share)
        LinearLayout layShare;
        @BindView(R.id.condition_image)
        ConditionImageView conditionimage;
        @BindView(R.id.tv_forwarding)
        TextView tvforwarding;
        @BindView(R.id.tv_time)
        TextView tvtime;

        /**
         * Binding failures are printed and swallowed, which leaves the fields null.
         */
        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
