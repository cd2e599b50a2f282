/*
 * Header row that shows a question with its author's avatar, name, level icon, time, text, images
 * and counts, filled from one of three model types. The constructors chain into init, which
 * inflates header_myanswer_content and looks up the child views. SetData(QuestionBean) and
 * setData(MyQuestionContent) show the delete icon only for the signed-in user's own question,
 * while SetData(ZhiBo) hides it and fills the reply count. answer_num is state written by
 * SetData(ZhiBo) and setCount(MyQuestionAllContent) and read back through getAnswer_num.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.model.MyQuestionContent;
import com.sylefen.ant.ui.mvp.model.ZhiBo;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;

public class HeaderMyQuestionContent extends LinearLayout {
    /**
     * Set only when the Context is a ParentView; the setters that build strings through
     * view.getContext() need that host.
     */
    private ParentView view;
    private TextView tvnumber;
    private TextView tvTime;
    private CircleImageView userAvator;
    private TextView tvName;
    private ImageView itemLevel;
    private ImageView imageDelete;
    private TextView tvPosition;
    private TextView tvQuestipn;
    private ConditionImageView conditionImage;
    private TextView tvFrom;
    private LineView tvLine;
    private TextView tvCount;
    private LinearLayout linear;
    /**
     * Last count string written by SetData(ZhiBo) or setCount(MyQuestionAllContent); null until
     * one of them runs.
     */
    private String answer_num;
    private LinearLayout linearLine;
    public HeaderMyQuestionContent(Context context) {
        this(context,null);
    }

    public HeaderMyQuestionContent(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderMyQuestionContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view= (ParentView) context;
        inflate(context, R.layout.header_myanswer_content,this);
        linear= (LinearLayout) findViewById(R.id.linear);
        userAvator = (CircleImageView) findViewById(R.id.user_avator);
        tvName = (TextView) findViewById(R.id.tv_name);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        imageDelete = (ImageView) findViewById(R.id.image_delete);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvQuestipn = (TextView) findViewById(R.id.tv_questipn);
        conditionImage = (ConditionImageView) findViewById(R.id.condition_image);
        tvFrom = (TextView) findViewById(R.id.tv_from);
        tvLine = (LineView)findViewById(R.id.tv_line);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvnumber = findViewById(R.id.tv_number);
        linearLine=findViewById(R.id.linear_line);

    }

    public void SetData(MyQuestionAllContent.QuestionBean questionBean) {
        // An avatar string without "http" anywhere in it, such as a bare file name, gets the
        // default drawable as background; otherwise ImageLoader2 loads it into the circle view.
        if (!questionBean.user_avatar.contains("https") && !questionBean.user_avatar.contains("http")){
            userAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        }else{
            ImageLoader2.loadImage(getContext(),
                    questionBean.user_avatar, userAvator, true);
        }
        tvName.setText(questionBean.name);
        if (questionBean.user_level!=null){
            itemLevel.setVisibility(VISIBLE);
            // The level string is parsed as a 1-based index into tierIcons, so "1" picks entry 0
            // and "3" entry 2; it must be a decimal integer within the array's size, or parseInt
            // or the array access throws.
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(questionBean.user_level) - 1]);
        }else{
            itemLevel.setVisibility(GONE);
        }

        PreferenceUtil.getInstance();
        // The stored user_id is compared with the question's author, so only the signed-in user's
        // own question shows the delete icon.
        if(PreferenceUtil.getString2("user_id").equals(questionBean.user_id)){
            imageDelete.setVisibility(VISIBLE);
        }else{
            imageDelete.setVisibility(GONE);
        }
        tvTime.setText(questionBean.addtime);
        tvQuestipn.setText(questionBean.question);
        // images must be non-null; an empty list hides the image grid instead of passing it on.
        if (questionBean.images.size() > 0) {
            conditionImage.setVisibility(VISIBLE);
            conditionImage.setImages(questionBean.images);
        } else {
            conditionImage.setVisibility(GONE);
        }

        if(questionBean.cat_name != null){
            tvFrom.setVisibility(VISIBLE);
            // The category name is wrapped on both sides by the well_no string, and only a
            // non-null cat_name shows this line.
            tvFrom.setText(view.getContext().getString(R.string.well_no) + questionBean.cat_name+
                    view.getContext().getString(R.string.well_no));
        }else  {
            tvFrom.setVisibility(GONE);
        }



    }

    public void SetData(ZhiBo questionBean) {
        if (!questionBean.user_avatar.contains("https") && !questionBean.user_avatar.contains("http")){
            userAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        }else{
            ImageLoader2.loadImage(getContext(),
                    questionBean.user_avatar, userAvator, true);
        }
        tvName.setText(questionBean.name);
        if (questionBean.user_level!=null){
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(questionBean.user_level) - 1]);
        }else{
            itemLevel.setVisibility(GONE);
        }

        // Items of this type offer no deletion, images or category line, so those views are hidden
        // outright.
        imageDelete.setVisibility(GONE);

        tvTime.setText(questionBean.addtime);
        tvQuestipn.setText(questionBean.question);
        conditionImage.setVisibility(GONE);
        tvFrom.setVisibility(GONE);
        answer_num = questionBean.answer_num;
        // TextUtils.isEmpty covers both null and "", and in that case the reply label is followed
        // by the hite_num_zero string instead of a number.
        if (!TextUtils.isEmpty(answer_num)) {

            tvCount.setText(view.getContext().getString(R.string.reply) +  questionBean.answer_num );
        }else{
            tvCount.setText(view.getContext().getString(R.string.reply) +
                    view.getContext().getString(R.string.hite_num_zero));
        }

    }

    public String getAnswer_num() {
        return answer_num;
    }
    /**
     * Exposes the delete icon so the host can attach its own click handling; this class sets none
     * on it.
     */
    public ImageView getimageView(){
        return imageDelete;
    }

    /**
     * Writes the number into tvnumber as text, so 5 shows as "5".
     */
    public void setCount(int i) {
        tvnumber.setText(i+"");
    }
    /**
     * Reads the count from content.question, which must be non-null, relabels tvCount with the
     * answer string and puts the raw count into tvnumber, replacing answer_num.
     */
    public void setCount(MyQuestionAllContent content){
        answer_num=content.question.answer_num;
        tvCount.setText(view.getContext().getString(R.string.answer));
        tvnumber.setText(answer_num);


    }

    public void setData(MyQuestionContent content) {
        // This variant hides linear_line and leaves tvFrom and the counts as they were; otherwise
        // it follows the same avatar, level, delete and image rules as SetData(QuestionBean).
        linearLine.setVisibility(GONE);
        if (!content.user_avatar.contains("https") && !content.user_avatar.contains("http")){
            userAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        }else{
            ImageLoader2.loadImage(getContext(),
                    content.user_avatar, userAvator, true);
        }
        tvName.setText(content.name);
        if (content.user_level!=null){
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(content.user_level) - 1]);
        }else{
            itemLevel.setVisibility(GONE);
        }

        PreferenceUtil.getInstance();
        if(PreferenceUtil.getString2("user_id").equals(content.user_id)){
            imageDelete.setVisibility(VISIBLE);
        }else{
            imageDelete.setVisibility(GONE);
        }
        tvTime.setText(content.addtime);
        tvQuestipn.setText(content.question);
        if (content.images.size() > 0) {
            conditionImage.setVisibility(VISIBLE);
            conditionImage.setImages(content.images);
        } else {
            conditionImage.setVisibility(GONE);
        }

    }
}
