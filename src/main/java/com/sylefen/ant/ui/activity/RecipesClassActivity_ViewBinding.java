/*
 * Binds the views of RecipesClassActivity for ButterKnife. The constructor looks up each id in the
 * source view and assigns it to the matching activity field, and unbind clears those fields again.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.RecipesClassThreeView;
import com.sylefen.ant.ui.widget.RecipesClassTwoView;
import com.sylefen.ant.ui.widget.RecipesClassView;
import com.tellelia.widget.TitleBar;

/**
 * Holds the bound activity until unbind sets it to null. That null value is what marks the
 * bindings as cleared.
 */
public class RecipesClassActivity_ViewBinding<T extends RecipesClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecipesClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rcciple = Utils.findRequiredViewAsType(source, R.id.rcciple, "field 'rcciple'", RecipesClassView.class);
    target.rccipleTwo = Utils.findRequiredViewAsType(source, R.id.rcciple_two, "field 'rccipleTwo'", RecipesClassTwoView.class);
    target.rccipleThree = Utils.findRequiredViewAsType(source, R.id.rcciple_three, "field 'rccipleThree'", RecipesClassThreeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.imageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'imageMsg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // image_sign is bound as a TextView to match the field's declared type.
    target.imageSign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'imageSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rcciple = null;
    target.rccipleTwo = null;
    target.rccipleThree = null;
    target.tvTitle = null;
    target.tvTitleTwo = null;
    target.tvTitleThree = null;
    target.imageMsg = null;
    target.tvName = null;
    target.imageSign = null;

    // Dropping the reference lets the activity be collected after its fields are cleared.
    this.target = null;
  }
}
