/*
 * Lists the user's orders and lets each one be deleted. onBindViewHolder fills a row from an
 * Order, handing the goods list to OrderGoodsView and building a count-and-total summary. The
 * delete button opens a confirmation dialog. On confirm, a GET carrying the order_id is sent
 * through OkHttpUtils, and when a response arrives the order is removed from the inherited data
 * list and the list is redrawn.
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
import com.sylefen.ant.ui.mvp.model.Order;
import com.sylefen.ant.ui.mvp.presenter.MineSendPresenter;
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

public class MineOrderAdapter extends BaseRecyclerAdapter {


    /**
     * The MineSendPresenter is passed on to the BaseRecyclerAdapter constructor; this class keeps
     * no reference of its own.
     */
    public MineOrderAdapter(Context context, MineSendPresenter minePresenter) {
        super(context, minePresenter);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_order, null);
        return new VHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            // The bind-time index is kept, and the delete callback removes the order itself from
            // data.
            final int pos=position;
            VHolder holder = (VHolder) viewHolder;
            final Order order = (Order) data.get(position);
            holder.tvName.setText(order.name);
            holder.tvLogistics.setText(order.status_msg);
            holder.orderOne.setData(order.goods_list);
            holder.tvTime.setText(order.addtime);
            // Example: goods_num 3 and goods_price 59.00 give "共3件商品，合计：￥59.00", that is, 3 items
            // with a total of ￥59.00.
            holder.tvSummary.setText("共"+order.goods_num+"件商品，"+"合计：￥"+order.goods_price);
            // Each bind replaces the button's listener, so a recycled holder deletes the order
            // most recently bound to it.
            holder.rectDelate.setOnClickListener((v)->{  DialogUtil.showConfirm(getContext(), "是否确定删除此货单", new DialogUtil.DialogCallback() {
                @Override
                public void onConfirm() {
                    // execute with a StringCallback sends the request without blocking; the
                    // outcome arrives later in onResponse or onError.
                    OkHttpUtils.get().url("https://api.shop.example/User/Kehu/order_del?order_id="+order.order_id).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            // Any response counts as success: the body text is not inspected
                            // before the order is removed.
                            Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                                // The deleted order is dropped, and then the whole
                                // list is redrawn.
                                data.remove(order);
                            notifyDataChanged();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure only a toast is shown and data is left untouched, so the
                            // row stays in the list.
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();

                        }
                    });

                }

                @Override
                public void onCancel() {

                }
            });});

            // Row clicks report the bind-time position and Order; after a deletion, the full
            // redraw rebinds the rows and refreshes these captured values.
            holder.itemView.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, order, v);
                }
            });
        }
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.rect_delate)
        RectLineButton rectDelate;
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
