/*
 * Fills the eleven view fields of an ArticleDetailActivity from the inflated hierarchy in source,
 * and clears them again. The constructor runs on the UI thread and assigns each field once. unbind
 * nulls the same fields and then its own target reference, so the activity no longer holds the
 * views and a second unbind throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ArticleBottomView;
import com.sylefen.ant.ui.widget.HeadView;
import com.tellelia.utils.MyScrollView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

/**
 * ButterKnife binding for ArticleDetailActivity: the eleven views its @BindView fields name.
 */
public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // class; the quoted field name goes into that message.
    target.articleDetailsView = Utils.findRequiredViewAsType(source, R.id.articleDetailsView, "field 'articleDetailsView'", HeadView.class);
    target.articleBottomView = Utils.findRequiredViewAsType(source, R.id.articleBottomView, "field 'articleBottomView'", ArticleBottomView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'bar'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.im_Back, "field 'imgBack'", BaseImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.lineL = Utils.findRequiredViewAsType(source, R.id.line_l, "field 'lineL'", LineView.class);
    target.obscroll = Utils.findRequiredViewAsType(source, R.id.obscroll, "field 'obscroll'", MyScrollView.class);
    target.baseshare = Utils.findRequiredViewAsType(source, R.id.baseshare, "field 'baseshare'", BaseImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.detailTtile, "field 'titleBar'", TitleBar.class);
    // viewPlaceholder is fetched without a type, so any view with this id is accepted.
    target.viewPlaceholder = Utils.findRequiredView(source, R.id.viewPlaceholder, "field 'viewPlaceholder'");
  }

  /**
   * Marked CallSuper: an override in a subclass must call this method, or these eleven fields stay
   * filled.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleDetailsView = null;
    target.articleBottomView = null;
    target.bar = null;
    target.imgBack = null;
    target.tvTitleName = null;
    target.line = null;
    target.lineL = null;
    target.obscroll = null;
    target.baseshare = null;
    target.titleBar = null;
    target.viewPlaceholder = null;

    this.target = null;
  }
}
