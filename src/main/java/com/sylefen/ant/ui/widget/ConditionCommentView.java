/*
 * Renders up to three comment or answer rows under a post, plus a "view all" line, from one of
 * three data models. Each public setData overload first hides every row and clears the "view all"
 * text, then picks by list size which rows to show. For each shown row it attaches a click
 * listener and fills name, content, avatar, level icon and time through a matching private
 * initData overload. The row widgets are looked up once in init and shared by all overloads. So is
 * the logged-in user id read from preferences, which the click listeners compare against to choose
 * between two profile screens.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.model.Wall;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Each row's widgets are held as fields so the setData overloads can hand one row's set (name,
 * content, avatar, level icon, time) to initData by position.
 */
public class ConditionCommentView extends AutoLinearLayout{
    /**
     * Set only when the inflating context implements ParentView; the reply prefix and the "view
     * all" text are read through its context, so the reply branch of initData and every
     * three-entry bind need such a host.
     */
    private ParentView view;

    /**
     * linearOne, linearTwo and linearThree are the clickable containers of rows one to three; the
     * fields below follow the same one/two/three naming, with item_itemlevel, item_itemlevel1 and
     * item_itemlevel2 as the level icons of rows one, two and three.
     */
    private LinearLayout linearOne;
    private CircleImageView imageCommitAvator;
    private TextView tvCommentOnename;
    private TextView tvCommentOnecontent;
    private TextView tvCommitoneTime;
    private ImageView item_itemlevel;
    private LinearLayout linearTwo;
    private CircleImageView imageCommittwoAvator;
    private TextView tvCommentTwoname;
    /**
     * Avatar of row three despite sitting among the row-two fields: init binds it to
     * image_committhree_avator, and case 3 passes it with row three's other widgets.
     */
    private CircleImageView imageCommitthreeAvator;
    private TextView tvCommentTwocontent;
    private TextView tvCommittwoTime;
    private ImageView item_itemlevel1;
    private LinearLayout linearThree;

    private TextView tvCommentThreename;
    private TextView tvCommentThreecontent;
    private TextView tvCommitthreeTime;
    private ImageView item_itemlevel2;
    /**
     * The "view all" line; only the three-entry case of each setData makes it visible.
     */
    private TextView tvCommentMore;

    /**
     * Hidden by the TrainAnswers overload of setData; the other overloads leave its visibility
     * unchanged.
     */
    private LineView lineCourse;

    public ConditionCommentView(Context context) {
        this(context, null);
    }

    public ConditionCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors funnel into this one, so the layout is inflated and the rows bound
     * whether the view is built from code or from XML.
     */
    public ConditionCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    // 用户id
    private String userId = "";

