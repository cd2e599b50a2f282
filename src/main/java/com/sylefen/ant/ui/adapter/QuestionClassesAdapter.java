/*
 * Shows question categories as rows with an image and a title, reusing the item_answer layout but
 * binding only two of its views. RecyclerView's callbacks forward to createItemViewHolder and
 * bindItemViewHolder, which read an AnswerComment from the base class's data list. Tapping the
 * image opens QuestionAndAnswerContentActivity with the category's cat_id. Taps elsewhere on the
 * row go to the shared item listener.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class QuestionClassesAdapter extends BaseRecyclerAdapter
{

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        // The context comes from parent because the only constructor here passes null to the base
        // class instead of a Context.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, null);
        return new VHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, final int positon)
    {
        if (holder == null) { return; }

        VHolder vHolder = (VHolder) holder;
        final AnswerComment model = (AnswerComment) this.data.get(positon);

        // open the category's question list
        vHolder.recyclerAnswer.setOnClickListener((View v) -> ActivityUtils.startActivity(getContext(),
                QuestionAndAnswerContentActivity.class,
                new BundleBuilder().putString("cat_id", model.cat_id).getBundle()));
        // Image loading likewise uses the row view's own context.
        ImageLoader2.loadImage(vHolder.itemView.getContext(), model.image, vHolder.recyclerAnswer, true);
        vHolder.tvTitle.setText(model.name);

        // The image view has its own listener, so this one receives only taps outside the image.
        vHolder.itemView.setOnClickListener((View v) -> {
            if (null != listener)
                listener.onItemClick(positon, model, v);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        this.bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return this.createItemViewHolder(parent, viewType);
    }

    /**
     * Being protected, this constructor is reachable only from subclasses or this package, and it
     * supplies no Context to the base.
     */
    protected QuestionClassesAdapter()
    {
        super(null);
    }

    static class VHolder extends ListViewHolder
    {

        @BindView(R.id.recycler_answer)
        ImageView recyclerAnswer;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        VHolder(View itemView)
        {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) { e.printStackTrace(); }
        }
    }
}
