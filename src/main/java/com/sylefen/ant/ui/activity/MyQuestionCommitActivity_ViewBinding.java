/*
 * Binds MyQuestionCommitActivity's five view fields to views found by id under the given root,
 * failing at bind time when a required view is missing or of another type. unbind nulls the same
 * fields and the stored target.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MyQuestionCommitActivity_ViewBinding<T extends MyQuestionCommitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionCommitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_image, "field 'picsRecyclerView'", PicsRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editContent = null;
    target.rectCommit = null;
    target.layBody = null;
    target.picsRecyclerView = null;

    this.target = null;
  }
}
