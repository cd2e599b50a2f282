/*
 * Lists WayBillTwo way bills in a recycler list and lets the user revoke or delete one.
 * onBindViewHolder fills a row from the bill and shows the button bar according to order_status.
 * Each button calls confirmAction, which builds a request URL for its action, asks for
 * confirmation, sends a GET request and, when the reply's status is "1", updates the bill or
 * removes it from the inherited data list before calling refresh. Taps elsewhere on the row go to
 * the inherited listener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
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
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one way bill per row: name, status text, goods data and a summary line. The revoke and
 * delete buttons appear according to order_status.
 */
public class WayBillTwoAdapter extends BaseRecyclerAdapter{


    public WayBillTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout_ attributes do not become layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_way_bill_two, null);
        return new WayBillTwoAdapter.VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if(viewHolder==null){return;}
        final VHolder holder = (VHolder) viewHolder;
        // Every element of the inherited data list is expected to be a WayBillTwo; any other type
        // fails this cast.
        final WayBillTwo bill = (WayBillTwo) data.get(position);
        holder.tvName.setText(bill.name);
        holder.tvLogistics.setText(bill.status_msg);
        holder.orderOne.setDatato(bill.goods_list);
        // For example, a goods_num of 3 and a goods_price of 59.9 produce 共3件商品，合计：￥59.9.
        holder.tvSummary.setText("共"+bill.goods_num+"件商品，合计：￥"+bill.goods_price);
        // Status "0" shows the bar with only the revoke button, "10" shows it with only the delete
        // button, and any other status hides the whole bar. A bill revoked through confirmAction
        // is set to "10", so after refresh its row offers delete.
        if(bill.order_status.equals("0")){
            holder.hihelinear.setVisibility(View.VISIBLE);
            holder.rectdelate.setVisibility(View.GONE);
            holder.rectrevoke.setVisibility(View.VISIBLE);
        }else if(bill.order_status.equals("10")){
            holder.hihelinear.setVisibility(View.VISIBLE);
            holder.rectdelate.setVisibility(View.VISIBLE);
            holder.rectrevoke.setVisibility(View.GONE);
        }else{
            holder.hihelinear.setVisibility(View.GONE);
        }
        // New listeners are set on each bind and capture the current bill, so a recycled row acts
        // on the bill it now shows.
        holder.rectrevoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action "1" means revoke; the message is the text of the confirmation dialog.
                confirmAction("1", "是否确认撤销此货单", bill, position);
            }
        });
        holder.rectdelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action "3" means delete.
                confirmAction("3", "是否确认删除此货单", bill, position);
            }
        });
        // Row taps go to the inherited listener with the position and bill; with no listener set,
        // nothing happens.
        holder.itemView.setOnClickListener(v-> {
                    if(listener!=null) listener.onItemClick(position, bill, v);
                }
        );
    }

    /**
     * 撤销和删除服务单
     * @param actionType "1" 撤销, "3" 删除
     * @param message
     */
    public void confirmAction(final String actionType,
                               String message, final WayBillTwo bill, final int position){
        String url = "https://api.shop.example/";
        // Only "1" and "3" add a path, each ending in order_id as a query parameter.
        if(actionType.equals("1")){
            url+="User/Depot/order_cncel?order_id="+bill.order_id;
        }
        if(actionType.equals("2")){
        }
        if(actionType.equals("3")){
            url+="User/Depot/order_del?order_id="+bill.order_id;
        }
        // The anonymous callbacks below need a final copy of the URL.
        final String finalUrl = url;
        // Nothing is sent until the user confirms; cancelling leaves the bill untouched.
        DialogUtil.showConfirm(getContext(), message, new DialogUtil.DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The request runs only after confirmation, and its callbacks decide the outcome:
                // a status of "1" applies the change, another status shows the server's info text,
                // and unparsable JSON or a request error shows a failure toast.
                OkHttpUtils.get().url(finalUrl).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Only a reply with status "1" counts as done; any other status shows the
                        // server's info and leaves the bill as it was.
                        try {
                            JSONObject object = new JSONObject(response);
                            if (!object.getString("status").equals("1")) {
                                Toast.makeText(context, object.getString("info"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(context,"操作成功",Toast.LENGTH_SHORT).show();
                        if(actionType.equals("1")){
                            // The status is changed only in memory, so the next bind moves this
                            // row to the delete state and shows the new status text.
                            bill.order_status="10";
                            bill.status_msg="已撤销";
                            refresh();
                        }
                        if(actionType.equals("2")){
                        }
                        if(actionType.equals("3")){
                            // Removes this bill from the data, wherever it now sits, then
                            // redraws the data.
                            data.remove(bill);
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the bill and the data are left unchanged.
                        Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * Holds the views of one way bill row; ButterKnife.bind fills the annotated fields from the
     * row by id.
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
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.hihe_linear)
        LinearLayout hihelinear;
        @BindView(R.id.rect_delate)
        RectLineButton rectdelate;
        @BindView(R.id.rect_revoke)
        RectLineButton rectrevoke;


        VHolder(View v) {
            super(v);
            try {
                // A binding failure is printed and swallowed, so the holder is still created, but
                // any field left unbound stays null and fails when onBindViewHolder uses it.
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
