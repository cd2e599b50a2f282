/*
 * Connects MineClientInfoActivity's annotated fields to views in its layout and later releases
 * them. The constructor looks up each view by id in the given root view, checks its type and
 * assigns it to the matching field on the target. unbind sets those same fields back to null and
 * drops the target, after which the binding cannot be used again. The set of fields and ids here
 * must stay in step with the @BindView annotations in the activity.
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
import com.sylefen.ant.ui.widget.ChildClickLinearlayout;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MineClientInfoActivity_ViewBinding<T extends MineClientInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread; findRequiredViewAsType throws if a view id is missing from source
   * or the view is not of the given class, and the quoted field name is used in that error
   * message.
   */
  @UiThread
  public MineClientInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.childClickableLinearlayout = Utils.findRequiredViewAsType(source, R.id.linear_child_click, "field 'childClickableLinearlayout'", ChildClickLinearlayout.class);
    // The name field uses the id et_name, unlike the edit_ ids of the other inputs, and must match
    // the layout as written.
    target.editName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    // editCity, editTime and editBirthday are bound as TextView, not EditText, matching the
    // activity's field types; the activity fills them from the area picker and the date pickers.
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", TextView.class);
    target.editPay = Utils.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
    target.editBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'editBirthday'", TextView.class);
    target.editJob = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'editJob'", EditText.class);
    target.editXingge = Utils.findRequiredViewAsType(source, R.id.edit_xingge, "field 'editXingge'", EditText.class);
    target.editHobbies = Utils.findRequiredViewAsType(source, R.id.edit_hobbies, "field 'editHobbies'", EditText.class);
    target.editShuxiang = Utils.findRequiredViewAsType(source, R.id.edit_shuxiang, "field 'editShuxiang'", EditText.class);
    target.editXingzuo = Utils.findRequiredViewAsType(source, R.id.edit_xingzuo, "field 'editXingzuo'", EditText.class);
    target.editXuexing = Utils.findRequiredViewAsType(source, R.id.edit_xuexing, "field 'editXuexing'", EditText.class);
    target.editHunyin = Utils.findRequiredViewAsType(source, R.id.edit_hunyin, "field 'editHunyin'", EditText.class);
    target.editChild = Utils.findRequiredViewAsType(source, R.id.edit_child, "field 'editChild'", EditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.editTravel = Utils.findRequiredViewAsType(source, R.id.edit_travel, "field 'editTravel'", EditText.class);
    target.editLife = Utils.findRequiredViewAsType(source, R.id.edit_life, "field 'editLife'", EditText.class);
    target.editZongjiao = Utils.findRequiredViewAsType(source, R.id.edit_zongjiao, "field 'editZongjiao'", EditText.class);
    target.editJinji = Utils.findRequiredViewAsType(source, R.id.edit_jinji, "field 'editJinji'", EditText.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  /**
   * Subclasses that override this must call super; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.childClickableLinearlayout = null;
    target.editName = null;
    target.editPhone = null;
    target.linearAddress = null;
    target.editCity = null;
    target.editAddress = null;
    target.editTime = null;
    target.editPay = null;
    target.editBirthday = null;
    target.editJob = null;
    target.editXingge = null;
    target.editHobbies = null;
    target.editShuxiang = null;
    target.editXingzuo = null;
    target.editXuexing = null;
    target.editHunyin = null;
    target.editChild = null;
    target.editMoney = null;
    target.editTravel = null;
    target.editLife = null;
    target.editZongjiao = null;
    target.editJinji = null;
    target.rectCommit = null;

    // Cleared last, so the null check at the top catches any later call.
    this.target = null;
  }
}
