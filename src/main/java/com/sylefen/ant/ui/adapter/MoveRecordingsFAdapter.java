/*
 * Shows MoveRecordingsF records in a RecyclerView, choosing each row's status text and action
 * button from the record's state string. onCreateViewHolder and onBindViewHolder forward to
 * createHolder and bindHolder. The action button's click handler checks the same state again.
 * State "6" calls presenter.revokeCancel with the row position and log_id, while states "3" and
 * "5" open a CancelReasonDialog for that position and log_id. The goods area is drawn by
 * OrderGoodsItemView.setDatato from the whole record.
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
import com.sylefen.ant.ui.mvp.presenter.RevokeRecordPresenter;
import com.sylefen.ant.ui.widget.OrderGoodsItemView;
import com.sylefen.ant.ui.widget.dialog.CancelReasonDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.RectLineButton;

public class MoveRecordingsFAdapter extends BaseRecyclerAdapter {

    /**
     * Receives revokeCancel when the action button is tapped on a state "6" row.
     */
    RevokeRecordPresenter presenter;

    public MoveRecordingsFAdapter(Context context,RevokeRecordPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_recordings_f,null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;

            final MoveRecordingsF  moveRecordingsF = (MoveRecordingsF) data.get(position);
            // Puts a fixed label in front of to_user_name.
            vHolder.tvName.setText("发出："+moveRecordingsF.to_user_name);

            // state is compared by calling equals on it, so a null state throws here. Any value
            // other than "1" through "6" falls to the final branch, which hides the status text
            // and both buttons.
            if (moveRecordingsF.state.equals("1") || moveRecordingsF.state.equals("2")) {
                vHolder.tvLogistics .setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setVisibility(View.GONE);
                vHolder.rectAgree .setVisibility(View.GONE);
            } else if (moveRecordingsF.state.equals("3")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(moveRecordingsF.state_msg);
                // In states "3" and "5", the action button appears only when yichang_rescind is
                // "1". Its label is shengyu_time followed by the but_before and undo strings with
                // no separator. For example, a shengyu_time of "2" gives "2" directly followed by
                // those two strings. A null yichang_rescind throws.
                if (moveRecordingsF.yichang_rescind.equals("1"))
                { vHolder.rectAgree.setVisibility(View.VISIBLE);
                    vHolder.rectAgree.setText(moveRecordingsF.shengyu_time+getContext().getString(R.string.but_before)+ getContext().getString(R.string.undo));

                } else {
                    vHolder.rectAgree.setVisibility(View.GONE);
                }

            } else if (moveRecordingsF.state.equals("4")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#000000"));
                vHolder.tvLogistics.setText(moveRecordingsF.state_msg);
                vHolder.rectAgree.setVisibility(View.GONE);
            } else if (moveRecordingsF.state.equals("5")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#000000"));
                vHolder.tvLogistics.setText(moveRecordingsF.state_msg);

                if (moveRecordingsF.yichang_rescind.equals("1")) {
                    vHolder.rectAgree.setVisibility(View.VISIBLE);
                    vHolder.rectAgree.setText(moveRecordingsF.shengyu_time+getContext().getString(R.string.but_before)+ getContext().getString(R.string.undo));
                } else {
                    vHolder.rectAgree.setVisibility(View.GONE);
                }

            } else if (moveRecordingsF.state.equals("6")) {
                // State "6" always shows the button with a fixed label. Its tap goes to the
                // presenter instead of opening the dialog.
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(moveRecordingsF.state_msg);
                vHolder.rectAgree.setVisibility(View.VISIBLE);
                vHolder.rectAgree.setText("取消");
            } else {
                // The final branch hides rectCancle, the only place in this bind that sets its
                // visibility.
                vHolder.tvLogistics.setVisibility(View.GONE);
                vHolder.rectCancle .setVisibility(View.GONE);
                vHolder.rectAgree .setVisibility(View.GONE);

            }


            // A new listener is set on every bind, replacing the one left on a recycled holder. It
            // checks the state of the record captured here at tap time, and a tap in any other
            // state does nothing.
            vHolder.rectAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (moveRecordingsF.state.equals("6")) {
                        // The bind-time position is passed together with log_id.
                        presenter.revokeCancel(position, moveRecordingsF.log_id);
                    } else if (moveRecordingsF.state.equals("3")) {
                        // States "3" and "5" open the same dialog, built from the bind-time
                        // position and log_id.
                        CancelReasonDialog dialog = new CancelReasonDialog(getContext(), position, moveRecordingsF.log_id);
                        dialog.show();
                    } else if (moveRecordingsF.state.equals("5")) {
                        CancelReasonDialog dialog = new CancelReasonDialog(getContext(), position, moveRecordingsF.log_id);
                        dialog.show();
                    }
                }
            });

            // Hands the whole record to the goods view, which draws its own content.
            vHolder.orderOne.setDatato(moveRecordingsF);
            vHolder.tvAddTime.setText(moveRecordingsF.addtime);

            // The bind-time position and record go to onItemClickListener, which is read at tap
            // time and may be null.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, moveRecordingsF, v);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds one row's ten views, bound from item_move_recordings_f by ButterKnife.bind. A binding
     * failure is printed and leaves the fields null.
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
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
