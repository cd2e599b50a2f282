/*
 * Shows a wall of trained answers. Each row carries a head view, the question text and, when the
 * model has answers, a comment view. bindHolder reads the TrainAnswers at the position from data,
 * hands the whole model to the head view and sets the question. It then decides whether the
 * comment view is shown and whether it must be filled again, using a view tag keyed by R.id.wall
 * to remember what it last showed. Row clicks go to the shared listener with the model.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.NormalHeadView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class WallAdapter extends BaseRecyclerAdapter {

    public WallAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wall, null);
        ItemViewHolder holder = new VHolder(view);
        return holder;
    }


    @Override
    public void bindHolder(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) itemViewHolder;
        TrainAnswers model = (TrainAnswers) data.get(position);
        holder.headLayout.setData(model);
        holder.tvContent.setText(model.question);

        // The tag holds the quiz id already bound, so comments are only set again for another quiz
        Object tag = holder.conditionComment.getTag(R.id.wall);
        // Comments are shown only when answer and its list are both non-null and the list has at
        // least one entry; an empty list counts as no answers.
        if (model.answer != null && model.answer.list != null && model.answer.list.size() > 0) {
            holder.conditionComment.setVisibility(View.VISIBLE);
            // Example: a holder last filled for quiz_id "7" and bound again to quiz "7" keeps its
            // comment view as is; bound to "9", it stores "9" and calls setData.
            if (tag == null || tag == "" || !(model.quiz_id.equals((String) tag))) {
                holder.conditionComment.setTag(R.id.wall, model.quiz_id);
                holder.conditionComment.setData(model, "");
            }

        } else {
            // The hidden branch clears the tag, so the comments are set once answers exist.
            holder.conditionComment.setTag(R.id.wall, null);
            holder.conditionComment.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, model, v);
            }
        });
    }


    /**
     * Extends ListViewHolder, yet createHolder stores it in an ItemViewHolder variable, so
     * ListViewHolder must be a subtype of ItemViewHolder.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.head_layout)
        NormalHeadView headLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionSound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.line)
        LineView line;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;

        VHolder(View view) {
            super(view);
            // A failure in ButterKnife.bind is printed rather than thrown, so the holder is still
            // created.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
