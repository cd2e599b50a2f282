/*
 * Rows are inflated once into a VHolder, and each bind fills avatar, name, question, time and
 * answer count from the MyQuestionContent at that position in the inherited data list. The avatar
 * goes through ImageLoader2 as a circular image. A click handler hands the position and question
 * to the item listener, which is checked only when the tap happens.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyQuestionContent;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * The questions of the Q&A list: asker's avatar and name, the question, its time and number of
 * answers; a tap goes to the item listener, which opens the question.
 */
public class MyQuestionAndAnswerAdapter extends BaseRecyclerAdapter {

    public MyQuestionAndAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_my_question_and_answer, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        // The list must hold only MyQuestionContent objects; any other type throws
        // ClassCastException at this cast.
        MyQuestionContent question = (MyQuestionContent) data.get(position);
        // Requesting the avatar on every bind means a recycled row shows the current asker's
        // image.
        ImageLoader2.loadCircleAvatar(context, question.user_avatar, holder.imgAvatar);
        holder.tvName.setText(question.name);
        holder.tvQuestion.setText(question.question);
        holder.tvTime.setText(question.addtime);
        holder.tvAnswerNum.setText(question.answer_num);
        // Rebinding replaces this handler, so the position and question it reports always match
        // the row's content.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, question, v);
            }
        });
    }

    /**
     * Looks up the five views once when the row is created.
     */
    static class VHolder extends ListViewHolder {
        CircleImageView imgAvatar;
        TextView tvName;
        TextView tvQuestion;
        TextView tvTime;
        TextView tvAnswerNum;

        VHolder(View view) {
            super(view);
            imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAnswerNum = (TextView) view.findViewById(R.id.tv_answer_num);
        }
    }
}
