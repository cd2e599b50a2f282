/*
 * Binds the header of one question from either a MyQuestionContent or a search result quiz item.
 * Both setData overloads run the same steps in the same order: avatar, name, tier icon, author
 * check for delete, time and question text, then the two click listeners. init must run first,
 * which the constructors do, since every setData step writes to the child views it looks up. Each
 * bind replaces the click listeners, so a reused header opens and deletes only the item bound
 * last.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MyQuestionDetialsActivity;
import com.sylefen.ant.ui.mvp.model.MyQuestionContent;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * Header of a question: author avatar, name, tier icon, time and question text. Delete is shown
 * only to the author.
 */
public class QAHeaderView extends LinearLayout {
    private ParentView view;
    /**
     * An avatar without "http" gets the default as background, not as the image.
     */
    private TextView tvName,tvTime,tvPosition,answerWenTv;
    private  CircleImageView circleAvator;
    private LinearLayout linear;
    private ImageView imageDelete,itemLevel;
    public QAHeaderView(Context context) {
        this(context, null);
    }

    public QAHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors end here, so the child view fields are set before any setData call.
     * Without this, setData would dereference null views.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof ParentView){
            this.view=(ParentView)context;
        }
        inflate(context, R.layout.widget_qa_header_info, this);
        linear=findViewById(R.id.linear);
        circleAvator=findViewById(R.id.circle_avator);
        tvName=findViewById(R.id.tv_name);
        itemLevel=findViewById(R.id.item_level);
        tvTime=findViewById(R.id.tv_time);
        tvPosition=findViewById(R.id.tv_position);
        imageDelete=findViewById(R.id.image_delete);
        answerWenTv=findViewById(R.id.answer_wen_tv);
    }

    public void setData(final MyQuestionContent data){
        if(!TextUtils.isEmpty(data.user_avatar)&&(data.user_avatar.contains("http")|| data.user_avatar.contains("https"))){
            ImageLoader2.loadCircleImage(this.getContext(),data.user_avatar,circleAvator);
        }else{
            circleAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        }

        tvName.setText(data.name);

        // A null user_level hides the tier icon. Any non-null value goes through the indexing
        // below.
        if(data.user_level!=null){
            itemLevel.setVisibility(VISIBLE);
            // user_level is 1-based, so "1" maps to tierIcons[0]. A non-numeric or out-of-range
            // level throws.
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(data.user_level)-1]);
        }else{
            itemLevel.setVisibility(GONE);
        }


        // The stored user_id is read on every bind and must be non-null for this comparison.
        if(PreferenceUtil.getInstance().getString2("user_id").equals(data.user_id)){
            // Only the author, whose stored user_id equals data.user_id exactly, sees the delete
            // icon. For everyone else it is hidden, so its listener below cannot be reached.
            imageDelete.setVisibility(VISIBLE);
        }else {
            imageDelete.setVisibility(GONE);
        }

        tvTime.setText(data.addtime);
        answerWenTv.setText(data.question);

        // Opens the question detail with type "listitem" and the question's ids.
        answerWenTv.setOnClickListener(v -> {
            Bundle bundle = new BundleBuilder()
                    .putString("quiz_id",data.quiz_id)
                    .putString("type","listitem")
                    .putString("user_id",data.user_id)
                    .getBundle();
            ActivityUtils.startActivity(getContext(), MyQuestionDetialsActivity.class,bundle);
        });

        // The delete dialog gets the key "myquest" and the quiz_id. No list position is passed
        // here, unlike the post row's delete.
        imageDelete.setOnClickListener(v -> {
            new DeleteHintsDialog(getContext(),"myquest",data.quiz_id).show();
        });
    }



    /**
     * Same binding as the MyQuestionContent overload, applied to a search result quiz item. Only
     * the way the ids reach the bundle differs.
     */
    public void setData(final SearchAll.QuizBean.DataBean data){
        if(!TextUtils.isEmpty(data.user_avatar)&&(data.user_avatar.contains("http")|| data.user_avatar.contains("https"))){
            ImageLoader2.loadCircleImage(this.getContext(),data.user_avatar,circleAvator);
        }else{
            circleAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        }

        tvName.setText(data.name);

        if(data.user_level!=null){
            itemLevel.setVisibility(VISIBLE);
            // Same 1-based mapping as the other overload, e.g. level "3" picks tierIcons[2].
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(data.user_level)-1]);
        }else{
            itemLevel.setVisibility(GONE);
        }


        // The stored user_id is fetched on each bind and must be non-null here, just as in the
        // other overload.
        if(PreferenceUtil.getInstance().getString2("user_id").equals(data.user_id)){
            imageDelete.setVisibility(VISIBLE);
        }else {
            imageDelete.setVisibility(GONE);
        }

        tvTime.setText(data.addtime);
        answerWenTv.setText(data.question);

        answerWenTv.setOnClickListener(v -> {
            // Concatenating with "" turns both ids into text for the bundle, e.g. a quiz_id of 42
            // becomes "42".
            Bundle bundle = new BundleBuilder()
                    .putString("quiz_id",data.quiz_id+"")
                    .putString("type","listitem")
                    .putString("user_id",data.user_id+"")
                    .getBundle();
            ActivityUtils.startActivity(getContext(), MyQuestionDetialsActivity.class,bundle);
        });

        imageDelete.setOnClickListener(v -> {
            // Here quiz_id is passed to the dialog as it is, without the text conversion used for
            // the bundle.
            new DeleteHintsDialog(getContext(),"myquest",data.quiz_id).show();
        });
    }
}
