/*
 * Lists the status history of an order, one row per StatusListBean with its time and message.
 * setStatusList stores a shallow copy and triggers a redraw, and getView reuses each row's holder
 * from its tag.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewDetails;

import java.util.ArrayList;

public class StatusAdapter extends BaseAdapter {
    private Context context;

    /**
     * Null until a non-null list is set; getCount reports zero meanwhile.
     */
    private ArrayList<NewDetails.StatusListBean> statusList;

    public StatusAdapter(Context context) {
        this.context = context;
    }

    public void setStatusList(ArrayList<NewDetails.StatusListBean> statusList) {
        if (statusList != null) {
            // Shallow copy, so later changes to the caller's list don't change the rows until it
            // is set again; a null argument is ignored.
            this.statusList = (ArrayList<NewDetails.StatusListBean>) statusList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (statusList == null) {
            return 0;
        }
        return statusList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item or id is exposed; rows are reached only by index inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listitem, viewGroup, false);
            view.setTag(new StatusHolder(view));
        }

        StatusHolder statusHolder = (StatusHolder) view.getTag();
        NewDetails.StatusListBean item = statusList.get(i);
        statusHolder.timeText.setText(item.time);
        statusHolder.msgText.setText(item.msg);

        // The layout's third text view is hidden on every bind, so no row shows it whatever the
        // layout's default is.
        statusHolder.hiddenView.setVisibility(View.GONE);

        return view;
    }

    public class StatusHolder {
        private TextView timeText;
        private TextView msgText;
        private TextView hiddenView;

        public StatusHolder(View view) {
            timeText = (TextView) view.findViewById(R.id.tv1);
            msgText = (TextView) view.findViewById(R.id.tv2);
            hiddenView = (TextView) view.findViewById(R.id.tv3);
        }
    }
}
