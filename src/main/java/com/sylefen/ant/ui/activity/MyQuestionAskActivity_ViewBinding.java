/*
 * Links the views of the ask-a-question screen to fields of a MyQuestionAskActivity. The
 * constructor looks up six views by resource ID in the root view and assigns each one, cast, to
 * the target. unbind() sets those fields and the stored target to null, and it may be called only
 * once.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;

public class MyQuestionAskActivity_ViewBinding<T extends MyQuestionAskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionAskActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_image, "field 'picsRecyclerView'", PicsRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editContent = null;
    target.layBody = null;
    target.tvClass = null;
    target.frame = null;
    target.picsRecyclerView = null;

    this.target = null;
  }
}
