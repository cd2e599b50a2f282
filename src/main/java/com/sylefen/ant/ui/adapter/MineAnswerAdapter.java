/*
 * Fills the rows of the user's answers from the base adapter's data list, one MineAnswer per
 * position. onCreateViewHolder inflates the row and VHolder binds its views, then onBindViewHolder
 * writes the person data, the question text and any images into them. Tapping the view returned by
 * getIamgeView stores the row's position in clickedPosition and shows a DeleteHintsDialog for that
 * answer_id. A tap on the rest of the row goes to the base class's onItemClickListener when one is
 * set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineAnswer;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.QuestionPersonContentView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * Func:<我的回答>
 */

public class MineAnswerAdapter extends BaseRecyclerAdapter {

    public MineAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflated root gets no layout params from a parent, so layout_
        // attributes on the root of item_mine_answer are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_answer, null);
        return new VHolder(itemView);
    }

    /**
     * Written only by the image click handler below, which stores the bind-time position of the
     * tapped row. It stays 0 until the first tap and is public, so code that holds the adapter can
     * read it.
     */
    public int clickedPosition;

    @Override
    public void onBindViewHolder(ItemViewHolder vh, final int position) {

        if (vh != null) {

            final VHolder holder = (VHolder) vh;
            // Each element of data must be a MineAnswer, or this cast throws ClassCastException.
            final MineAnswer answer = (MineAnswer) data.get(position);

            holder.qaPersion.setPersonData(answer);
            holder.qaPersion.getIamgeView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickedPosition = position;
                    DeleteHintsDialog deleteHintsDialog = new DeleteHintsDialog(context, "answer2", answer.answer_id);
                    deleteHintsDialog.show();
                }
            });
            // TextUtils.isEmpty treats null like an empty string, so a missing question shows as
            // blank text.
            holder.tvAnswerWen.setText(TextUtils.isEmpty(answer.question) ? "" : ("" +
                    answer.question));


            // images must not be null. An empty list sets the image view to GONE so it takes no
            // space, while a list of two images is shown and passed on to setImages.
            if (answer.images.size() > 0) {
                holder.conditionImage.setVisibility(View.VISIBLE);
                holder.conditionImage.setImages(answer.images);
            } else {
                holder.conditionImage.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener((View view) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, answer, view);
            });

        }
    }

    static class VHolder extends ListViewHolder {

        @BindView(R.id.qa_persion)
        QuestionPersonContentView qaPersion;

        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.tv_answer_wen)
        TextView tvAnswerWen;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
