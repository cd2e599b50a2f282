/*
 * Shows a vertically flipping ticker of health course titles. init wires the AdapterViewFlipper to
 * the inner MBaseA adapter, and setNotifyMsg hands a new list to that adapter, which notifies the
 * flipper to redraw. Each flipped item is a TextView from item_flipper that opens
 * ArticleDetailActivity for its course when tapped. The bottom_in and top_out animators set the
 * direction items move as they change.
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
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class IndexMsgView extends LinearLayout {
    private ParentView parentView;
    private AdapterViewFlipper flipper;
    /**
     * Shared holder that getView overwrites on every call, so it refers to the view being bound
     * only during that call.
     */
    private ViewHolder viewHolder = null;
    private MBaseA mBaseA = new MBaseA();

    public IndexMsgView(Context context) {
        this(context, null);
    }

    public IndexMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            parentView = (ParentView) context;
        }
        inflate(context, R.layout.widget_index_msg_view, this);
        setOrientation(VERTICAL);
        flipper = (AdapterViewFlipper) findViewById(R.id.flipper);
        flipper.setInAnimation(context, R.animator.bottom_in);
        flipper.setOutAnimation(context, R.animator.top_out);
        flipper.setAdapter(mBaseA);
    }

    public void setNotifyMsg(ArrayList<HealthCourses> healthCourses) {
        mBaseA.setIndexMsg(healthCourses);
    }

    // Adapter feeding the flipper with one title per item
    class MBaseA extends BaseAdapter {
        /**
         * Starts as an empty list, so getCount returns 0 and the flipper shows nothing before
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

        /**
         * Inflates item_flipper only when no recycled view is passed in and stores the new holder
         * in the view's tag. Recycled views take their holder back from that tag.
         * AutoUtils.autoSize runs once for each newly inflated view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper, null);
                viewHolder = new ViewHolder();
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.tvContent.setText("");
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvContent.setText(oList.get(position).title);
            // The listener captures the position and reads oList when clicked, so it follows
            // whichever list setIndexMsg installed last; the "1" passed under msgTitle is fixed.
            viewHolder.tvContent.setOnClickListener(view -> {
                ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                        new BundleBuilder()
                                .putString("article_id", oList.get(position).article_id)
                                .putString("msgTitle", "1")
                                .getBundle());
            });
            return convertView;
        }

        /**
         * Stores the caller's list reference and then notifies the flipper, so getCount and
         * getView read the new items.
         */
        public void setIndexMsg(ArrayList<HealthCourses> healthCourses) {
            this.oList = healthCourses;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        public TextView tvContent;
    }
}
