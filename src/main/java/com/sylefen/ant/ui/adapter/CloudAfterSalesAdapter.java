/*
 * Shows after-sales returns in a RecyclerView and lets the user cancel a pending return or open
 * its details. onCreateViewHolder inflates item_cloud_after_sales into a VHolder, and
 * onBindViewHolder fills that holder from the CloudAfterSales at the same position in the
 * inherited data list. The row button either asks for confirmation and sends the return's back_id
 * to the back_cancel endpoint, or opens ReturnInformationActivity. A reply with status "1" removes
 * the matching entry from data and refreshes the list. Toasts show the server's info text or a
 * generic failure message.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ReturnInformationActivity;
import com.sylefen.ant.ui.mvp.model.CloudAfterSales;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.LineView;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudAfterSalesAdapter extends BaseRecyclerAdapter {

    /**
     * This context is used for inflation, strings, dialogs and toasts. bindItemHolder also casts
     * it to Activity to open the details screen, so it must be an Activity.
     */
    public CloudAfterSalesAdapter(Context context) {
        super(context);
    }

    /**
     * parent and viewType are ignored, so every row uses the same layout, inflated without a
     * parent.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloud_after_sales, null);
        return new VHolder(view);
    }

    /**
     * A null holder is skipped without binding anything. Each call replaces both click listeners,
     * so a recycled holder only acts on the item bound last.
     */
    public void bindItemHolder(ItemViewHolder holder, int position) {
        if (holder != null) {
            VHolder viewHolder = (VHolder) holder;
            // Every element of data must be a CloudAfterSales, or this cast throws
            // ClassCastException.
            CloudAfterSales afterSale = (CloudAfterSales) data.get(position);
            // name fills both the top title and the goods name beside the image.
            viewHolder.tvName.setText(afterSale.name);
            viewHolder.tvLogistics.setText(afterSale.state_msg);
            ImageLoader2.loadImage(getContext(), afterSale.goods_image, viewHolder.imgAvatarTo);
            viewHolder.tvNameTo.setText(afterSale.name);
            // The price is joined after a yuan sign by string concatenation, so a price of 12.5
            // shows as ￥12.5.
            viewHolder.tvPriceTo.setText("￥" + afterSale.price);
            viewHolder.tvCountTo.setText(afterSale.num);
            // The summary row is hidden for every item in this data.
            viewHolder.lay_summary.setVisibility(View.GONE);
            // The click handler captures position as it was at bind time; cancelReturn removes the
            // row by its back_id, since earlier removals may have shifted it.
            viewHolder.rectDelate.setOnClickListener(view -> {
                // statuses 1 and 2 can still be cancelled, status 3 opens the return details
                if (afterSale.status.equals("1") || afterSale.status.equals("2")) {
                    // The confirmation text comes from the decide_to_cancel string, and the return
                    // is identified to the server by back_id.
                    cancelReturn(context.getString(R.string.decide_to_cancel), afterSale.back_id, position);
                } else if (afterSale.status.equals("3")) {
                    // The details screen gets back_id and the bound position in its extras. A
                    // status other than "1", "2" or "3" leaves the button with no effect. status
                    // must be non-null here, since equals is called on it.
                    ActivityUtils.startActivity((Activity) context, ReturnInformationActivity.class, new BundleBuilder()
                            .putString("back_id", afterSale.back_id)
                            .putInt("position", position)
                            .getBundle());
                }

            });
            // A tap on the whole row passes the bind-time position and the bound CloudAfterSales
            // to the listener, if one is set.
            viewHolder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, afterSale, view);
                }
            });
        }
    }

    /**
     * Shows hint in a confirm dialog, and only a confirm sends the request. position is not read
     * in this body, because the row is found again by back_id once the reply arrives.
     */
    public void cancelReturn(String hint, String back_id, int position) {
        String url = "https://api.shop.example/" + "User/DepotOrder/back_cancel";
        DialogUtil.showConfirm(getContext(), hint, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                // Sends a GET with back_id as its only query parameter. The reply arrives later in
                // the callback below.
                OkHttpUtils.get()
                        .url(url)
                        .addParams("back_id", back_id)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A reply that is not JSON, or that lacks status or info, throws
                            // JSONException. That exception is only printed, with no toast and no
                            // removal.
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            String info = object.getString("info");
                            if (status.equals("1")) {
                                // Only the toast depends on context. Removal and refresh still run
                                // when context is null.
                                if (context != null) {
                                    Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                                }
                                // The row is removed before refresh so the redrawn data no longer
                                // holds the cancelled return.
                                for (int i = 0; i < data.size(); i++) {
                                    // Only the first entry with an equal back_id is removed.
                                    // TextUtils.equals treats two nulls as equal, so a null
                                    // back_id matches an entry whose back_id is also null.
                                    if (TextUtils.equals(back_id, ((CloudAfterSales) data.get(i)).back_id)) {
                                        removeItem(i);
                                        break;
                                    }
                                }
                                // Refresh runs even when no entry matched, so the list is always
                                // redrawn after a success reply.
                                refresh();
                            } else {
                                if (getContext() != null)
                                    Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request leaves data unchanged and only shows the generic
                        // failure text.
                        if (getContext() != null)
                            Toast.makeText(getContext(), R.string.operation_failure, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // Dismissing the dialog sends nothing and leaves the list as it is.
            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders arriving here come from onCreateViewHolder, which always builds a VHolder, so
        // the cast holds.
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.circle_avator)
        CircleImageView circleAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.line_one)
        LineView lineOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.line_two)
        LineView lineTwo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.lay_summary)
        LinearLayout lay_summary;
        @BindView(R.id.rect_delate)
        RectLineButton rectDelate;
        @BindView(R.id.rect_revoke)
        RectLineButton rectRevoke;
        @BindView(R.id.hihe_linear)
        LinearLayout hiheLinear;
        @BindView(R.id.img_avatar_to)
        ImageView imgAvatarTo;
        @BindView(R.id.tv_name_to)
        TextView tvNameTo;
        @BindView(R.id.tv_count_to)
        TextView tvCountTo;
        @BindView(R.id.tv_price_to)
        TextView tvPriceTo;

        VHolder(View view) {
            super(view);
            // A failed bind is only printed and leaves the fields null. The first setText in
            // bindItemHolder would then throw NullPointerException.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
