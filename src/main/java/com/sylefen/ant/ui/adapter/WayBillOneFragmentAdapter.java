/*
 * Lists orders, each row showing the order name, its status message, its goods and a summary of
 * item count and total price, plus a delete button. bindHolder reads the Order at the position
 * from data and fills the row. The delete button asks for confirmation and sends a GET request
 * with the order_id through OkHttpUtils. On success it removes that order from data and calls
 * refresh, while a failure only shows a toast. Row clicks go to the shared listener with the
 * Order.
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
import com.sylefen.ant.ui.mvp.model.Order;
import com.sylefen.ant.ui.widget.OrderGoodsView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WayBillOneFragmentAdapter extends BaseRecyclerAdapter {

    public WayBillOneFragmentAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_order, null);
        ItemViewHolder holder = new VHolder(view);
        return holder;
    }


    @Override
    public void bindHolder(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) itemViewHolder;
        Order order = (Order) data.get(position);
        holder.tvName.setText(order.name);
        holder.tvLogistics.setText(order.status_msg);
        // The whole goods_list is handed to the goods view in one call.
        holder.orderOne.setData(order.goods_list);
        // Summary text built from goods_num and goods_price; for example, 3 items at 59.00 read
        // 共3件商品，合计：￥59.00.
        holder.tvSummary.setText("共" + order.goods_num + "件商品，合计：￥" + order.goods_price);
        // A new listener is set on every bind, replacing the one left from the row this recycled
        // holder showed before, so the delete targets the current order.
        holder.rectDelate.setOnClickListener(v -> {

            DialogUtil.showConfirm(getContext(), "是否确定删除此货单", new DialogUtil.DialogCallback() {
                @Override
                public void onConfirm() {
                    // The response body is not inspected, so reaching onResponse is by itself
                    // treated as success.
                    OkHttpUtils.get().url("https://api.shop.example/User/Kehu/order_del?order_id=" + order.order_id).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                            // The order bound to this row is removed by reference, since earlier
                            // removals can shift indices. refresh() then redraws the list from data.
                            data.remove(order);
                            refresh();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                // Cancelling the dialog does nothing; the order stays in the list.
                @Override
                public void onCancel() {

                }
            });
        });

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, order, v);
            }
        });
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
        @BindView(R.id.order_one)
        OrderGoodsView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.rect_delate)
        RectLineButton rectDelate;

        /**
         * If ButterKnife.bind throws, the stack trace is printed and the holder is still
         * constructed.
         */
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
