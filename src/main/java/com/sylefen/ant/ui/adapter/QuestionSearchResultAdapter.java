/*
 * Shows question search results as rows with the asker's avatar, name, tier icon, time, question
 * text, category tag, images and an answer label. Taps go to the question detail screen, a delete
 * dialog or the item listener. The base adapter holds the data list and the listener, and
 * onCreateViewHolder and onBindViewHolder only hand off to buildViewHolder and bindViewHolder. The
 * logged-in user id is read once in the constructor and decides on each bind whether the delete
 * icon shows.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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
import com.sylefen.ant.ui.activity.MyQuestionDetialsActivity;
import com.sylefen.ant.ui.mvp.model.MyQuestionContent;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

//问题搜索结果

public class QuestionSearchResultAdapter extends BaseRecyclerAdapter {

    /**
     * Read once, so a change of stored user after construction is not picked up by this adapter.
     */
    private final String userId;

    public QuestionSearchResultAdapter(Context context) {
        super(context);
        PreferenceUtil.getInstance();
        userId = PreferenceUtil.getString2("user_id");
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView gives the row its layout params when it
        // attaches it.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_question_search_result, null);
        return new VHolder(layout);
    }

    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        if (holder == null)
            return;
        final VHolder vHolder = (VHolder) holder;
        // Items in data must be MyQuestionContent; any other type fails this cast.
        final MyQuestionContent content = (MyQuestionContent) data.get(position);

        ImageLoader2.loadImage(getContext(), content.user_avatar, vHolder.circleAvator);

        vHolder.tvName.setText(content.name);
        if (content.user_level != null) {
            vHolder.itemLevel.setVisibility(View.VISIBLE);
            // user_level is a numeric string counted from 1, so "3" shows tierIcons[2]. A value
            // that is not a number, or is outside 1 to the table length, throws here.
            vHolder.itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(content.user_level) - 1]);
        } else {
            vHolder.itemLevel.setVisibility(View.GONE);
        }
        vHolder.tvTime.setText(content.addtime);
        vHolder.answerWenTv.setText(content.question);

        // The category name is wrapped in hashes, so cat_name "abc" shows "#abc#".
        vHolder.tvFrom.setText("#" + content.cat_name + "#");

        // Only rows posted by the logged-in user get the delete icon.
        if (userId.equals(content.user_id)) {
            vHolder.imageDelete.setVisibility(View.VISIBLE);
        } else {
            vHolder.imageDelete.setVisibility(View.GONE);
        }

        // images must not be null; an empty data hides the image grid.
        if (content.images.size() > 0) {
            vHolder.conditionImage.setVisibility(View.VISIBLE);
            vHolder.conditionImage.setImages(content.images);
        } else {
            vHolder.conditionImage.setVisibility(View.GONE);
        }

        // A non-empty answer switches the label to the answer count taken from num; otherwise the
        // label invites the user to answer.
        if (!TextUtils.isEmpty(content.answer)) {
            vHolder.tvWill.setText("共" + content.num + "条回答 >");
        } else {
            vHolder.tvWill.setText("我要回答 >");
        }
        vHolder.tvWill.setTextColor(Color.parseColor("#3ca5ff"));

        // Taps on relative open the detail screen with this row's quiz_id and type "listitem".
        // Setting a listener makes relative clickable, so it takes those taps and the itemView
        // listener below only gets taps outside it.
        vHolder.relative.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MyQuestionDetialsActivity.class,
                new BundleBuilder().putString("quiz_id", content.quiz_id).putString("type", "listitem").getBundle()));

        vHolder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 删除按钮
                // The dialog gets the "myquest" tag and the quiz_id; this adapter does not remove
                // the row itself.
                DeleteHintsDialog deleteHintsdialog = new DeleteHintsDialog(context, "myquest", content.quiz_id);
                deleteHintsdialog.show();
            }
        });

        vHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // position is the one captured at this bind, not looked up again at click time.
                onItemClickListener.onItemClick(position, content, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }


    /**
     * 每个item
     */
    static
    class VHolder extends ListViewHolder {
        @BindView(R.id.circle_avator)
        CircleImageView circleAvator;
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
        @BindView(R.id.answer_wen_tv)
        TextView answerWenTv;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_will)
        TextView tvWill;
        @BindView(R.id.relative)
        LinearLayout relative;

        /**
         * A binding failure is only printed. The holder is still built, and any field left unbound
         * stays null for bindViewHolder.
         */
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
