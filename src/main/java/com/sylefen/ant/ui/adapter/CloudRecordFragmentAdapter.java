/*
 * Shows return-order rows built from WayBillTwo records and lets the user cancel a pending return
 * or open its return details. bindItemHolder fills each row and picks the delete button's action
 * from return_status. cancelReturnOrder asks for confirmation and sends a GET request. On success
 * it finds the row again by order_id through indexOfOrder before removing it, so the removal does
 * not depend on the position captured at bind time. Row taps go to the item-click listener.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ReturnInformationActivity;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.widget.OrderGoodsView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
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

public class CloudRecordFragmentAdapter extends BaseRecyclerAdapter {
    public CloudRecordFragmentAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloud_record_f, parent, false);
        return new VHolder(view);
    }

    public void bindItemHolder(ItemViewHolder itemHolder, int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            WayBillTwo data = (WayBillTwo) this.data.get(position);
            holder.tvName.setText(data.name);
            // In this adapter tvLogistics carries the server's status_msg text.
            holder.tvLogistics.setText(data.status_msg);
            holder.orderOne.setDatato(data.goods_list);
            holder.tvTime.setText(data.addtime);
            holder.tvSummary.setText(context.getString(R.string.a_total_of) + data.goods_num + context.getString(R.string.a_combined) + data.goods_price);
            holder.rectDelate.setOnClickListener(view -> {
                // Statuses "1" and "2" offer to cancel the return, and "3" opens the return
                // details. For any other status the click does nothing.
                if (data.return_status.equals("1")||data.return_status.equals("2")) {
                    String message=context.getString(R.string.decide_to_cancel);
                    cancelReturnOrder(message, data.order_id, position);
                }else if (data.return_status.equals("3")){
                    // context must be an Activity for this cast. The order id and the row
                    // position are passed in the extras bundle.
                    ActivityUtils.startActivity((Activity) context,ReturnInformationActivity.class, new BundleBuilder().putString("order_id", data.order_id).putInt("position",position).getBundle());
                }
            });

            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, data, view);
                }
            });

        }
    }

    /**
     * Sends order_id as a query parameter to the return_cancel path, but only after the user
     * confirms message.
     */
    public void cancelReturnOrder(String message, String order_id, int position) {
        String url = "https://api.backend.example/";
         url = url + "User/DepotOrder/return_cancel";
        String finalUrl = url;

        DialogUtil.showConfirm(getContext(), message, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                OkHttpUtils.get().url(finalUrl).addParams("order_id",order_id).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A failed request only shows a toast, and the list is left as it is.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.operation_failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Both keys are required. A missing one throws JSONException,
                                // which is only printed: there is no toast and no list change.
                                String status = jsonObject.getString("status");
                                String info = jsonObject.getString("info");
                                if (status.equals("1")) {
                                    if (context != null) {
                                        // On success, and also on failure below, the toast shows
                                        // the server's info text rather than a fixed string.
                                        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                                    }
                                    // Looks up the row's current position by order_id.
                                    int index = indexOfOrder(order_id);
                                    if (index >= 0) {
                                        removeItem(index);
                                    }
                                    // refresh runs even when the order was no longer in data and
                                    // nothing was removed.
                                    refresh();
                                } else {
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                    }
                });

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Scans data in order and returns the index of the first row whose order_id matches, or -1
     * when none matches. TextUtils.equals compares null ids without throwing. For example, ids
     * "A7", "B2", "B2" searched for "B2" give 1.
     */
    private int indexOfOrder(String order_id) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(order_id, ((WayBillTwo) data.get(i)).order_id)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Holds one row's widgets. ButterKnife.bind fills them through
     * CloudRecordFragmentAdapter$VHolder_ViewBinding.
     */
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
        @BindView(R.id.order_one)
        OrderGoodsView orderOne;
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
        @BindView(R.id.rect_delate)
        RectLineButton rectDelate;
        @BindView(R.id.rect_revoke)
        RectLineButton rectRevoke;
        @BindView(R.id.hihe_linear)
        LinearLayout hiheLinear;

        VHolder(View view) {
            super(view);
            try {
                // A binding failure is caught and printed, so the holder is still created but its
                // widget fields stay null.
                ButterKnife.bind(this, view);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes RecyclerView's bind call to bindItemHolder. The cast holds because every holder comes
     * from createItemHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    /**
     * Each holder the RecyclerView receives is a VHolder built by createItemHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
