/*
 * Shows a list of WayBillTwo invoices as rows and lets the user revoke, cancel or delete one.
 * bindItemHolder fills a row and wires three click handlers: the revoke button either opens an
 * ApplyAfterSaleDialog or calls sendOrderAction, the delete button always calls sendOrderAction,
 * and a row tap goes to the item-click listener. sendOrderAction asks for confirmation and sends a
 * GET request. On a "1" status it removes the invoice from data and refreshes. The RecyclerView
 * callbacks at the end route to createItemHolder and bindItemHolder.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.widget.OrderGoodsView;
import com.sylefen.ant.ui.widget.dialog.ApplyAfterSaleDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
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

public class CloudRecordFAdapter extends BaseRecyclerAdapter {

    /**
     * This class's own context field, set by both constructors. Binding and the response callbacks
     * read this field.
     */
    Context context;
    /**
     * presenter and operator stay null when the one-argument constructor is used. Here they are
     * only passed on to ApplyAfterSaleDialog.
     */
    ImageUploadPresenter presenter;
    ReturnGoodsPresenter operator;

    /**
     * The latest dialog opened by a revoke click, replaced on each such click. It is null until
     * the first one.
     */
    ApplyAfterSaleDialog dialog;
    public CloudRecordFAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public CloudRecordFAdapter(Context context, ImageUploadPresenter presenter, ReturnGoodsPresenter operator) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.operator = operator;
    }
    public ApplyAfterSaleDialog getDialog(){
        return dialog;
    }

    /**
     * Every row uses the same layout, whatever viewType is.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloud_record_f, parent, false);
        return new VHolder(view);
    }

    public void bindItemHolder(ItemViewHolder itemHolder, int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            // The item is cast to WayBillTwo, so data must hold only that type.
            WayBillTwo data = (WayBillTwo) this.data.get(position);
            holder.tvName.setText(data.name);
            holder.orderOne.setDatato(data.goods_list);
            holder.tvTime.setText(data.addtime);
            // Text is built by plain concatenation. For example, goods_num "3" and goods_price
            // "45.00" give the a_total_of string, then 3, then the a_combined string, then 45.00.
            holder.tvSummary.setText(context.getString(R.string.a_total_of) + data.goods_num + context.getString(R.string.a_combined) + data.goods_price);
            // The lambda captures data and position as they were at bind time.
            holder.rectRevoke.setOnClickListener(view -> {
                if (data.order_status.equals("1")) {
                    if (context != null) {
                        // goods_list must not be empty: the first item's xiang_num, turned into
                        // text, and its num are passed to the dialog together with both
                        // presenters.
                        dialog = new ApplyAfterSaleDialog(context, data.order_status, data.order_id, null, presenter, position, String.valueOf(data.goods_list.get(0).xiang_num), data.goods_list.get(0).num, operator);
                        dialog.show();
                    }

                } else {
                    String message = view.getContext().getString(R.string.whether_to_confirm_cancellation_of_this_invoice);
                    sendOrderAction("1", message, data, position);
                }
            });
            // Delete always goes through the confirmation dialog, with type "3".
            holder.rectDelate.setOnClickListener(view -> sendOrderAction("3", view.getContext().getString(R.string.confirm_deletion_of_this_invoice), data, position));
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, data, view);
                }
            });

        }

    }

    /**
     * type picks the endpoint: "1" calls the cancel path and "3" calls the delete path, each with
     * order_id in the query string.
     */
    public void sendOrderAction(String type, String message, WayBillTwo data, int position) {
        String url = "https://api.backend.example/";

        if (type.equals("1")) {//取消订单
            url = url + "User/Depot/order_cncel?order_id=" + data.order_id;
        } else if (type.equals("2")) {
        } else if (type.equals("3")) {//删除订单
            url = url + "User/Depot/order_del?order_id=" + data.order_id;
        }
        String finalUrl = url;
        // Nothing is sent until the user confirms. Cancelling closes the dialog with no further
        // effect.
        com.tellelia.widget.DialogUtil.showConfirm(getContext(), message, new com.tellelia.widget.DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                OkHttpUtils.get().url(finalUrl).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows the failure toast, and the list stays
                        // unchanged.
                        if (context != null) {
                            ToastUtil.showToast(context, R.string.operation_failure);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // When context is null the response is ignored entirely: no toast and no
                        // list change.
                        if (context != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The response must carry both "status" and "info". A missing key
                                // throws JSONException, which shows the failure toast.
                                String status = jsonObject.getString("status");
                                String info = jsonObject.getString("info");
                                // Any status other than "1" shows the failure toast and leaves
                                // data as it is.
                                if (status.equals("1")) {
                                    ToastUtil.showToast(context, R.string.successful_operation);
                                    if (type.equals("1")) {
                                        // Removes the item itself, wherever earlier removals
                                        // have shifted it.
                                        CloudRecordFAdapter.this.data.remove(data);
                                        refresh();
                                        // Only a cancel posts this EventMessage, with code 70 and
                                        // "2", for RxBus subscribers. A delete posts nothing.
                                        RxBus.getInstance().post(new EventMessage(70, "2"));
                                    } else if (type.equals("2")) {

                                    } else if (type.equals("3")) {
                                        CloudRecordFAdapter.this.data.remove(data);
                                        refresh();
                                    }
                                } else {
                                    ToastUtil.showToast(context, R.string.operation_failure);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(context, R.string.operation_failure);
                            }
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
     * Holds one row's widgets. ButterKnife.bind fills them through
     * CloudRecordFAdapter$VHolder_ViewBinding.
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
     * Routes RecyclerView's bind call to bindItemHolder. The cast holds because onCreateViewHolder
     * only hands out holders from createItemHolder.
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
