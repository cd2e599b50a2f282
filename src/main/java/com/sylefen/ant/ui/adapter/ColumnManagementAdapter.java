/*
 * Shows ColumnManagement items in a recycler, one row each, and wires each row's edit, delete,
 * show/hide and click actions. onCreateViewHolder inflates the row layout and wraps it in VHolder,
 * whose views ButterKnife fills. onBindViewHolder copies the item's fields into those views and
 * sets listeners that capture the item and its bound position. The presenter given to the
 * constructor receives visibility changes and is passed to the delete dialog. columnId is set only
 * as a side effect of binding position 0.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.AddColumnActivity;
import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.sylefen.ant.ui.mvp.presenter.ColumnPresenter;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class ColumnManagementAdapter extends BaseRecyclerAdapter {
    /**
     * Presenter shared by every row, used for show/hide requests and handed to the delete
     * confirmation dialog.
     */
    ColumnPresenter presenter;

    public ColumnManagementAdapter(Context context, ColumnPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied as
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_management, null);
        return new VHolder(view);
    }

    static class VHolder  extends ListViewHolder
    {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_sheles)
        TextView tvsheles;
        @BindView(R.id.textview_isread)
        TextView textviewisread;

        VHolder(View itemView) {
            super(itemView);
            try {
                // A binding error is printed, not thrown, which leaves the annotated fields unset
                // for the bind step.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Column id taken from the first bound item.
    private String columnId;
    /**
     * Returns null until the row at position 0 has been bound; each later bind of position 0
     * overwrites it.
     */
    public String getColumnId() {
        return columnId;
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder  = (VHolder) holder;
        ColumnManagement s = (ColumnManagement) data.get(position);
        if (position == 0) columnId = s.column_id;
        vHolder.tvTitle.setText(s.title);
        // TextUtils.isEmpty counts null as empty, so a missing reader count shows "0".
        if (TextUtils.isEmpty(s.reader)) {
            vHolder.tvReadNum.setText("0");
        } else {
            vHolder.tvReadNum.setText(s.reader);
        }
        if (TextUtils.isEmpty(s.likes)) {
            vHolder.tvLikeNum.setText("0");
        } else {
            vHolder.tvLikeNum.setText(s.likes + "");
        }
        // status and is_read must not be null, since equals is called on them; status "1" gives
        // the shown label, any other value the hidden one.
        if (s.status.equals("1")) {
            vHolder.tvsheles.setText("已显示");
        } else {
            vHolder.tvsheles.setText("已隐藏");
        }
        // Any is_read other than "1" uses GONE, so the badge takes no space in the row.
        if (s.is_read.equals("1")){
            vHolder.textviewisread.setVisibility(View.VISIBLE);
        }else {
            vHolder.textviewisread.setVisibility(View.GONE);
        }
        // The edit screen receives type "-1", the position captured at bind time and the item
        // itself as a Serializable.
        vHolder.tvEdit.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), AddColumnActivity.class, new BundleBuilder().putString("type","-1").putInt("position",position).putSerializable("item",s).getBundle());
        });
        vHolder.tvDelete.setOnClickListener(v -> {
            Log.e("dasham", "setOnClickListener:" + position);
            // Items without a lesson_id are removed by posting event 2038 with the position on
            // RxBus, leaving the removal to its subscriber; items with one go through
            // DeleteHintsDialog and the presenter.
            if (TextUtils.isEmpty(s.lesson_id)) {
                Log.e("dasham", position + "");
                RxBus.getInstance().post(new EventMessage(2038, position));
            } else {
                new DeleteHintsDialog(getContext(), "dynacolumn", s.lesson_id, position, presenter).show();
            }
        });
        // Without an image URL the ImageView gets an error drawable as its background instead of a
        // loaded picture.
        if (!TextUtils.isEmpty(s.image)) {
            ImageLoader2.loadImage(getContext(), s.image, vHolder.imgBg, false);
        } else {
            vHolder.imgBg.setBackgroundResource(R.drawable.bg_need_error);
        }
        // Row clicks pass the bound position and the item to the shared listener, if one is set.
        vHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, s, v);
            }
        });
        // The label and s.status change at once, without waiting for the presenter's request to
        // finish. Because s is the data element, a later rebind keeps the new state. Any status
        // other than "0" is treated as shown.
        vHolder.tvsheles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter receives the new status value: "1" to show the lesson, "0" to hide
                // it.
                if (s.status.equals("0")) {//隐藏  改为显示
                    presenter.setLessonClosed(s.lesson_id, "1");
                    vHolder.tvsheles.setText("已显示");
                    s.status = "1";
                } else {//显示 改为隐藏
                    presenter.setLessonClosed(s.lesson_id, "0");
                    vHolder.tvsheles.setText("已隐藏");
                    s.status = "0";
                }
            }
        });
    }



}
