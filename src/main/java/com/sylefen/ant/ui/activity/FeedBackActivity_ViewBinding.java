/*
 * Connects FeedBackActivity's 23 view fields to the views with matching ids in the feedback layout
 * and clears them again in unbind. The field names and types must match the activity's
 * declarations, because each lookup is cast to the class given. After unbind the activity's view
 * fields are null, which is why the submit handler checks _EdtContent and _EdtContact before using
 * them.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.CheckBoxLayout;
import com.tellelia.widget.CheckBoxLayoutSingleCheckVIew;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from the layout or the
    // view has another type.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    // The four rbtn layouts are bound here, but the category selection itself runs on the frame
    // views below.
    target._RbtnOne = Utils.findRequiredViewAsType(source, R.id.rbtn_one, "field '_RbtnOne'", CheckBoxLayout.class);
    target._RbtnTwo = Utils.findRequiredViewAsType(source, R.id.rbtn_two, "field '_RbtnTwo'", CheckBoxLayout.class);
    target._RbtnThree = Utils.findRequiredViewAsType(source, R.id.rbtn_three, "field '_RbtnThree'", CheckBoxLayout.class);
    target._RbtnFour = Utils.findRequiredViewAsType(source, R.id.rbtn_four, "field '_RbtnFour'", CheckBoxLayout.class);
    // Content and contact inputs; the submit handler reads both.
    target._EdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field '_EdtContent'", EditText.class);
    target._EdtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field '_EdtContact'", EditText.class);
    target._BtnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field '_BtnSubmmit'", Button.class);
    // initListeners reads getChecked from this view once.
    target.checkboxlayoutsinglecheckview = Utils.findRequiredViewAsType(source, R.id.checkboxlayoutsinglecheckview, "field 'checkboxlayoutsinglecheckview'", CheckBoxLayoutSingleCheckVIew.class);
    // The four frames are the click targets that set selectedType.
    target.frameOne = Utils.findRequiredViewAsType(source, R.id.frame_one, "field 'frameOne'", FrameLayout.class);
    target.frameTwo = Utils.findRequiredViewAsType(source, R.id.frame_two, "field 'frameTwo'", FrameLayout.class);
    target.frameThree = Utils.findRequiredViewAsType(source, R.id.frame_three, "field 'frameThree'", FrameLayout.class);
    target.frameFour = Utils.findRequiredViewAsType(source, R.id.frame_four, "field 'frameFour'", FrameLayout.class);
    // Text and tick image views recoloured or shown when a category frame is tapped.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'imageFour'", ImageView.class);
    // Picture list whose count field decides whether submit uploads pictures.
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_image, "field 'picsRecyclerView'", PicsRecyclerView.class);
    // Shows the live character count written by the TextWatcher.
    target.tvnumber = Utils.findRequiredViewAsType(source, R.id.textview, "field 'tvnumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Views are released in the same order they were bound.
    target._TitleBar = null;
    target._RbtnOne = null;
    target._RbtnTwo = null;
    target._RbtnThree = null;
    target._RbtnFour = null;
    target._EdtContent = null;
    target._EdtContact = null;
    target._BtnSubmmit = null;
    target.checkboxlayoutsinglecheckview = null;
    target.frameOne = null;
    target.frameTwo = null;
    target.frameThree = null;
    target.frameFour = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.imageFour = null;
    target.picsRecyclerView = null;
    target.tvnumber = null;

    // Dropping the activity reference also marks the binding as cleared.
    this.target = null;
  }
}
