/*
 * Binds MineModifyActivity's seven view fields, from the title bar to the phone-and-code panel, to
 * views found by id in the given root, and nulls them in unbind. Every lookup is required, so the
 * layout must contain all seven ids even in modes where some of those views are hidden. unbind
 * clears the target last, which makes a repeated call throw.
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
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MineModifyActivity_ViewBinding<T extends MineModifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineModifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextField.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextField.class);
    // linear_type_two is the panel that initThings makes visible in phone mode.
    target.linearTypeTwo = Utils.findRequiredViewAsType(source, R.id.linear_type_two, "field 'linearTypeTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editContent = null;
    target.rectCommit = null;
    target.tvUserPhone = null;
    // From here on, the activity's timer callbacks see a null tvSend and skip their updates.
    target.tvSend = null;
    target.tvUserCode = null;
    target.linearTypeTwo = null;

    this.target = null;
  }
}
