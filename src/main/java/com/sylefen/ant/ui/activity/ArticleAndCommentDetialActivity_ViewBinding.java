/*
 * Binds nineteen views of ArticleAndCommentDetialActivity from the source view by id and nulls the
 * same fields on unbind. Each lookup throws if its id is missing or the view has another class.
 * The layout must therefore contain every id with the matching type, including the
 * ArticleBottomView, EmojiIndicatorView, LineView, BaseImageView and IRecyclerView widgets. The
 * constructor is marked for the UI thread. unbind is allowed once; afterwards target is null and
 * another call throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ArticleBottomView;
import com.sylefen.ant.ui.widget.EmojiIndicatorView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ArticleAndCommentDetialActivity_ViewBinding<T extends ArticleAndCommentDetialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleAndCommentDetialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A failed lookup reports the quoted field name, which lets a missing or retyped view in the
    // layout be traced to its field.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.ivEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_emojiKeyboard, "field 'ivEmojiKeyboard'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'layComment'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.articleBottomView = Utils.findRequiredViewAsType(source, R.id.article_bottom_view, "field 'articleBottomView'", ArticleBottomView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // conditionDetailVp must be a ViewPager and llPointGroup an EmojiIndicatorView; changing
    // either widget class in the layout makes these lookups throw.
    target.conditionDetailVp = Utils.findRequiredViewAsType(source, R.id.condition_detail_vp, "field 'conditionDetailVp'", ViewPager.class);
    target.llPointGroup = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'llPointGroup'", EmojiIndicatorView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.lineL = Utils.findRequiredViewAsType(source, R.id.line_l, "field 'lineL'", LineView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.baseshare = Utils.findRequiredViewAsType(source, R.id.baseshare, "field 'baseshare'", BaseImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added to one list must be added
    // to the other, or the activity keeps that view after unbind.
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.editContent = null;
    target.ivEmojiKeyboard = null;
    target.tvSend = null;
    target.layBottom = null;
    target.layComment = null;
    target.layData = null;
    target.layLoad = null;
    target.articleBottomView = null;
    target.tvComment = null;
    target.conditionDetailVp = null;
    target.llPointGroup = null;
    target.bar = null;
    target.lineL = null;
    target.imgBack = null;
    target.tvTitleName = null;
    target.baseshare = null;

    // Cleared last, which is what makes a repeat unbind throw.
    this.target = null;
  }
}
