/*
 * Fills ReportDeticalActivity's view fields from its layout and empties them again. The
 * constructor looks up each id under the given root, checks and casts the view, and assigns it to
 * the field. unbind nulls the same fields and then its own target, and throws if the target is
 * already gone. The activity's initListeners uses linearOne to linearSix, edtContent and
 * btnSubmmit, and all of these stay null until this constructor has run.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class ReportDeticalActivity_ViewBinding<T extends ReportDeticalActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard in unbind reads it.
   */
  protected T target;

  @UiThread
  public ReportDeticalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view is of another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'imageFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'imageFive'", ImageView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.imageSix = Utils.findRequiredViewAsType(source, R.id.image_six, "field 'imageSix'", ImageView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // btnSubmmit must be a RectButton in the layout; the activity attaches the submit lambda to
    // it.
    target.btnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field 'btnSubmmit'", RectButton.class);
    // The six clickable rows are bound after their images and labels. Each lookup is independent,
    // so this order has no effect.
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    target.linearThree = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    target.linearFour = Utils.findRequiredViewAsType(source, R.id.linear_four, "field 'linearFour'", LinearLayout.class);
    target.linearFive = Utils.findRequiredViewAsType(source, R.id.linear_five, "field 'linearFive'", LinearLayout.class);
    target.linearSix = Utils.findRequiredViewAsType(source, R.id.linear_six, "field 'linearSix'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target =this.target;
    // Guards against a repeated unbind; a cleared binder cannot be used again.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    // From here on the activity's view fields are null, so any later listener or presenter
    // callback that reads them gets null.
    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.imageOne = null;
    target.tvOne = null;
    target.imageTwo = null;
    target.tvTwo = null;
    target.imageThree = null;
    target.tvThree = null;
    target.imageFour = null;
    target.tvFour = null;
    target.imageFive = null;
    target.tvFive = null;
    target.imageSix = null;
    target.tvSix = null;
    target.edtContent = null;
    target.btnSubmmit = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.linearFive = null;
    target.linearSix = null;

    // Setting target to null last is what makes the guard above fire on a second call.
    this.target = null;
  }
}
