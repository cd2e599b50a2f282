/*
 * Search-result row for an article: it inflates item_article into itself, caches its child views
 * in init, and setData picks a layout from one bean. A bean with mod_id "3" shows the relative
 * block with subtitle, time, share count and images, and its share area opens OneKeyDialog. Any
 * other bean hides that block and hands the data to typeOne or typeTwo according to its numeric
 * type.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.widget.dialog.OneKeyDialog;
import com.tellelia.mvp.view.ParentView;

/**
 * 类的功能描述:文章
 **/

public class SuperSearchArticleItemView extends LinearLayout {

    /**
     * Annotated for SuperSearchArticleItemView_ViewBinding, but init also assigns every one of
     * these fields through findViewById, so they are set even when no binder runs.
     */
    @BindView(R.id.type_one)
    MaterialTypeOneView typeOne;
    @BindView(R.id.type_two)
    MaterialTypeTwoView typeTwo;
    @BindView(R.id.tv_titleto)
    TextView tvTitleto;
    @BindView(R.id.condition_image)
    ConditionImageView conditionImage;

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.lay_share)
    LinearLayout layShare;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.tv_forwarding)
    TextView tvForwarding;
    @BindView(R.id.tv_timeto)
    TextView tvTimeto;
    @BindView(R.id.linearupdate)
    LinearLayout linearupdate;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Set only when the context implements ParentView, otherwise null; setData does not read it.
     */
    private ParentView view;

    public SuperSearchArticleItemView(Context context) {
        this(context, null);
    }

    public SuperSearchArticleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and style 0, so init runs exactly once
     * whichever one is used.
     */
    public SuperSearchArticleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // The layout is attached to this view, so the findViewById lookups below search inside it
        // and must come after this call.
        inflate(context, R.layout.item_article, this);
        this.typeOne = (MaterialTypeOneView) findViewById(R.id.type_one);
        this.typeTwo = (MaterialTypeTwoView) findViewById(R.id.type_two);
        this.tvTitleto = (TextView) findViewById(R.id.tv_titleto);
        this.conditionImage = (ConditionImageView) findViewById(R.id.condition_image);
        this.frame = (FrameLayout) findViewById(R.id.frame);
        this.layShare = (LinearLayout) findViewById(R.id.lay_share);
        this.linearShare = (LinearLayout) findViewById(R.id.linear_share);
        this.tvForwarding = (TextView) findViewById(R.id.tv_forwarding);
        this.tvTimeto = (TextView) findViewById(R.id.tv_timeto);
        this.linearupdate = (LinearLayout) findViewById(R.id.linearupdate);
        this.relative = (RelativeLayout) findViewById(R.id.relative);
    }

    /**
     * d must not be null; share_num and type go through Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public void setData(SearchAll.ArticleBean.DataBean d) {
        if ("3".equals(d.mod_id)) {
            relative.setVisibility(VISIBLE);
            typeOne.setVisibility(GONE);
            typeTwo.setVisibility(GONE);
            tvTitleto.setText(d.subtitle);
            tvTimeto.setText(d.update_time);
            // The count is shown only when positive: "12" displays 12, while "0" displays empty
            // text.
            tvForwarding.setText(Integer.parseInt(d.share_num) > 0 ? d.share_num : "");
            // d.images must not be null; when it is empty, conditionImage keeps whatever
            // visibility it already had.
            if (d.images.size() > 0) {
                conditionImage.setVisibility(VISIBLE);
                conditionImage.setImages(d.images);
            }
            // The listener captures d, and OneKeyDialog needs an Activity, so the cast throws
            // ClassCastException if the view was built with another kind of context.
            layShare.setOnClickListener(v -> {
                if (getContext() != null)
                    new OneKeyDialog((Activity) getContext(), d.subtitle, d.images, null, d.affix_type, d.article_id, 1, null, d.share_num).show();
            });
        } else {
            relative.setVisibility(GONE);
            // Types 1 and 3 both use typeOne and type 2 uses typeTwo; any other value leaves both
            // visibilities as they were.
            if (Integer.parseInt(d.type) == 1 || Integer.parseInt(d.type) == 3) {
                typeOne.setVisibility(VISIBLE);
                typeTwo.setVisibility(GONE);
                typeOne.setMaterialData(d);
            } else if (Integer.parseInt(d.type) == 2) {
                typeOne.setVisibility(GONE);
                typeTwo.setVisibility(VISIBLE);
                typeTwo.setMaterialData(d);
            }
        }
    }
}
