/*
 * Binds a question's answers into rows that show avatar, name, tier icon, time, text and images.
 * Rows also carry controls to delete an own answer or mark one as the best. Which controls each
 * row shows depends on three things: a display mode set by the three setMode methods, the first
 * row's hot flag, and the current user id read once at construction. Taps hand off to a delete
 * dialog or to the presenter's setHot4 call.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.presenter.QuestionDetailsPresenter;
import com.sylefen.ant.ui.mvp.model.MyQuestionDetials;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

public class MyQuestionDetialsAdapter extends BaseRecyclerAdapter {
    private String mode="0";//0普通模别  1加精 2锁定
    /**
     * Copied from the is_hot of the item at position 0 whenever that row is bound. Other rows read
     * the last copied value, so it stays "0" until row 0 has been bound.
     */
    private String hotFlag="0";
    QuestionDetailsPresenter presenter;
    /**
     * The current user's id, read from preferences once. Answers whose user_id matches it count as
     * the user's own.
     */
    private  final String userId;
    public MyQuestionDetialsAdapter(Context c, QuestionDetailsPresenter presenter) {
        super(c);
        this.presenter = presenter;
        PreferenceUtil.getInstance();
        userId = PreferenceUtil.getString2("user_id");
    }


    @Override
    public ArrayList getList() {
        return super.getList();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_question_detials, null);

        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int p) {
        if (holder == null) return;
        VHolder vholder = (VHolder) holder;
        // Data comes from the base adapter's list and must hold MyQuestionDetials items at every
        // bound position.
        final MyQuestionDetials item = (MyQuestionDetials) data.get(p);
        if (!TextUtils.isEmpty(item.user_avatar)) {
            ImageLoader2.displayImage(getContext(), item.user_avatar, vholder.image);
        } else {
            vholder.image.setImageResource(R.drawable.ic_default_avatar);
        }
        vholder.tvName.setText(item.name);
        if (p==0){
            hotFlag=item.is_hot;
        }
        if (item.images.size() > 0) {
            vholder.conditionImage.setVisibility(View.VISIBLE);
            vholder.conditionImage.setImages(item.images);
        } else {
            vholder.conditionImage.setVisibility(View.GONE);
        }

        if (item.user_level != null) {
            vholder.itemLevel.setVisibility(View.VISIBLE);
            // user_level must be a number starting at 1. For example, "3" selects tierIcons[2].
            vholder.itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(item.user_level) - 1]);
        } else {
            vholder.itemLevel.setVisibility(View.GONE);
        }
        vholder.tvTime.setText(item.addtime);
        vholder.tvDesc.setText(item.answer);
           // Only the first row can show the best-answer badge, and only when its is_hot is "1".
           // Every other row hides the badge and may offer the set-best action instead.
           if (item.is_hot.equals("1")&&p==0){
               vholder.imageGood.setVisibility(View.VISIBLE);
               vholder.tvSetGood.setVisibility(View.GONE);
           }
           else {
               vholder.imageGood.setVisibility(View.GONE);
              // Set-best appears only when no answer is hot yet, the mode is "1" and the row is
              // someone else's. For example, in mode "1" with hotFlag "0", another user's answer
              // shows it and the user's own does not.
              if (!"1".equals(hotFlag)){
                  if ("1".equals(mode)){
                      if (!userId.equals(item.user_id)){
                          vholder.tvSetGood.setVisibility(View.VISIBLE);
                      }else {
                          vholder.tvSetGood.setVisibility(View.GONE);
                      }

                  }else{
                      vholder.tvSetGood.setVisibility(View.GONE);
                      vholder.imageGood.setVisibility(View.GONE);
                  }
              }else {
                  vholder.tvSetGood.setVisibility(View.GONE);
              }

           }

           if (userId.equals(item.user_id)){
               vholder.imageDelete.setVisibility(View.VISIBLE);
           }else{
               vholder.imageDelete.setVisibility(View.GONE);
           }
        // Locked mode hides delete even on own answers, so this must follow the ownership check
        // above.
        if (mode.equals("2")){
            vholder.imageDelete.setVisibility(View.GONE);
        }
           // Listeners are reassigned on every bind, so a recycled row acts on the item it
           // currently shows.
           vholder.imageDelete.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   DeleteHintsDialog hintsDialog = new
                           DeleteHintsDialog(context, "answer",item.answer_id);
                   hintsDialog.show();
               }
           });
        vholder.tvSetGood.setOnClickListener(v -> presenter.setHot4(item.answer_id));
    }
    /**
     * Each mode setter redraws all rows, because the visibility rules in onBindViewHolder read
     * mode.
     */
    public void setModeGood(){
        mode="1";
        notifyDataSetChanged();

    }
    public void setModeNormal(){
        mode="0";
        notifyDataSetChanged();
    }
    public void setModeLocked(){
        mode="2";
        notifyDataSetChanged();

    }
    static class VHolder extends ListViewHolder {
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_level)
        ImageView itemLevel;
        @BindView(R.id.image_delete)
        ImageView imageDelete;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.image_good)
        ImageView imageGood;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.tv_set_good)
        TextView tvSetGood;
        /**
         * Binding failures are only printed, so fields may stay null and the first access in
         * onBindViewHolder would then throw.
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
