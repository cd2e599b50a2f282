/*
 * Binds QuestionSearchActivity's title bar, search field and search label from a view hierarchy,
 * and clears them again. Each lookup in the constructor must find a view of the stated class or it
 * throws. unbind nulls the three fields and the target, so the activity no longer references the
 * views; a second unbind throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class QuestionSearchActivity_ViewBinding<T extends QuestionSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.titleBar = null;
    target.edtSearch = null;
    target.tvSearch = null;

    this.target = null;
  }
}
