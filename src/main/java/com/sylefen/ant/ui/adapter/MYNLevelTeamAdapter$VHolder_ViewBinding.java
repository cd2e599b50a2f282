/*
 * Butter Knife binding for the team member row holder. The constructor finds each of the six
 * required views in source by id, checks its type, and assigns it to the holder field of the same
 * name. unbind clears those fields and then the holder reference. A second unbind throws
 * IllegalStateException, since the reference is null by then.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.CircleImageView;

public class MYNLevelTeamAdapter$VHolder_ViewBinding<T extends MYNLevelTeamAdapter.VHolder> implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public MYNLevelTeamAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, at bind time, with the quoted field name in
    // the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivgrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivgrade'", ImageView.class);
    target.tvgradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvgradename'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.linearphone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearphone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivgrade = null;
    target.tvgradename = null;
    target.tvGrade = null;
    target.imageAvator = null;
    target.linearphone = null;

    this.target = null;
  }
}
