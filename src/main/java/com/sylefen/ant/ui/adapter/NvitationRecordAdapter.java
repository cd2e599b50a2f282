/*
 * Shows one row per ShareUrListlInfo.ListsBean in data, with an open count, an apply count and a
 * clock time. RecyclerView's create and bind calls are forwarded to createHolder and bindHolder.
 * bindHolder turns each item's Second value into a time of day through formatFutureTime.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ShareUrListlInfo;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NvitationRecordAdapter extends BaseRecyclerAdapter{
    public NvitationRecordAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_nvitation_record,null);

        return new VHolder(view);
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        if(holder==null)return;

        VHolder hd = (VHolder) holder;
        ShareUrListlInfo.ListsBean listsBean = (ShareUrListlInfo.ListsBean) data.get(position);
        // When Second is 0 the counts and time are left blank.
        if (listsBean.Second!=0){
            hd.tvopen.setText("打开 "+listsBean.OpenCount);
            hd.tvapply.setText("申请 "+listsBean.ApplyCount);


            // The time is the current time plus Second seconds. The same row therefore shows a
            // different time each time it is bound.
            hd.tvtime.setText(""+formatFutureTime(listsBean.Second));

        } else {
            hd.tvopen.setText("");
            hd.tvapply.setText("");
            // All three texts are cleared, so a recycled row does not keep the counts of an
            // earlier item.
            hd.tvtime.setText("");
        }
        hd.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, listsBean, v);
            }
        });
    }
    /**
     * Adds second to the current time and formats it as a 24-hour HH:mm:ss in the default time
     * zone, dropping the date. Example: at 23:59:00 with second 120 the result is "00:01:00". A
     * negative second gives an earlier time.
     */
    public String formatFutureTime(int second) {
        SimpleDateFormat dft = new SimpleDateFormat("HH:mm:ss");
        Date nowDate = new Date();                                          //当前系统时间
        Calendar futureDate = Calendar.getInstance();
        futureDate.setTime(nowDate);
        futureDate.add(Calendar.SECOND, second);                       //当前时间加上second
        String shi= String.valueOf(dft.format(futureDate.getTime()));
        Log.e("-dev-","shi="+shi);
        return shi;
    }



    /**
     * Fields are filled by NvitationRecordAdapter$VHolder_ViewBinding through ButterKnife.bind. A
     * failing bind is printed and leaves any unset fields null.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_open)
        TextView tvopen;
        @BindView(R.id.tv_apply)
        TextView tvapply;
        @BindView(R.id.tv_time)
        TextView tvtime;
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come from createHolder, which returns a VHolder, so the casts here and in
        // bindHolder succeed.
        bindHolder((ItemViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
