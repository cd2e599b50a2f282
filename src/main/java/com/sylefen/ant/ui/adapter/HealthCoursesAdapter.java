/*
 * Adapter that lists HealthCourses records with an image, a title, a subtitle and a reader count.
 * onCreateViewHolder inflates the item layout into a VHolder, whose constructor binds the four
 * views. onBindViewHolder fills them from the record at the given position in the base class's
 * data list. A click on an item calls onItemClickListener, when set, with that position, the
 * record and the view.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class HealthCoursesAdapter extends BaseRecyclerAdapter {


    /**
     * Unlike the other adapters here, it is public and passes the caller's Context to the base
     * constructor instead of null.
     */
    public HealthCoursesAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_courses, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder _holder = (VHolder) holder;
            // Every data element must be a HealthCourses, or this cast throws.
            final HealthCourses _data = (HealthCourses) data.get(position);
            ImageLoader2.loadImage(getContext(), _data.image, _holder.img, false);
            _holder.tvTitle.setText(_data.title);
            _holder.tvDesc.setText(_data.subtitle);
            // The reader count is appended to a fixed label and two spaces, building one string.
            _holder.tvPageView.setText("阅读  "+_data.reader);

            _holder.itemView.setOnClickListener((view) -> {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position, _data, view);
                }
            });
        }
    }



    //VHolder
    static class VHolder extends ListViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_page_view)
        TextView tvPageView;

        VHolder(View view) {
            super(view);
            try {
                // A failed bind is printed and rethrown, so the real error surfaces here.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalStateException("Failed to bind health course item views", e);
            }
        }
    }


}
