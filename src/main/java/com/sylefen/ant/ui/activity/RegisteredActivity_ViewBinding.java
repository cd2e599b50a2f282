/*
 * Looks up the thirty-three views of a RegisteredActivity's layout by id, stores each one in the
 * matching activity field, and clears them all on unbind. The lookups run in declaration order, so
 * the first missing or wrongly typed view stops the constructor with an exception and leaves the
 * later fields unset. After unbind the target reference is dropped, and calling unbind again
 * throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredActivity_ViewBinding<T extends RegisteredActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings are
   * already released.
   */
  protected T target;

  /**
   * Runs on the main thread, as UiThread declares, because it reads views.
   */
  @UiThread
  public RegisteredActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call passes the id, a description naming the target field for error messages, and the
    // expected class; the view found is cast to that class and assigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", TextView.class);
    // The layout must declare this id as a CircleImageView, not just any ImageView, or the lookup
    // throws.
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    // Several rows come as a text view plus a LinearLayout with a matching suffix
    // (et_wx/linear_wx, edit_phone/linear_phone and so on), and each half is bound on its own.
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", TextView.class);
    target.linearWx = Utils.findRequiredViewAsType(source, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    // edit_grader, edit_shangji and edit_pinpai have no matching linear_ layout in this list.
    target.editGrader = Utils.findRequiredViewAsType(source, R.id.edit_grader, "field 'editGrader'", TextView.class);
    target.editShangji = Utils.findRequiredViewAsType(source, R.id.edit_shangji, "field 'editShangji'", TextView.class);
    target.editPinpai = Utils.findRequiredViewAsType(source, R.id.edit_pinpai, "field 'editPinpai'", TextView.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextView.class);
    target.linearCity = Utils.findRequiredViewAsType(source, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", TextView.class);
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    target.editTaobao = Utils.findRequiredViewAsType(source, R.id.edit_taobao, "field 'editTaobao'", TextView.class);
    target.linearTaobao = Utils.findRequiredViewAsType(source, R.id.linear_taobao, "field 'linearTaobao'", LinearLayout.class);
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", TextView.class);
    target.linearQq = Utils.findRequiredViewAsType(source, R.id.linear_qq, "field 'linearQq'", LinearLayout.class);
    target.editShitiname = Utils.findRequiredViewAsType(source, R.id.edit_shitiname, "field 'editShitiname'", TextView.class);
    target.linearShiti = Utils.findRequiredViewAsType(source, R.id.linear_shiti, "field 'linearShiti'", LinearLayout.class);
    target.editZfb = Utils.findRequiredViewAsType(source, R.id.edit_zfb, "field 'editZfb'", TextView.class);
    target.linearZfb = Utils.findRequiredViewAsType(source, R.id.linear_zfb, "field 'linearZfb'", LinearLayout.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", TextView.class);
    target.linearBank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'linearBank'", LinearLayout.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", TextView.class);
    target.linearBankName = Utils.findRequiredViewAsType(source, R.id.linear_bank_name, "field 'linearBankName'", LinearLayout.class);
    target.editBankId = Utils.findRequiredViewAsType(source, R.id.edit_bank_id, "field 'editBankId'", TextView.class);
    target.linearBankNameId = Utils.findRequiredViewAsType(source, R.id.linear_bank_name_id, "field 'linearBankNameId'", LinearLayout.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", TextView.class);
    // The commit button and the click container use custom widget classes, so the layout must
    // declare RectButton and BaseLinearLayout for these ids.
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.linearChildClick = Utils.findRequiredViewAsType(source, R.id.linear_child_click, "field 'linearChildClick'", BaseLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below use one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here so the activity stops holding the views; a
    // field added to the constructor needs a matching line here.
    target.titleBar = null;
    target.etName = null;
    target.etGrade = null;
    target.imageAvater = null;
    target.linearInfo = null;
    target.etWx = null;
    target.linearWx = null;
    target.editPhone = null;
    target.linearPhone = null;
    target.editGrader = null;
    target.editShangji = null;
    target.editPinpai = null;
    target.editCity = null;
    target.linearCity = null;
    target.editAddress = null;
    target.linearAddress = null;
    target.editTaobao = null;
    target.linearTaobao = null;
    target.editQq = null;
    target.linearQq = null;
    target.editShitiname = null;
    target.linearShiti = null;
    target.editZfb = null;
    target.linearZfb = null;
    target.editBank = null;
    target.linearBank = null;
    target.editBankName = null;
    target.linearBankName = null;
    target.editBankId = null;
    target.linearBankNameId = null;
    target.editBeizhu = null;
    target.rectCommit = null;
    target.linearChildClick = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}
