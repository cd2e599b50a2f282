/*
 * Binds the views of the client-entry layout to fields of an AddClientActivity, and later releases
 * them. The constructor looks up each view in source by resource id, casts it to the field's
 * declared type and writes it straight into the target's package-visible fields. unbind then nulls
 * the same set of fields. The constructor must run on the UI thread after the layout is in place,
 * and unbind may run only once per binding.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class AddClientActivity_ViewBinding<T extends AddClientActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared to null by unbind, which is how
   * unbind detects a second call.
   */
  protected T target;

  /**
   * Every lookup uses Butter Knife's required variant. If the layout lacks one of these ids, or
   * holds a view of a different class, construction fails with an exception whose message carries
   * the quoted field description, instead of leaving a null field.
   */
  @UiThread
  public AddClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextField.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextField.class);
    // editProvince, editTime and editBirthday are bound as plain TextView while most other edit
    // fields are TextField, so the layout must declare them with matching types.
    target.editProvince = Utils.findRequiredViewAsType(source, R.id.edit_province, "field 'editProvince'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", TextField.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", TextView.class);
    target.editPay = Utils.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", TextField.class);
    target.editBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'editBirthday'", TextView.class);
    target.editJob = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'editJob'", TextField.class);
    target.editXingge = Utils.findRequiredViewAsType(source, R.id.edit_xingge, "field 'editXingge'", TextField.class);
    target.editHobbies = Utils.findRequiredViewAsType(source, R.id.edit_hobbies, "field 'editHobbies'", TextField.class);
    target.editShuxiang = Utils.findRequiredViewAsType(source, R.id.edit_shuxiang, "field 'editShuxiang'", TextField.class);
    target.editXingzuo = Utils.findRequiredViewAsType(source, R.id.edit_xingzuo, "field 'editXingzuo'", TextField.class);
    target.editXuexing = Utils.findRequiredViewAsType(source, R.id.edit_xuexing, "field 'editXuexing'", TextField.class);
    target.editHunyin = Utils.findRequiredViewAsType(source, R.id.edit_hunyin, "field 'editHunyin'", TextField.class);
    target.editChild = Utils.findRequiredViewAsType(source, R.id.edit_child, "field 'editChild'", TextField.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextField.class);
    target.editTravel = Utils.findRequiredViewAsType(source, R.id.edit_travel, "field 'editTravel'", TextField.class);
    target.editLife = Utils.findRequiredViewAsType(source, R.id.edit_life, "field 'editLife'", TextField.class);
    target.editZongjiao = Utils.findRequiredViewAsType(source, R.id.edit_zongjiao, "field 'editZongjiao'", TextField.class);
    target.editJinji = Utils.findRequiredViewAsType(source, R.id.edit_jinji, "field 'editJinji'", TextField.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    target.linearBirthday = Utils.findRequiredViewAsType(source, R.id.linear_birthday, "field 'linearBirthday'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the activity keeps no reference to the released view hierarchy. This
    // list mirrors the constructor one for one, so a field added there must be cleared here too.
    target._TitleBar = null;
    target.scrollView = null;
    target.etName = null;
    target.editPhone = null;
    target.editProvince = null;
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
    target.linearTime = null;
    target.linearBirthday = null;

    // Clearing target last is what arms the second-call check above.
    this.target = null;
  }
}
