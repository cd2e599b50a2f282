/*
 * Shows TrainAnswers entries from the base adapter's data as question rows with avatar, name, tier
 * badge, time, question text, source label and a block of answers. Binding caches state in view
 * tags: the avatar URL, plus the first answer's name and the bound entry. A recycled holder
 * therefore skips reloading or rebinding when nothing changed. addItem can insert at a pending
 * position instead of appending. The category given at construction is passed on to the comment
 * view.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class AnswersFragmentAdapter extends BaseRecyclerAdapter {

    /**
     * Passed unchanged to ConditionCommentView.setData on every comment rebind.
     */
    String category = "";

    public AnswersFragmentAdapter(Context context, String cate) {
        super(context);
        this.category = cate;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answers_fragment, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) viewHolder;
        TrainAnswers answers = (TrainAnswers) data.get(position);
        // The avatar URL last loaded is kept as a view tag, so a recycled holder reloads only when
        // the URL differs. An empty URL shows the error background instead and clears any earlier
        // image and its tag.
        Object obj = holder.imgAvatar.getTag(R.id.img_avatar);
        if (obj == null || obj == "") {
            if (TextUtils.isEmpty(answers.user_avatar)) {
                holder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
            } else {
                ImageLoader2.loadImage(getContext(), answers.user_avatar, holder.imgAvatar);
                holder.imgAvatar.setTag(R.id.img_avatar, answers.user_avatar);
            }
        } else {
            if (!((String) obj).equals(answers.user_avatar)) {
                if (TextUtils.isEmpty(answers.user_avatar)) {
                    holder.imgAvatar.setImageDrawable(null);
                    holder.imgAvatar.setTag(R.id.img_avatar, null);
                    holder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
                } else {
                    ImageLoader2.loadImage(getContext(), answers.user_avatar, holder.imgAvatar);
                    holder.imgAvatar.setTag(R.id.img_avatar, answers.user_avatar);
                }
            }
        }
        holder.tvName.setText(answers.name);
        if (answers.user_level != null) {
            holder.itemLevel.setVisibility(View.VISIBLE);
            // user_level is a 1-based tier number, so "3" selects tierIcons[2]. A non-numeric
            // value throws NumberFormatException, and 0 or a value above the array's length throws
            // ArrayIndexOutOfBoundsException.
            holder.itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(answers.user_level) - 1]);
        } else {
            holder.itemLevel.setVisibility(View.GONE);
        }

        holder.tvTime.setText(answers.addtime);
        holder.tvContent.setText(answers.question);
        // An empty or null cat_name falls back to a fixed source label; otherwise the category
        // name follows the same prefix.
        if (!TextUtils.isEmpty(answers.cat_name)) {
            holder.tvFrom.setText("来自" + answers.cat_name);
        } else {
            holder.tvFrom.setText("来自文章");
        }

        // The comment block keeps the first answer's name and the bound row as tags and calls
        // setData only when either changes, so recycled rows skip rebinding identical comments.
        Object tag = holder.conditionComment.getTag(R.id.image_tag_id);
        // First bind of this comment view: a null answer hides both the divider and the block. An
        // answer with an empty or null list shows the divider but leaves the block's visibility as
        // it was. Only the name tag is set here, not the entry tag.
        if (tag == null || tag == "") {
            if (answers.answer == null) {
                holder.line.setVisibility(View.GONE);
                holder.conditionComment.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
                if (answers.answer.list != null && answers.answer.list.size() > 0) {
                    holder.conditionComment.setVisibility(View.VISIBLE);
                    holder.conditionComment.setData(answers, category);
                    holder.conditionComment.setTag(R.id.image_tag_id, answers.answer.list.get(0).name);
                }
            }
        } else {
            String imageUrl = (String) tag;
            if (answers.answer != null && answers.answer.list != null && answers.answer.list.size() > 0) {
                holder.line.setVisibility(View.VISIBLE);
                holder.conditionComment.setVisibility(View.VISIBLE);
                // The entry tag is compared by reference. Trace: a fresh holder gets only the name
                // tag in the first branch. Binding the same entry again finds a null entry tag, so
                // it calls setData and sets both tags. A third bind of that same entry with an
                // unchanged first name skips setData.
                if (!answers.answer.list.get(0).name.equals(imageUrl)
                        || holder.conditionComment.getTag(R.id.condition_comment) != answers) {
                    holder.conditionComment.setData(answers, category);
                    holder.conditionComment.setTag(R.id.image_tag_id, answers.answer.list.get(0).name);
                    holder.conditionComment.setTag(R.id.condition_comment, answers);
                }
            } else {
                // With no answers the block is hidden but its tags stay, so a later row still
                // compares against them.
                holder.line.setVisibility(View.GONE);
                holder.conditionComment.setVisibility(View.GONE);
            }
        }

        // The handler captures this bind's position and entry; the listener is checked only when
        // tapped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, answers, v);
            }
        });

    }

    /**
     * -1 means no pending slot, and addItem appends through the base adapter. Any other value inserts
     * there once and then resets to -1.
     */
    int pendingInsertPosition = -1;

    @Override
    public void addItem(Object data1) {
        if (pendingInsertPosition == -1) {
            super.addItem(data1);
            return;
        }
        getData().add(pendingInsertPosition, data1);
        getAdapter().notifyItemInserted(pendingInsertPosition);
        // Rows after the insertion shift by one, while their click handlers captured their old
        // positions at bind time, so they are marked changed to be rebound.
        notifyItemRangeChanged(pendingInsertPosition, getItemCount());
        pendingInsertPosition = -1;
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_level)
        ImageView itemLevel;
        @BindView(R.id.image_bottom)
        ImageView imageBottom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.lintime)
        LinearLayout lintime;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionSound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.line)
        LineView line;

        VHolder(View itemView) {
            super(itemView);
            try {
                // Binding failures are printed and swallowed, so a missing view leaves its field
                // null and the later bind fails there instead.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