    /**
     * Inflates the layout into this view before any findViewById, since the lookups search the
     * children just added. It then reads the logged-in user id once, and userId keeps that value
     * for the life of the view.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;

        inflate(context, R.layout.widget_condition_comment, this); //设置布局加载的View
        linearOne =  findViewById(R.id.linear_one);
        item_itemlevel = findViewById(R.id.item_itemlevel);
        item_itemlevel1 = findViewById(R.id.item_itemlevel1);
        item_itemlevel2 = findViewById(R.id.item_itemlevel2);
        imageCommitAvator =  findViewById(R.id.image_commit_avator);
        tvCommentOnename =  findViewById(R.id.tv_comment_onename);
        tvCommentOnecontent =  findViewById(R.id.tv_comment_onecontent);
        tvCommitoneTime =  findViewById(R.id.tv_commitone_time);
        linearTwo =  findViewById(R.id.linear_two);
        imageCommittwoAvator =  findViewById(R.id.image_committwo_avator);
        tvCommentTwoname =  findViewById(R.id.tv_comment_twoname);
        tvCommentTwocontent =  findViewById(R.id.tv_comment_twocontent);
        tvCommittwoTime =  findViewById(R.id.tv_committwo_time);
        linearThree =  findViewById(R.id.linear_three);
        imageCommitthreeAvator =  findViewById(R.id.image_committhree_avator);
        tvCommentThreename =  findViewById(R.id.tv_comment_threename);
        tvCommentThreecontent =  findViewById(R.id.tv_comment_threecontent);
        tvCommitthreeTime =  findViewById(R.id.tv_committhree_time);
        tvCommentMore =  findViewById(R.id.tv_comment_more);
        lineCourse = findViewById(R.id.line_course);
        PreferenceUtil.getInstance();
        // The value read here is the one every click listener compares a row's user_id against
        // when the row is tapped.
        userId = PreferenceUtil.getString2("user_id");

    }

    /**
     * Fills one row from comment_list[i] into the widgets passed in, so the same method serves
     * rows one to three. A non-empty f_user_name marks a reply: the content becomes the reply
     * prefix, the replied-to name, a colon and the comment, with the name coloured. Otherwise the
     * plain comment is shown, and both branches then set the avatar, level icon and time the same
     * way.
     */
    private void initData(Condition bean, int i, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView imageCommitAvator, ImageView item_itemlevel, TextView tvCommitoneTime) {
        int mainIndex;
        // The null check together with isEmpty sends only a name of at least one character into
        // the reply branch.
        if (bean.comment_list.get(i).f_user_name != null && !TextUtils.isEmpty(bean.comment_list.get(i).f_user_name)) {
            tvCommentOnename.setText(bean.comment_list.get(i).name);
            SpannableStringBuilder string = new SpannableStringBuilder(view.getContext().getString(R.string.reply) + bean.comment_list.get(i).f_user_name + ":" + bean.comment_list.get(i).comment);
            // The coloured span starts at index 2 and runs for the length of f_user_name, so it
            // lines up with the name only when the reply prefix string is two characters long;
            // e.g. f_user_name "Ann" colours characters 2 to 4, end index 5 exclusive.
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#5688a8")), 2, 2 + bean.comment_list.get(i).f_user_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentOnecontent.setText(string);

            // An empty or null avatar URL clears any image left from an earlier bind of this
            // ImageView and shows the default avatar as background; otherwise the URL goes to
            // ImageLoader2.
            if (TextUtils.isEmpty(bean.comment_list.get(i).user_avatar)) {
                imageCommitAvator.setImageDrawable(null);
                imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.loadImage(getContext(), bean.comment_list.get(i).user_avatar, imageCommitAvator, null, true);
            }
            // user_level must be a decimal string counted from 1: level 1 maps to
            // tierSmallIcons[0], level 3 to index 2. A non-numeric value makes parseInt throw
            // NumberFormatException, and 0 or a value past the array length throws
            // ArrayIndexOutOfBoundsException.
            mainIndex = EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(bean.comment_list.get(i).user_level) - 1];
        } else {
            tvCommentOnename.setText(bean.comment_list.get(i).name);
            tvCommentOnecontent.setText(bean.comment_list.get(i).comment);
            if (TextUtils.isEmpty(bean.comment_list.get(i).user_avatar)) {
                imageCommitAvator.setImageDrawable(null);
                imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.loadImage(getContext(), bean.comment_list.get(i).user_avatar, imageCommitAvator, null, true);
            }
            mainIndex = EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(bean.comment_list.get(i).user_level) - 1];
        }
        // mainIndex holds a drawable resource id taken from the array, not an index, and both
        // branches assign it before this line.
        item_itemlevel.setImageResource(mainIndex);
        tvCommitoneTime.setText(bean.comment_list.get(i).time);
    }

    // 作者、评论者信息
    private void initData(SearchAll.TwitterBean.DataBean bean, int i, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView imageCommitAvator, ImageView item_itemlevel, TextView tvCommitoneTime) {
        int mainIndex;
        // Mirrors the Condition overload step for step, including the index-2 span start and the
        // 1-based user_level to icon mapping, only reading this model's comment_list.
        if (bean.comment_list.get(i).f_user_name != null && !TextUtils.isEmpty(bean.comment_list.get(i).f_user_name)) {
            //回复
            tvCommentOnename.setText(bean.comment_list.get(i).name);
            SpannableStringBuilder string = new SpannableStringBuilder(view.getContext().getString(R.string.reply) + bean.comment_list.get(i).f_user_name + ":" + bean.comment_list.get(i).comment);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#5688a8")), 2, 2+bean.comment_list.get(i).f_user_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentOnecontent.setText(string);

            if (TextUtils.isEmpty(bean.comment_list.get(i).user_avatar)) {
                imageCommitAvator.setImageDrawable(null);
                imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.loadImage(getContext(), bean.comment_list.get(i).user_avatar, imageCommitAvator, null, true);
            }
            mainIndex = EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(bean.comment_list.get(i).user_level) - 1];
        } else {
            //评论
            tvCommentOnename.setText(bean.comment_list.get(i).name);
            tvCommentOnecontent.setText(bean.comment_list.get(i).comment);
            if (TextUtils.isEmpty(bean.comment_list.get(i).user_avatar)) {
                imageCommitAvator.setImageDrawable(null);
                imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.loadImage(getContext(), bean.comment_list.get(i).user_avatar, imageCommitAvator, null, true);
            }
            mainIndex = EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(bean.comment_list.get(i).user_level) - 1];
        }
        item_itemlevel.setImageResource(mainIndex);
        tvCommitoneTime.setText(bean.comment_list.get(i).time);
    }

    /**
     * Fills a row from answer.list[i]: the answer text goes to the content field with no reply
     * prefix, addtime goes to the time field, and the avatar and level icon follow the same rules
     * as the comment rows.
     */
    private void initData(TrainAnswers bean, int i, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView imageCommitAvator, ImageView item_itemlevel, TextView tvCommitoneTime) {
        // 显示linearOne
        linearOne.setVisibility(VISIBLE);

        tvCommentOnename.setText(bean.answer.list.get(i).name + "");
        tvCommentOnecontent.setText(bean.answer.list.get(i).answer + "");
        if (TextUtils.isEmpty(bean.answer.list.get(i).user_avatar)) {
            imageCommitAvator.setImageDrawable(null);
            imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            ImageLoader2.loadImage(getContext(), bean.answer.list.get(i).user_avatar, imageCommitAvator, null, true);
        }

        // Same 1-based user_level mapping as the comment rows: level 2 picks tierSmallIcons[1].
        item_itemlevel.setImageResource(EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(bean.answer.list.get(i).user_level) - 1]);

        tvCommitoneTime.setText(bean.answer.list.get(i).addtime);
    }

    // 作者、评论者信息
    private void initDataThree(Condition bean, int i, TextView tvCommentThreename, TextView tvCommentThreecontent, ImageView imageCommitthreeAvator, ImageView item_itemlevel2, TextView tvCommitthreeTime) {
        int mainIndex;
        if (bean.comment_list.get(i).f_user_name != null && !TextUtils.isEmpty(bean.comment_list.get(i).f_user_name)) {
            tvCommentThreename.setText(bean.comment_list.get(i).name);
            SpannableStringBuilder string = new SpannableStringBuilder(view.getContext().getString(R.string.reply) + bean.comment_list.get(i).f_user_name + ":" + bean.comment_list.get(i).comment);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#5688a8")), 2, 2 + bean.comment_list.get(i).f_user_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentThreecontent.setText(string);

            if (TextUtils.isEmpty(bean.comment_list.get(i).user_avatar)) {
                imageCommitthreeAvator.setImageDrawable(null);
                imageCommitthreeAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.loadImage(getContext(), bean.comment_list.get(i).user_avatar, imageCommitthreeAvator, null, true);
            }

            mainIndex = EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(bean.comment_list.get(i).user_level) - 1];
        } else {
            tvCommentThreename.setText(bean.comment_list.get(i).name);
            tvCommentThreecontent.setText(bean.comment_list.get(i).comment);
            if (TextUtils.isEmpty(bean.comment_list.get(i).user_avatar)) {
                imageCommitthreeAvator.setImageDrawable(null);
                imageCommitthreeAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.loadImage(getContext(), bean.comment_list.get(i).user_avatar, imageCommitthreeAvator, null, true);
            }
            mainIndex = EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(bean.comment_list.get(i).user_level) - 1];
        }
        item_itemlevel2.setImageResource(mainIndex);
        tvCommitthreeTime.setText(bean.comment_list.get(i).time);
    }

    /**
     * Clears the "view all" text so a bind with fewer than three entries does not keep the count
     * from an earlier bind.
     */
    private void initContent() {
        tvCommentMore.setText("");
    }

    // 点击评论者
    private void initListener(Condition bean, int i, LinearLayout linearOne) {
        // The check compares the clicked commenter's user_id with the logged-in id. A match opens
        // the own-posts page with type "3"; otherwise the clicked commenter's user_id is passed.
        linearOne.setOnClickListener(view -> {
            if (bean.comment_list.get(i).user_id.equals(userId)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", bean.comment_list.get(i).user_id).getBundle());
            }
        });
    }

    // 点击评论
    private void initListener(SearchAll.TwitterBean.DataBean bean, int i, LinearLayout linearOne) {
        linearOne.setOnClickListener(view -> {
            // String.valueOf makes the check compare the text form of user_id, and a null user_id
            // compares as the text "null" rather than throwing.
            if (String.valueOf(bean.comment_list.get(i).user_id).equals(userId)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", bean.comment_list.get(i).user_id).getBundle());
            }
        });
    }

    // 点击解析
    private void initListener(TrainAnswers item, int i, LinearLayout linearOne) {
        // The check and the user_id passed on both come from answer.list[i].
        linearOne.setOnClickListener(view -> {
            if (item.answer.list.get(i).user_id.equals(userId)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", item.answer.list.get(i).user_id).getBundle());
            }
        });
    }

    // 点击评论
    private void initListener(Wall item, int i, LinearLayout linearOne) {
        linearOne.setOnClickListener(view -> {
            if (item.answer.list.get(i).user_id.equals(userId)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", item.answer.list.get(i).user_id).getBundle());
            }
        });
    }

    /**
     * Hides all three rows and the "view all" line so each setData call starts with nothing shown
     * and reveals only the rows its list size calls for; without it, rows from a longer earlier
     * list would stay visible.
     */
    private void initVisibility() {
        linearOne.setVisibility(GONE);
        linearTwo.setVisibility(GONE);
        linearThree.setVisibility(GONE);
        tvCommentMore.setVisibility(GONE);
    }

    /**
     * Binds a post's comments. A null or empty comment_list hides this whole view. Sizes 1, 2 and
     * 3 show that many rows, bound to comment_list[0] up to [n-1]; with three, the "view all" line
     * also appears and opens ConditionDetailActivity when tapped.
     */
    public void setData(Condition bean) {
        initVisibility();
        initContent();
        // comment_list is tested for null first, so size() is only called on a list that exists.
        if (bean.comment_list==null||bean.comment_list.size()<=0){
            this.setVisibility(GONE);
        }else {
            if (bean.comment_list.size() > 0) {
                // Each case repeats the rows of the case before and adds the next one, e.g. size 2
                // shows rows one and two bound to indexes 0 and 1.
                switch (bean.comment_list.size()) {
                    case 1:
                        linearOne.setVisibility(VISIBLE);
                        initListener(bean, 0, linearOne);
                        initData(bean, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        break;

                    case 2:
                        linearOne.setVisibility(VISIBLE);
                        linearTwo.setVisibility(VISIBLE);
                        initListener(bean, 0, linearOne);
                        initListener(bean, 1, linearTwo);
                        initData(bean, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        initData(bean, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                        break;
                    case 3:
                        linearOne.setVisibility(VISIBLE);
                        linearTwo.setVisibility(VISIBLE);
                        linearThree.setVisibility(VISIBLE);
                        initListener(bean, 0, linearOne);
                        initListener(bean, 1, linearTwo);
                        initListener(bean, 2, linearThree);

                        // Row three gets its own widget set, including imageCommitthreeAvator and
                        // item_itemlevel2.
                        initData(bean, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        initData(bean, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                        initData(bean, 2, tvCommentThreename, tvCommentThreecontent, imageCommitthreeAvator, item_itemlevel2, tvCommitthreeTime);

                        tvCommentMore.setVisibility(VISIBLE);
                        // The appended value is bean.comment as carried by the post, not
                        // comment_list.size().
                        tvCommentMore.setText(view.getContext().getString(R.string.click_to_view_all_comments) + bean.comment);
                        // The lambda's view parameter is the tapped TextView and shadows the
                        // field; the bundle carries bean.twitter_id under the key twitter_id.
                        tvCommentMore.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", bean.twitter_id).getBundle()));
                        break;
                }
            }
        }

    }

    /**
     * Same flow as the Condition overload for a search result's post; here twitter_id goes through
     * String.valueOf before it is put in the bundle, and the row listeners compare user ids in
     * text form.
     */
    public void setData(SearchAll.TwitterBean.DataBean bean) {
        initVisibility();
        initContent();
        if (bean.comment_list==null||bean.comment_list.size()<=0){
            this.setVisibility(GONE);
        }else {
            if (bean.comment_list.size() > 0) {
                switch (bean.comment_list.size()) {
                    case 1:
                        linearOne.setVisibility(VISIBLE);
                        initListener(bean, 0, linearOne);
                        initData(bean, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        break;

                    case 2:
                        linearOne.setVisibility(VISIBLE);
                        linearTwo.setVisibility(VISIBLE);
                        initListener(bean, 0, linearOne);
                        initListener(bean, 1, linearTwo);
                        initData(bean, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        initData(bean, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                        break;
                    case 3:
                        linearOne.setVisibility(VISIBLE);
                        linearTwo.setVisibility(VISIBLE);
                        linearThree.setVisibility(VISIBLE);
                        initListener(bean, 0, linearOne);
                        initListener(bean, 1, linearTwo);
                        initListener(bean, 2, linearThree);

                        initData(bean, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        initData(bean, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                        initData(bean, 2, tvCommentThreename, tvCommentThreecontent, imageCommitthreeAvator, item_itemlevel2, tvCommitthreeTime);

                        tvCommentMore.setVisibility(VISIBLE);
                        tvCommentMore.setText(view.getContext().getString(R.string.click_to_view_all_comments) + bean.comment);
                        tvCommentMore.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", String.valueOf(bean.twitter_id)).getBundle()));
                        break;
                }
            }
        }

    }

    /**
     * Binds up to three answers from answer.list, hiding the course line first. With three answers
     * the "view all" line shows answer_num after the prefix, and this overload sets no tap handler
     * on that line.
     */
    public void setData(TrainAnswers data, String type) {
        lineCourse.setVisibility(GONE);
        initVisibility();
        initContent();
        // data.answer must be non-null; only its list is checked for null or empty.
        if (data.answer.list==null||data.answer.list.size()<=0){
            this.setVisibility(GONE);
        }else {
            if (data.answer.list.size() > 0) {
                switch (data.answer.list.size()) {
                    case 1:
                        linearOne.setVisibility(VISIBLE);
                        initListener(data, 0, linearOne);
                        initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        break;

                    case 2:
                        linearOne.setVisibility(VISIBLE);
                        linearTwo.setVisibility(VISIBLE);
                        initListener(data, 0, linearOne);
                        initListener(data, 1, linearTwo);
                        initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        initData(data, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                        break;
                    case 3:
                        linearOne.setVisibility(VISIBLE);
                        linearTwo.setVisibility(VISIBLE);
                        linearThree.setVisibility(VISIBLE);
                        initListener(data, 0, linearOne);
                        initListener(data, 1, linearTwo);
                        initListener(data, 2, linearThree);

                        initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                        initData(data, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                        initData(data, 2, tvCommentThreename, tvCommentThreecontent, imageCommitthreeAvator, item_itemlevel2, tvCommitthreeTime);

                        tvCommentMore.setVisibility(VISIBLE);
                        // answer_num is appended after the prefix text, while the rows above still
                        // show only the first three entries of answer.list.
                        tvCommentMore.setText(view.getContext().getString(R.string.click_to_view_all_comments) + data.answer_num);
                        break;
                }
            }
        }
    }

}
