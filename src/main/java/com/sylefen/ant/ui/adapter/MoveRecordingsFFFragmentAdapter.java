/*
 * Shows a list of MoveRecordingsF records in a RecyclerView, one row per record, and turns the
 * row's two buttons into calls on a RevokeConsentPresenter. onCreateViewHolder inflates the row
 * layout into a VHolder, whose fields ButterKnife fills. onBindViewHolder hands each holder to
 * bindItem, which reads the record at that position from the inherited data list and sets text,
 * colors and button visibility from the record's state code. Reject and agree taps pass the row
 * position and the record's log_id to the presenter. A tap on the whole row goes to the inherited
 * item listener when one is set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MoveRecordingsF;
import com.sylefen.ant.ui.mvp.presenter.RevokeConsentPresenter;
import com.sylefen.ant.ui.widget.OrderGoodsItemView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.RectLineButton;

public class MoveRecordingsFFFragmentAdapter extends BaseRecyclerAdapter {
    /**
     * Receives the reject and agree actions for the adapter's whole lifetime. It must be non-null
     * by the time a button is tapped.
     */
    private RevokeConsentPresenter presenter;

    public MoveRecordingsFFFragmentAdapter(Context context , RevokeConsentPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    public ItemViewHolder inflateHolder(ViewGroup parent,int viewType) {
        // With a null root the row comes back unattached, and its root layout parameters are not
        // resolved against the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_move_recordings_fffragment, null);
        return new VHolder(inflate);
    }

    public void bindItem(ItemViewHolder item, int position) {
        if(item == null) return;
        VHolder holder = (VHolder) item;
        // The cast requires every entry in data to be a MoveRecordingsF, and position must lie
        // within data's size.
        MoveRecordingsF record = (MoveRecordingsF) data.get(position);
        // Puts a label reading "received from:" in front of to_user_name.
        holder.tvName.setText("接收自：" + record.to_user_name);
        // state is compared as a string, so it must be non-null. States "3" and "6" show state_msg
        // in #FF5972, "4" and "5" show it in black, and only "6" shows the buttons. For example,
        // state "6" makes both buttons visible with the labels reject and agree.
        if(record.state.equals("1") || record.state.equals("2")){
            holder.tvLogistics.setVisibility(View.VISIBLE);
            holder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
            holder.tvLogistics.setVisibility(View.GONE);
            holder.rectCancle.setVisibility(View.GONE);
            holder.rectAgree.setVisibility(View.GONE);
        } else if (record.state.equals("3")){
            holder.tvLogistics.setVisibility(View.VISIBLE);
            holder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
            holder.tvLogistics.setText(record.state_msg);
            holder.rectCancle.setVisibility(View.GONE);
            holder.rectAgree.setVisibility(View.GONE);
        } else if (record.state.equals("4") || record.state.equals("5")){
            holder.tvLogistics.setVisibility(View.VISIBLE);
            holder.tvLogistics.setTextColor(Color.parseColor("#000000"));
            holder.tvLogistics.setText(record.state_msg);
            holder.rectCancle.setVisibility(View.GONE);
            holder.rectAgree.setVisibility(View.GONE);
        } else if (record.state.equals("6")){
            holder.tvLogistics.setVisibility(View.VISIBLE);
            holder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
            holder.tvLogistics.setText(record.state_msg);
            holder.rectCancle.setVisibility(View.VISIBLE);
            holder.rectCancle.setText("拒绝");
            holder.rectAgree.setVisibility(View.VISIBLE);
            holder.rectAgree.setText("同意");
        } else {
            holder.rectCancle.setVisibility(View.GONE);
            holder.rectAgree.setVisibility(View.GONE);
        }
        // Both listeners are set on every bind, even while the buttons are hidden. Each one
        // captures this bind's position and record, and the next bind replaces them.
        holder.rectCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                拒绝
                presenter.revokeRejection(position ,record.log_id);
            }
        });
        holder.rectAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                同意
                presenter.revokeConsent(position ,record.log_id);
            }
        });
        // Passes the whole record to the goods item view through setDatatwo.
        holder.orderOne.setDatatwo(record);
        holder.tvAddTime.setText(record.addtime);
        // listener is inherited and may be null, and then row taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(position,record,v);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    /**
     * Holds one row's views. The fields stay null if binding fails, because the constructor only
     * logs the exception.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.line_one)
        LineView lineOne;
        @BindView(R.id.order_one)
        OrderGoodsItemView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.line_two)
        LineView lineTwo;
        @BindView(R.id.rect_cancel)
        RectLineButton rectCancle;
        @BindView(R.id.rect_agree)
        RectLineButton rectAgree;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;

        VHolder(View view) {
            super(view);
            // A failed bind is printed and swallowed, so the holder is still created. A missing
            // view then shows up later as a NullPointerException in bindItem.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
