/*
 * Shows logistics messages (NewMsgSystem) with read state, goods details, carrier and waybill
 * number, and routes row actions to the MessagePresenter3 passed to the base constructor. Read
 * state is drawn by showing either imgRed (unread) or tvRead (read). Tapping lay opens android_url
 * and marks the row read. Tapping tvIsRead marks it read without navigating. tvDelete asks the
 * presenter to delete the message and records the row in deletePosition.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewMsgSystem;
import com.sylefen.ant.ui.mvp.presenter.MessagePresenter3;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.RouterUtil;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class NewMsgLogisticsAdapter extends BaseRecyclerAdapter {
    /**
     * Holds the bind-time position of the last row whose delete action was tapped. It is 0 before
     * any delete and is overwritten on each delete tap.
     */
    public int deletePosition;

    public NewMsgLogisticsAdapter(Context context, MessagePresenter3 presenter) {
        super(context, presenter);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_msg_logistics, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        if (holder == null)
            return;
        VHolder vHolder = (VHolder) holder;
        NewMsgSystem n = (NewMsgSystem) data.get(position);

        vHolder.tvTime.setText(n.msg_time);

        // Only the exact string "1" counts as read. null or any other value shows the unread
        // marker, and "1".equals does not throw on null.
        if ("1".equals(n.is_read)) {
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        } else {
            vHolder.imgRed.setVisibility(View.VISIBLE);
            vHolder.tvRead.setVisibility(View.GONE);
        }

        ImageLoader2.displayImage(getContext(), n.goods_image, vHolder.imgGoods);

        // The count is joined to a fixed label, so a goods_num of 3 is shown as "3件商品". The
        // carrier and waybill lines below are prefixed in the same way.
        vHolder.tvGoodsCount.setText(n.goods_num + "件商品");

        vHolder.tvStatus.setText(n.msg_title);

        vHolder.tvGoodsName.setText(n.goods_name);

        vHolder.tvLogistics.setText("承运公司：" + n.shipp_name);

        vHolder.tvLogisticsCount.setText("运单编号：" + n.shipp_number);

        // Rows with an empty or null android_url ignore taps on lay. Otherwise msg_id goes to the
        // presenter, the route opens, and the marker switches to read at once without waiting for
        // the presenter.
        vHolder.lay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(n.android_url)) {
                if (TextUtils.isEmpty(n.android_url)) {
                    return;
                }

                ((MessagePresenter3) presenter).loadNoticeContent(n.msg_id);
                RouterUtil.openRoute(getContext(), n.android_url);

                // These visibility changes touch only this view. The next bind takes the state
                // from n.is_read again.
                vHolder.imgRed.setVisibility(View.GONE);
                vHolder.tvRead.setVisibility(View.VISIBLE);
            }
        });

        vHolder.tvIsRead.setOnClickListener(v -> {
            ((MessagePresenter3) presenter).loadNoticeContent(n.msg_id);
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        });

        // The presenter receives the delete request, and this adapter does not remove the row.
        // deletePosition stores the position captured at bind time.
        vHolder.tvDelete.setOnClickListener(v -> {
            ((MessagePresenter3) presenter).deleteMessage(n.msg_id);
            deletePosition = position;
        });

        // The listener keeps the item and position from this bind. Nothing happens unless an
        // onItemClickListener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(position, n, v);
            }
        });

    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.lay)
        LinearLayout lay;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_red)
        ImageView imgRed;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.tv_logistics_count)
        TextView tvLogisticsCount;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, and the holder is still returned. Fields after
            // the failing lookup stay null for bindHolder.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
