/*
 * Connects MineUserInfoActivity's annotated view fields to the inflated layout: the constructor
 * looks up each id under source and assigns the view to the matching field of target, and unbind
 * clears them again. Utils.findRequiredViewAsType throws when an id is missing or the view has
 * another type, and the quoted field name appears in that error. The constructor must run before
 * the activity reads any view field. After unbind every bound field is null, so callbacks arriving
 * later must null-check rows, as the activity does for infoSex.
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
import com.sylefen.ant.ui.widget.MineUserInfoDetialsView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

/**
 * The type parameter lets one binding serve MineUserInfoActivity or any subclass, with target
 * typed to match.
 */
public class MineUserInfoActivity_ViewBinding<T extends MineUserInfoActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  protected T target;

  @UiThread
  public MineUserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.linearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'linearNormal'", LinearLayout.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", TextView.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.linearWechat = Utils.findRequiredViewAsType(source, R.id.linear_wechat, "field 'linearWechat'", LinearLayout.class);
    target.linearDaili = Utils.findRequiredViewAsType(source, R.id.linear_daili, "field 'linearDaili'", LinearLayout.class);
    target.editGrader = Utils.findRequiredViewAsType(source, R.id.edit_grader, "field 'editGrader'", TextView.class);
    target.editShangji = Utils.findRequiredViewAsType(source, R.id.edit_shangji, "field 'editShangji'", TextView.class);
    target.editPinpai = Utils.findRequiredViewAsType(source, R.id.edit_pinpai, "field 'editPinpai'", TextView.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.linearChildClick = Utils.findRequiredViewAsType(source, R.id.linear_child_click, "field 'linearChildClick'", BaseLinearLayout.class);
    target.infoSex = Utils.findRequiredViewAsType(source, R.id.info_sex, "field 'infoSex'", MineUserInfoDetialsView.class);
    target.infoNickName = Utils.findRequiredViewAsType(source, R.id.info_nick_name, "field 'infoNickName'", MineUserInfoDetialsView.class);
    target.infoWx = Utils.findRequiredViewAsType(source, R.id.info_wx, "field 'infoWx'", MineUserInfoDetialsView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", MineUserInfoDetialsView.class);
    target.infoMoney = Utils.findRequiredViewAsType(source, R.id.info_money, "field 'infoMoney'", MineUserInfoDetialsView.class);
    target.infoCity = Utils.findRequiredViewAsType(source, R.id.info_city, "field 'infoCity'", MineUserInfoDetialsView.class);
    target.infoAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'infoAddress'", MineUserInfoDetialsView.class);
    target.infoTaobao = Utils.findRequiredViewAsType(source, R.id.info_taobao, "field 'infoTaobao'", MineUserInfoDetialsView.class);
    target.infoQq = Utils.findRequiredViewAsType(source, R.id.info_qq, "field 'infoQq'", MineUserInfoDetialsView.class);
    target.infoShiti = Utils.findRequiredViewAsType(source, R.id.info_shiti, "field 'infoShiti'", MineUserInfoDetialsView.class);
    target.infoZfb = Utils.findRequiredViewAsType(source, R.id.info_zfb, "field 'infoZfb'", MineUserInfoDetialsView.class);
    target.infoBank = Utils.findRequiredViewAsType(source, R.id.info_bank, "field 'infoBank'", MineUserInfoDetialsView.class);
    target.infoBankName = Utils.findRequiredViewAsType(source, R.id.info_bank_name, "field 'infoBankName'", MineUserInfoDetialsView.class);
    target.infoBankNameId = Utils.findRequiredViewAsType(source, R.id.info_bank_name_id, "field 'infoBankNameId'", MineUserInfoDetialsView.class);
  }

  /**
   * Nulls the same 28 fields and then target, so a second call throws IllegalStateException;
   * overriding subclasses must call super, as CallSuper requires.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.linearNormal = null;
    target.etGrade = null;
    target.linearName = null;
    target.imageAvater = null;
    target.linearInfo = null;
    target.linearWechat = null;
    target.linearDaili = null;
    target.editGrader = null;
    target.editShangji = null;
    target.editPinpai = null;
    target.editBeizhu = null;
    target.rectCommit = null;
    target.linearChildClick = null;
    target.infoSex = null;
    target.infoNickName = null;
    target.infoWx = null;
    target.infoPhone = null;
    target.infoMoney = null;
    target.infoCity = null;
    target.infoAddress = null;
    target.infoTaobao = null;
    target.infoQq = null;
    target.infoShiti = null;
    target.infoZfb = null;
    target.infoBank = null;
    target.infoBankName = null;
    target.infoBankNameId = null;

    this.target = null;
  }
}
