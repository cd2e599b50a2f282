/*
 * Binds LineLookActivity's eight @BindView fields by finding each id in the source view and
 * casting it to the field's type. unbind sets all of them to null, then drops the target so a
 * repeat call throws.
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
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class LineLookActivity_ViewBinding<T extends LineLookActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup needs its view to exist and to have the given type; the quoted description names
   * the field in the error raised when it doesn't.
   */
  @UiThread
  public LineLookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Ids and types here must match the @BindView annotations in LineLookActivity; a changed
    // layout id has to change in both places.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editLineorder = Utils.findRequiredViewAsType(source, R.id.edit_lineorder, "field 'editLineorder'", EditText.class);
    target.editLineordername = Utils.findRequiredViewAsType(source, R.id.edit_lineordername, "field 'editLineordername'", EditText.class);
    target.editLineorderphone = Utils.findRequiredViewAsType(source, R.id.edit_lineorderphone, "field 'editLineorderphone'", EditText.class);
    target.editLineconsigner = Utils.findRequiredViewAsType(source, R.id.edit_lineconsigner, "field 'editLineconsigner'", EditText.class);
    target.editLineconsignerphone = Utils.findRequiredViewAsType(source, R.id.edit_lineconsignerphone, "field 'editLineconsignerphone'", EditText.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.linePut = Utils.findRequiredViewAsType(source, R.id.line_put, "field 'linePut'", RectButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing every field lets the activity stop holding views after unbind.
    target.titleBar = null;
    target.editLineorder = null;
    target.editLineordername = null;
    target.editLineorderphone = null;
    target.editLineconsigner = null;
    target.editLineconsignerphone = null;
    target.layBody = null;
    target.linePut = null;
    // Cleared last, so the null check above rejects any later unbind.
    this.target = null;
  }
}
