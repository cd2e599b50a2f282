/*
 * Shows a rotating ticker of course titles. An AdapterViewFlipper from widget_marke_msg_view
 * animates from row to row, bringing each one in from the bottom and sending it out at the top.
 * The inner adapter MBaseA produces the rows and holds the current list. setNotifyMsg passes a new
 * list to the adapter, which stores it and notifies the flipper. The viewHolder field belongs to
 * the outer view and is overwritten by every getView call, so it only means anything inside a
 * single call.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.tellelia.mvp.view.ParentView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class MarkeMsgView extends LinearLayout {
    private AdapterViewFlipper flipper;
    private ParentView view;
    private ViewHolder viewHolder = null;


    public MarkeMsgView(Context context) {
        this(context, null);
    }

    public MarkeMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkeMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_marke_msg_view, this);
        setOrientation(VERTICAL);
        flipper = (AdapterViewFlipper) findViewById(R.id.flipper);
        flipper.setInAnimation(context, R.animator.bottom_in);
        flipper.setOutAnimation(context, R.animator.top_out);
        flipper.setAdapter(mBaseA);

    }

    /**
     * Field initializers run before the constructor body that calls init, so mBaseA already exists
     * when init hands it to the flipper.
     */
    private MBaseA mBaseA = new MBaseA();

    public void setNotifyMsg(ArrayList<HealthCourses> list) {

        // The adapter keeps this exact list object rather than a copy. The list must not be null,
        // because getCount calls size() on it.
        mBaseA.setIndexMsg(list);
    }


    class ViewHolder {
        public TextView tvContent;
    }

    class MBaseA extends BaseAdapter {

        /**
         * The list starts empty, so getCount returns 0 and the flipper shows nothing until
         * setNotifyMsg is called.
         */
        private ArrayList<HealthCourses> oList = new ArrayList<>();

        @Override
        public int getCount() {
            return oList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the flipper has none to reuse. Its TextView is cached in
            // the row's tag, and AutoUtils.autoSize is applied once, when the row is created.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_flipper, null);
                viewHolder = new ViewHolder();
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.tvContent.setText("");
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // New rows and reused rows both get their text set here, so a recycled row never keeps
            // the title from its previous position.
            viewHolder.tvContent.setText(oList.get(position).title);
            return convertView;
        }

        /**
         * notifyDataSetChanged makes the flipper ask getCount and getView again, so the new titles
         * appear in the rotation.
         */
        public void setIndexMsg(ArrayList<HealthCourses> oList) {
            this.oList = oList;
            notifyDataSetChanged();
        }

    }
}
