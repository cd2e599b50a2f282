/*
 * Connects MineTeamDetialsActivity's view fields to views inside a given root, and later
 * disconnects them. The constructor looks up each view by id, checks its class and stores it in
 * the matching field of target. unbind sets each of those fields back to null and drops target. A
 * binding therefore goes from bound to cleared once, and a second unbind throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ChildClickLinearlayout;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

/**
 * Generic over the activity type, so a subclass of the activity can be bound with the same
 * lookups.
 */
public class MineTeamDetialsActivity_ViewBinding<T extends MineTeamDetialsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view tree. source is the root searched for
   * every id, which is normally the activity's content view.
   */
  @UiThread
  public MineTeamDetialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class. The text argument names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.editGrader = Utils.findRequiredViewAsType(source, R.id.edit_grader, "field 'editGrader'", TextView.class);
    target.imageGrade = Utils.findRequiredViewAsType(source, R.id.image_grade, "field 'imageGrade'", ImageView.class);
    target.editShangji = Utils.findRequiredViewAsType(source, R.id.edit_shangji, "field 'editShangji'", TextView.class);
    target.editPinpai = Utils.findRequiredViewAsType(source, R.id.edit_pinpai, "field 'editPinpai'", TextView.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", TextView.class);
    target.editTaobao = Utils.findRequiredViewAsType(source, R.id.edit_taobao, "field 'editTaobao'", TextView.class);
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", TextView.class);
    target.editShitiname = Utils.findRequiredViewAsType(source, R.id.edit_shitiname, "field 'editShitiname'", TextView.class);
    target.editZfb = Utils.findRequiredViewAsType(source, R.id.edit_zfb, "field 'editZfb'", TextView.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", TextView.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", TextView.class);
    target.editBankId = Utils.findRequiredViewAsType(source, R.id.edit_bank_id, "field 'editBankId'", TextView.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    // Bound as ChildClickLinearlayout, so the layout must declare that class for this id, not a
    // plain LinearLayout. initThings calls setChildClickable on it.
    target.linearChildClick = Utils.findRequiredViewAsType(source, R.id.linear_child_click, "field 'linearChildClick'", ChildClickLinearlayout.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", TextView.class);
    // The lookup order here differs from the field order in the activity. Order does not matter,
    // since each lookup is independent.
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.linearWx = Utils.findRequiredViewAsType(source, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    target.linearCity = Utils.findRequiredViewAsType(source, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    target.linearTaobao = Utils.findRequiredViewAsType(source, R.id.linear_taobao, "field 'linearTaobao'", LinearLayout.class);
    target.linearQq = Utils.findRequiredViewAsType(source, R.id.linear_qq, "field 'linearQq'", LinearLayout.class);
    target.linearShiti = Utils.findRequiredViewAsType(source, R.id.linear_shiti, "field 'linearShiti'", LinearLayout.class);
    target.linearZfb = Utils.findRequiredViewAsType(source, R.id.linear_zfb, "field 'linearZfb'", LinearLayout.class);
    target.linearBank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'linearBank'", LinearLayout.class);
    target.linearBankName = Utils.findRequiredViewAsType(source, R.id.linear_bank_name, "field 'linearBankName'", LinearLayout.class);
    target.linearBankNameId = Utils.findRequiredViewAsType(source, R.id.linear_bank_name_id, "field 'linearBankNameId'", LinearLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", TextView.class);
    // Both the team panel and the form's scroll view are bound in either mode, because the
    // activity switches between them by visibility only.
    target.teamlinear = Utils.findRequiredViewAsType(source, R.id.teamlinear, "field 'teamlinear'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvGradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvGradename'", TextView.class);
    // imageAvator is the team panel's avatar and is separate from imageAvater in the form. The two
    // ids differ by one letter.
    target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.etTeamphone = Utils.findRequiredViewAsType(source, R.id.et_teamphone, "field 'etTeamphone'", TextView.class);
    target.editTeamwx = Utils.findRequiredViewAsType(source, R.id.edit_teamwx, "field 'editTeamwx'", TextView.class);
    target.etEamidentity = Utils.findRequiredViewAsType(source, R.id.et_eamidentity, "field 'etEamidentity'", TextView.class);
    target.editTeamadress = Utils.findRequiredViewAsType(source, R.id.edit_teamadress, "field 'editTeamadress'", TextView.class);
    // Share panel and its button, which the activity shows and wires in showToast.
    target.sharelinear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'sharelinear'", LinearLayout.class);
    target.sharelogin = Utils.findRequiredViewAsType(source, R.id.share_login, "field 'sharelogin'", RectButton.class);
  }

  /**
   * Because of CallSuper, subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared before this.target is reset at the end.
    T target = this.target;
    // Guards against a second call. A released binding cannot be reused or unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so the view tree is not
    // kept reachable through the activity after unbinding.
    target.titleBar = null;
    target.imageAvater = null;
    target.imageBg = null;
    target.editPhone = null;
    target.etName = null;
    target.editGrader = null;
    target.imageGrade = null;
    target.editShangji = null;
    target.editPinpai = null;
    target.editCity = null;
    target.editAddress = null;
    target.editTaobao = null;
    target.editQq = null;
    target.editShitiname = null;
    target.editZfb = null;
    target.editBank = null;
    target.editBankName = null;
    target.editBankId = null;
    target.editBeizhu = null;
    target.rectCommit = null;
    target.linearChildClick = null;
    target.etGrade = null;
    target.linearInfo = null;
    target.linearWx = null;
    target.linearPhone = null;
    target.linearCity = null;
    target.linearAddress = null;
    target.linearTaobao = null;
    target.linearQq = null;
    target.linearShiti = null;
    target.linearZfb = null;
    target.linearBank = null;
    target.linearBankName = null;
    target.linearBankNameId = null;
    target.linearName = null;
    target.etWx = null;
    target.teamlinear = null;
    target.scrollview = null;
    target.tvName = null;
    target.ivGrade = null;
    target.tvGradename = null;
    target.imageAvator = null;
    target.etTeamphone = null;
    target.editTeamwx = null;
    target.etEamidentity = null;
    target.editTeamadress = null;
    target.sharelinear = null;
    target.sharelogin = null;

    // Clearing target last is what makes the next unbind call hit the guard above.
    this.target = null;
  }
}
