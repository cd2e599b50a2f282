/*
 * Binds MyQuestionContentActivity's four view fields to views found by id under the given root,
 * failing at bind time when one is missing or of another type. unbind nulls those fields and the
 * stored target.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MyQuestionView;
import com.sylefen.ant.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MyQuestionContentActivity_ViewBinding<T extends MyQuestionContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderMyQuestionContent.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", MyQuestionView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.header = null;
    target.items = null;
    target.rectCommit = null;

    this.target = null;
  }
}
