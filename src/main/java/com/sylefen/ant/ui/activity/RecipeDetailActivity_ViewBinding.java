/*
 * Binds the ten views a RecipeDetailActivity uses to its fields and nulls them on unbind. The
 * constructor runs on the UI thread with the layout root and must precede unbind; afterwards
 * target is null, so calling unbind again throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;

public class RecipeDetailActivity_ViewBinding<T extends RecipeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecipeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;
    // Each call throws, with a message naming the quoted field, when the id is absent under source
    // or the view is not of the requested class, so a layout that drops any of these ids fails
    // here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._LayMainIngredient = Utils.findRequiredViewAsType(source, R.id.lay_main_ingredient, "field '_LayMainIngredient'", LinearLayout.class);
    target._LaySubIngredient = Utils.findRequiredViewAsType(source, R.id.lay_sub_ingredient, "field '_LaySubIngredient'", LinearLayout.class);
    target._Webview = Utils.findRequiredViewAsType(source, R.id.webview, "field '_Webview'", WebView.class);
    target._TvMainIngredient = Utils.findRequiredViewAsType(source, R.id.tv_main_ingredient, "field '_TvMainIngredient'", TextView.class);
    target._LineMainIngredient = Utils.findRequiredViewAsType(source, R.id.line_main_ingredient, "field '_LineMainIngredient'", LineView.class);
    target._TvSubIngredient = Utils.findRequiredViewAsType(source, R.id.tv_sub_ingredient, "field '_TvSubIngredient'", TextView.class);
    target._LineSubIngredient = Utils.findRequiredViewAsType(source, R.id.line_sub_ingredient, "field '_LineSubIngredient'", LineView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field '_TvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so the check and the clearing act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    target.titleBar = null;
    target._Img = null;
    target._LayMainIngredient = null;
    target._LaySubIngredient = null;
    target._Webview = null;
    target._TvMainIngredient = null;
    target._LineMainIngredient = null;
    target._TvSubIngredient = null;
    target._LineSubIngredient = null;
    target._TvTitle = null;
    // Clearing target last makes a repeated unbind hit the check above.
    this.target = null;
  }
}
