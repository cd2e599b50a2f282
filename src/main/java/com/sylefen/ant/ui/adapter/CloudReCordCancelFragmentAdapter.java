/*
 * Lists WayBillTwo invoices in a RecyclerView and lets the user cancel or delete each one after
 * confirming. Each row shows the name, the goods list through OrderGoodsView, the time, and a
 * summary of item count and total. cancelRecord picks an endpoint from a type code and sends a GET
 * with the order id. When the reply has status "1", it removes that WayBillTwo from data and
 * refreshes the list. A cancel also posts an RxBus EventMessage with code 70.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.widget.OrderGoodsView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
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

public class CloudReCordCancelFragmentAdapter extends BaseRecyclerAdapter {

    public CloudReCordCancelFragmentAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView attach the row itself,
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloud_record_f, parent, false);
        return new VHolder(view);
    }

    public void bindItemHolder(ItemViewHolder holder, int position) {
        if (holder != null) {
            VHolder viewHolder = (VHolder) holder;
            // Each element of data must be a WayBillTwo, or this cast throws ClassCastException.
            WayBillTwo billTwo = (WayBillTwo) data.get(position);
            viewHolder.tvName.setText(billTwo.name);
            viewHolder.orderOne.setDatato(billTwo.goods_list);
            viewHolder.tvTime.setText(billTwo.addtime);
            // The summary joins two strings around the count and price. For example, goods_num 3
            // and goods_price 45.00 give the a_total_of text, then 3, then the a_combined text,
            // then 45.00.
            viewHolder.tvSummary.setText(context.getString(R.string.a_total_of) + billTwo.goods_num + context.getString(R.string.a_combined) + billTwo.goods_price);
            // The revoke button calls cancelRecord with code "1" and the delete button with code
            // "3", each with its own confirmation text read from the clicked view's context.
            viewHolder.rectRevoke.setOnClickListener(view -> cancelRecord("1",view.getContext().getString(R.string.whether_to_confirm_cancellation_of_this_invoice), billTwo,position));
            viewHolder.rectDelate.setOnClickListener(view -> cancelRecord("3",view.getContext().getString(R.string.confirm_deletion_of_this_invoice), billTwo,position));
            viewHolder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, billTwo, view);
                }
            });
        }
    }
    // type "1" cancels the invoice, type "3" deletes it
    public void cancelRecord(String type, String hint, WayBillTwo wayBillTwo,int position) {
        // Any type code other than "1" or "3", including "2", keeps this bare base url.
        String url ="https://api.shop.example/";
        if (type.equals("1")) {
            // order_id is added to the url as a plain query string.
            url ="https://api.shop.example/User/Depot/order_cncel?order_id="+wayBillTwo.order_id;
        }
        if (type.equals("2")) {

        }
        if (type.equals("3")) {
            url ="https://api.shop.example/"+"User/Depot/order_del?order_id="+wayBillTwo.order_id;
        }
        // requestUrl is a final copy because url is reassigned above, and the anonymous callbacks
        // can only capture effectively final locals.
        final String requestUrl = url;
        DialogUtil.showConfirm(getContext(), hint, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                // The GET carries no extra parameters, because the order id is already in the url.
                OkHttpUtils.get()
                        .url(requestUrl)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Only a reply with status "1" shows the success toast and removes the
                        // row; any other status shows the server's info and keeps the row.
                        if (context != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // A status other than "1" shows the server's info and stops before
                                // any removal.
                                if (!object.getString("status").equals("1")) {
                                    Toast.makeText(context, object.getString("info"), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // An unparseable reply shows the generic failure text and leaves
                                // data as it is.
                                Toast.makeText(context, R.string.operation_failure, Toast.LENGTH_SHORT).show();
                                return;
                            }

                                Toast.makeText(context,R.string.successful_operation, Toast.LENGTH_SHORT).show();
                            if (type.equals("1")) {
                                // remove(Object) drops the first element equal to wayBillTwo, so
                                // the right invoice goes even if earlier removals shifted
                                // positions. position is not used here.
                                data.remove(wayBillTwo);
                                refresh();
                                // Only a cancel posts this event, with code 70 and the text "2". A
                                // delete posts nothing.
                                RxBus.getInstance().post(new EventMessage(70,"2"));
                            }
                            // Code "2" does nothing after the success toast.
                            if (type.equals("2")) {

                            }
                            if (type.equals("3")) {
                                // A delete removes the invoice and refreshes the list, just as a
                                // cancel does.
                                data.remove(wayBillTwo);
                                refresh();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the generic failure text and leaves the list
                        // unchanged.
                        if (context != null)
                            Toast.makeText(context, R.string.operation_failure, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from onCreateViewHolder, which always builds a VHolder, so the
        // cast holds.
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
            // A failed bind is only printed and leaves the fields null, so bindItemHolder would
            // then throw NullPointerException.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
