/*
 * Shows question categories as rows with an image, a title, a subtitle and a colour swatch.
 * RecyclerView's callbacks pass through to createItemViewHolder and bindItemViewHolder. Binding
 * reads an AnswerComment from the base class's data list and fills the VHolder that ButterKnife
 * populated. A tap on the row's inner linear layout opens QuestionAndAnswerContentActivity with
 * the category's cat_id. The shared item listener, if set, gets taps on the rest of the row.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.QuestionAndAnswerContentActivity;
import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;

public class QuestionAndAnswerAdapter extends BaseRecyclerAdapter {
    public QuestionAndAnswerAdapter(Context context) {
        super(context);

    }

    @Override
    public ArrayList getDataList() {
        return super.getDataList();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_answer, null);
        return new VHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, final int positon) {
        if (holder == null) {
            return;
        }

        VHolder vHolder = (VHolder) holder;
        final AnswerComment model = (AnswerComment) this.data.get(positon);

        // open the category's question list
        vHolder.linearLayout.setOnClickListener((View v) -> ActivityUtils.startActivity(getContext(),
                QuestionAndAnswerContentActivity.class,
                new BundleBuilder().putString("cat_id", model.cat_id).getBundle()));


        ImageLoader2.loadImage(getContext(), model.image, vHolder.recyclerAnswer, true);
        vHolder.tvTitle.setText(model.name);
        vHolder.tvSubTitle.setText(model.subtitle);

        // bg_color must be a string that Color.parseColor accepts, such as "#RRGGBB" or a colour
        // name like "red". Otherwise parseColor throws IllegalArgumentException and the row is
        // left unfinished.
        vHolder.rectColor.setBackgroundColor(Color.parseColor(model.bg_color));

        // linearLayout has its own click listener, so taps inside it are consumed there; this
        // listener receives only taps outside that area.
        vHolder.itemView.setOnClickListener((View v) -> {
            if (null != listener)
                listener.onItemClick(positon, model, v);
        });
    }

    static class VHolder extends ListViewHolder {

        @BindView(R.id.rect_color)
        RectButton rectColor;
        @BindView(R.id.recycler_answer)
        ImageView recyclerAnswer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.linear)
        BaseLinearLayout linearLayout;


        VHolder(View itemView) {
            super(itemView);
            try {
                // ButterKnife.bind finds QuestionAndAnswerAdapter$VHolder_ViewBinding from this
                // class's name and runs it. An exception from it is printed, not rethrown, so
                // construction still completes, leaving the fields unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }
}
