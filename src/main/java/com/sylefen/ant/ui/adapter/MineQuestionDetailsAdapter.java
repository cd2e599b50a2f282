/*
 * Shows the answers to a question as RecyclerView rows, each row a MyQuestionDetials taken from
 * the base adapter's data list. onCreateViewHolder and onBindViewHolder forward to createHolder
 * and bindHolder. bindHolder fills the avatar, name, level icon, time, answer text and images,
 * then decides whether the delete icon, the hot badge and the set-good text are shown. Rows whose
 * user_id matches the id read from preferences get the delete icon, which opens a
 * DeleteHintsDialog. Tapping set-good calls presenter.setHot2 with the answer id.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyQuestionDetials;
import com.sylefen.ant.ui.mvp.presenter.QuestionPresenter;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MineQuestionDetailsAdapter extends BaseRecyclerAdapter {

    /**
     * Receives setHot2 with the row's answer_id when the set-good text is tapped.
     */
    QuestionPresenter presenter;
    /**
     * Read once from the "user_id" preference in the constructor and compared with each row's
     * user_id. It is dereferenced on every bind, so a null value makes binding throw.
     */
    private final String currentUserId;

    public MineQuestionDetailsAdapter(Context context,QuestionPresenter presenter) {
        super(context);
        this.presenter=presenter;
        currentUserId = PreferenceUtil.getInstance().getString2("user_id");
    }




    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates item_mine_question_details, the layout whose ids the holder binds.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_question_details,null);
        return new MineQuestionDetailsAdapter.VHolder(view);
    }

    /**
     * Set on every bind from whether the first row in data is hot. While it is true, the grey
     * set-good branch further down does not run for any row.
     */
    boolean firstItemHot = false;

    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;

            // data must hold MyQuestionDetials at every bound position, otherwise this cast
            // throws.
            final MyQuestionDetials  detail = (MyQuestionDetials) data.get(position);
            ImageLoader2.loadAvatar(getContext(), detail.user_avatar,vHolder.image);
            vHolder.tvName.setText(detail.name);

            // The image strip is set GONE when there are no images, so a recycled row does not
            // keep another answer's pictures.
            if(detail.images.size()>0){
                vHolder.conditionImage.setVisibility(View.VISIBLE);
                vHolder.conditionImage.setImages(detail.images);
            }else{
                vHolder.conditionImage .setVisibility(View.GONE);
            }

            if (detail.user_level != null) {
                vHolder.itemLevel .setVisibility(View.VISIBLE);
                // user_level is a 1-based index into EmojiAndTierIcons.tierIcons: "1" picks element 0 and
                // "3" picks element 2. A value of "0" or a non-numeric string throws.
                vHolder.itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(detail.user_level) - 1]);
            } else {
                vHolder.itemLevel .setVisibility(View.GONE);
            }

            vHolder.tvTime.setText(detail.addtime );
            vHolder.tvDesc.setText(detail.answer);

            // This only shows the badge. Non-hot rows have it hidden in the second visibility pass
            // further down.
            if(detail.is_hot.equals("1")){
                vHolder.imageGood.setVisibility(View.VISIBLE);
            }


            // Only rows whose user_id equals currentUserId show the delete icon.
            if (currentUserId.equals(detail.user_id)) {
                vHolder.imageDelete.setVisibility(View.VISIBLE);
            }else{
                vHolder.imageDelete.setVisibility(View.GONE);
            }

            vHolder.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes "answer" and the row's answer_id to the dialog. The adapter itself
                    // does not remove the row.
                    new DeleteHintsDialog(context,"answer",detail.answer_id).show();
                }
            });
            // data.get(position) has already succeeded, so data is non-empty and index 0 exists.
            // Every row reads the same first-row value.
            firstItemHot = "1".equals(((MyQuestionDetials) data.get(0)).is_hot);
            // First pass. A hot row hides set-good, and a non-hot row shows it only when it
            // belongs to the current user. The pass after the listener can override this.
            if( "1".equals(detail.is_hot)) {
                vHolder.tvSetGood.setVisibility(View.GONE);
            }else {
                if(currentUserId.equals(detail.user_id))
                    vHolder.tvSetGood.setVisibility(View.VISIBLE);
                else
                    vHolder.tvSetGood.setVisibility(View.GONE);
            }
            vHolder.tvSetGood.setOnClickListener(v -> presenter.setHot2(detail.answer_id));
            // Final pass. A hot row shows the badge and hides set-good. When the first row is not
            // hot, every non-hot row shows set-good in #a9bcc7, whoever owns it. When the first
            // row is hot, a non-hot row keeps its first-pass set-good state and loses the badge.
            // Example: with data [hot, not-hot by another user], row 1 ends with neither view
            // shown. With [not-hot, not-hot], both rows show set-good.
            if( "1".equals(detail.is_hot)) {
                vHolder.tvSetGood.setVisibility(View.GONE);
                vHolder.imageGood.setVisibility(View.VISIBLE);
            }
            else if(!firstItemHot){
                vHolder.tvSetGood.setVisibility(View.VISIBLE);
                vHolder.tvSetGood.setTextColor(Color.parseColor("#a9bcc7"));
                vHolder.imageGood.setVisibility(View.GONE);
            }
            else {
                vHolder.imageGood.setVisibility(View.GONE);
            }
            // The bind-time position and the row model are captured here and handed to
            // onItemClickListener on tap.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, detail, v);
                }
            });

        }
    }

    /**
     * The cast assumes every holder came from createHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds one row's views, filled from the annotated ids by ButterKnife.bind.
     */
    static class VHolder extends ListViewHolder {

        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_level)
        ImageView itemLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.image_delete)
        ImageView imageDelete;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.image_good)
        ImageView imageGood;

        @BindView(R.id.condition_image)
        ConditionImageView  conditionImage;

        @BindView(R.id.tv_set_good)
        TextView   tvSetGood;

        /**
         * A binding failure is printed and swallowed, which leaves the fields null. The first bind
         * that touches one of them then throws NullPointerException.
         */
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
