/*
 * Binds the views of RecipesClassDemoActivity for ButterKnife. It fills the title bar, three
 * GridView fields and three TextView fields from the source view, and unbind sets them all back to
 * null.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

/**
 * target is non-null only between construction and unbind.
 */
public class RecipesClassDemoActivity_ViewBinding<T extends RecipesClassDemoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecipesClassDemoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and to be of the stated class, otherwise binding fails
    // and names the quoted field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.gvTwo = Utils.findRequiredViewAsType(source, R.id.gv_two, "field 'gvTwo'", GridView.class);
    target.gvThree = Utils.findRequiredViewAsType(source, R.id.gv_three, "field 'gvThree'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.gv = null;
    target.gvTwo = null;
    target.gvThree = null;
    target.tvTitle = null;
    target.tvTitleTwo = null;
    target.tvTitleThree = null;

    // Clearing target last is what makes the null check above detect a repeated unbind.
    this.target = null;
  }
}
