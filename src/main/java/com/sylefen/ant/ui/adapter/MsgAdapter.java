/*
 * Lists Msg items in a RecyclerView whose rows swipe open to reveal a delete action.
 * onCreateViewHolder inflates a VHolder, and onBindViewHolder hands it to bindItem. bindItem fills
 * the title, content, date, type icon and unread marker from the Msg at that position and
 * registers the row with the inherited swipeHelper. Tapping the body marks the message read and
 * opens the detail screen for a result. Tapping delete closes the swipe, removes the row locally
 * and then asks the MsgPresenter to delete the message by id.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MsgActivity;
import com.sylefen.ant.ui.activity.MsgConentActivity;
import com.sylefen.ant.ui.mvp.model.Msg;
import com.sylefen.ant.ui.mvp.presenter.MsgPresenter;
import com.tellelia.ui.adapter.SwipeRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * description: 消息Adapter
 */

public class MsgAdapter extends SwipeRecyclerAdapter {

    /**
     * Kept separately so bindItem can cast it to MsgActivity when it opens the detail screen. It
     * must be a MsgActivity, or that tap throws ClassCastException.
     */
    private Context context;
    private MsgPresenter presenter;

    public MsgAdapter(Context context, MsgPresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getSwipeViewId(int position) {
        // Every row uses the same SwipeLayout id, so the position argument is ignored.
        return R.id.swipe;
    }

    public VHolder inflateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.person_message_listitem, null);
        return new VHolder(inflate);
    }

    @Override
    public void onDataChanged(int position, Object model) {
    }

    public void bindItem(VHolder holder, int position) {
        if (holder == null) return;
        Msg msg = (Msg) data.get(position);

        // Ties this row's swipe layout to its position in the inherited swipeHelper.
        swipeHelper.bindSwipeItem(holder.itemView, position);
        holder._TvTitle.setText(msg.getTypeName());
        holder._TvContent.setText(msg.msg_title);
        holder._TvDate.setText(msg.msg_time);
        holder._ImgIcon.setImageResource(msg.getTypeIconResId());
        // An is_read of 1 hides the unread marker, and any other value, such as 0, shows it.
        holder._ImgIsReaded.setVisibility(msg.is_read==1?View.GONE:View.VISIBLE);

        //点击跳转到详情界面
        holder._LayBody.setOnClickListener(v -> {
            // The flag changes in the local model first, so the rebind from notifyItemChanged
            // already hides the unread marker. 1008 is the request code for the detail result.
            msg.is_read = 1;
            notifyItemChanged(position);
            ActivityUtils.startActivityForResult(
                    (MsgActivity) context, MsgConentActivity.class,
                    new BundleBuilder().
                            putString("msg_id", msg.msg_id).getBundle(), 1008);
        });

        //删除消息
        holder._TvDel.setOnClickListener(v -> {
            // Closes this row's swipe, removes the row from the list and closes every other open
            // row. Only then does it ask the presenter to delete the message by the id captured at
            // bind time.
            swipeHelper.closeItem(holder._Swipe);
            removeItem(position);
            swipeHelper.closeAll();
            presenter.deleteMsgs(msg.msg_id);
        });

        holder.itemView.setOnClickListener(v -> {
            // Row taps reach the inherited listener only when one is set.
            if (listener != null)
                listener.onItemClick(position, msg, v);
        });
    }

    @Override
    public void onItemRemoved(int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img_icon)
        ImageView _ImgIcon;
        @BindView(R.id.img_isReaded)
        ImageView _ImgIsReaded;
        @BindView(R.id.lay_icon)
        FrameLayout _LayIcon;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.tv_content)
        TextView _TvContent;
        @BindView(R.id.tv_date)
        TextView _TvDate;
        @BindView(R.id.tv_del)
        TextView _TvDel;
        @BindView(R.id.lay_body)
        RelativeLayout _LayBody;
        @BindView(R.id.swipe)
        SwipeLayout _Swipe;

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
