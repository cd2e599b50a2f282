/*
 * Links twenty fields of SuperSearchActivity to views in the given layout by id. They cover the
 * title bar, search box, back image, cancel text, the four section titles and four result views,
 * four numbered text views and four container layouts. Each lookup checks that the view exists and
 * has the field's type before assigning it. unbind sets every one of these fields back to null and
 * drops the activity reference, so a bound screen can be released. Calling unbind a second time
 * throws IllegalStateException because the first call already cleared target.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.SuperSearchView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

public class SuperSearchActivity_ViewBinding<T extends SuperSearchActivity> implements Unbinder {
  /**
   * Held from binding until unbind. A null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Marked for the UI thread. source is the view in which every id below is looked up.
   */
  @UiThread
  public SuperSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws at this point. Any layout change must therefore
    // keep every id and type listed here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    // The four titles pair up by number with the four search views below, forming the sections
    // that showSearchAll fills or hides.
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", ChoicenessTitleView.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", ChoicenessTitleView.class);
    target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", ChoicenessTitleView.class);
    target.titleFour = Utils.findRequiredViewAsType(source, R.id.title_four, "field 'titleFour'", ChoicenessTitleView.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.searchOne = Utils.findRequiredViewAsType(source, R.id.search_one, "field 'searchOne'", SuperSearchView.class);
    target.searchTwo = Utils.findRequiredViewAsType(source, R.id.search_two, "field 'searchTwo'", SuperSearchView.class);
    target.searchThree = Utils.findRequiredViewAsType(source, R.id.search_three, "field 'searchThree'", SuperSearchView.class);
    target.searchFour = Utils.findRequiredViewAsType(source, R.id.search_four, "field 'searchFour'", SuperSearchView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.tvCanale = Utils.findRequiredViewAsType(source, R.id.tv_canale, "field 'tvCanale'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editSearch = null;
    target.laySearch = null;
    target.titleOne = null;
    target.titleTwo = null;
    target.titleThree = null;
    target.titleFour = null;
    target.linearData = null;
    target.layBody = null;
    target.searchOne = null;
    target.searchTwo = null;
    target.searchThree = null;
    target.searchFour = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.layType = null;
    target.tvCanale = null;
    target.imgBack = null;

    // Clearing target last makes the check above fail on any later call.
    this.target = null;
  }
}
