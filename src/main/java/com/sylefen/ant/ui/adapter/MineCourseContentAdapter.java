/*
 * Recycler adapter for course-content rows. onCreateViewHolder inflates the row layout into a
 * VHolder whose views ButterKnife binds, and onBindViewHolder pairs the holder at a position with
 * the MineCourseContent from the inherited data list. Binding only wires a click that forwards
 * position, item and view to the inherited onItemClickListener; none of the bound views gets text
 * or content here.
 */
package com.sylefen.ant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineCourseContent;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MineCourseContentAdapter extends BaseRecyclerAdapter {


    /**
     * Protected, so only this package or subclasses can create it; it hands null to the superclass
     * constructor.
     */
    protected MineCourseContentAdapter() {
        super(null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_course_content_normal, null);
        return new VHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            final MineCourseContent content = (MineCourseContent) data.get(position);
            // The listener is checked at click time rather than bind time, so a listener set after
            // binding still receives clicks; position and content are the values captured when the
            // row was bound.
            holder.itemView.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, content, v);
                }
            });
        }
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_time)
        TextView _TvTime;
        @BindView(R.id.tv_name)
        TextView _TvName;
        @BindView(R.id.wv)
        WebView _Wv;
        @BindView(R.id.tv_team)
        TextView _TvTeam;
        @BindView(R.id.tv_desc)
        TextView _TvDesc;
        @BindView(R.id.course_sound)
        LinearLayout _CourseSound;
        @BindView(R.id.iv_play)
        ImageView _IvPlay;

        VHolder(View view) {
            super(view);
            try {
                // A binding failure is only printed, so the holder is still returned, with any
                // field that was not bound left null.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
