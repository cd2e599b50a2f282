/*
 * Shows order or shipment message rows from NewMsgSystem items: goods image, item count, status
 * title, goods name, carrier and waybill number, plus a read indicator. Taps go to an
 * ActivityMsgPresenter: loadNoticeContent by msg_id for read, deleteMsg for delete. The red dot is
 * hidden locally after a read request, and the list data is left as it is. Holders come from
 * item_msg_commit_type_two and are filled by ButterKnife.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.sylefen.ant.ui.mvp.presenter.ActivityMsgPresenter;
import com.sylefen.ant.ui.mvp.presenter.MessageListPresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.RouterUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MsgCommitTypeTwoAdapter extends BaseRecyclerAdapter {

    /**
     * Only the context goes to the base constructor, and the presenter is stored directly in the
     * inherited field. The handlers cast that field to ActivityMsgPresenter.
     */
    public MsgCommitTypeTwoAdapter(Context context, ActivityMsgPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Holds the position of the last row whose delete button was tapped; 0 until then.
     */
    public int deletePosition;

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_commit_type_two, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    public void bindItemHolder(ItemViewHolder holder,final int position) {
        if (holder == null) {
            return;
        }
        final VHolder vHolder = (VHolder) holder;
       final NewMsgSystem msgSystem = (NewMsgSystem) data.get(position);
        vHolder.tvTime.setText(msgSystem.msg_time);
        // Read only when is_read equals "1", which shows the read label and hides the dot. Every
        // other value, null included, shows the dot. Both views are set each time because recycled
        // holders keep old visibility.
        if ("1".equals(msgSystem.is_read)) {
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        } else {
            vHolder.imgRed.setVisibility(View.VISIBLE);
            vHolder.tvRead.setVisibility(View.GONE);
        }
        ImageLoader2.loadPlainImage(getContext(), msgSystem.goods_image, vHolder.imgGoods);
        // The count is concatenated into a label: goods_num 3 gives "3件商品".
        vHolder.tvGoodsCount.setText(msgSystem.goods_num + "件商品");
        vHolder.tvStatus.setText(msgSystem.msg_title);
        vHolder.tvGoodsName.setText(msgSystem.goods_name);
        // Carrier and waybill values go after fixed prefixes, for example shipp_number 12345 gives
        // "运单编号：12345".
        vHolder.tvLogistics.setText("承运公司：" + msgSystem.shipp_name);
        vHolder.tvLogisticsCount.setText("运单编号：" + msgSystem.shipp_number);

        vHolder.lay.setOnClickListener(v -> {
            String path ;
            // TextUtils.isEmpty covers both null and "", so rows without an android_url ignore the
            // lay tap, and no read request is sent.
            if (!TextUtils.isEmpty(msgSystem.android_url)){
                if (TextUtils.isEmpty(msgSystem.android_url)) return;
                path = msgSystem.android_url;
            }else {
                return;
            }
            ((ActivityMsgPresenter) presenter).loadNoticeContent(msgSystem.msg_id);
            RouterUtil.openRoute(getContext(),path);
            // msgSystem.is_read is not changed, so rebinding this row restores the dot unless
            // is_read is updated elsewhere.
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        });

        vHolder.tvIsRead.setOnClickListener(v -> {
            ((ActivityMsgPresenter) presenter).loadNoticeContent(msgSystem.msg_id);
            vHolder.imgRed.setVisibility(View.GONE);
            vHolder.tvRead.setVisibility(View.VISIBLE);
        });

        vHolder.tvDelete.setOnClickListener(v -> {
            //删除消息
            ((ActivityMsgPresenter) presenter).deleteMsg(msgSystem.msg_id);
            // This is recorded after the delete request is sent. The row itself is not removed
            // from data here.
            deletePosition = position;
        });

        // Set last, after the lay and button listeners. It captures this bind's position and
        // msgSystem and does nothing when no listener is set.
        vHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position,msgSystem,v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because createItemHolder returns a VHolder for every view type.
        bindItemHolder((ItemViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }


    static class VHolder extends ListViewHolder{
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
        @BindView(R.id.lay)
        LinearLayout lay;

        VHolder(View itemView) {
            super(itemView);
            try {
                // Exceptions from binding are printed and swallowed, so the holder is returned
                // even with null view fields.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
