/*
 * ButterKnife binding for DaiLiGetGoodsSecurityActivity. The constructor looks up twenty-two views
 * in source and stores each one in the matching activity field. unbind sets all of them back to
 * null and then drops the target. The two halves must name the same fields: a field that is bound
 * but not cleared keeps its view alive after unbind. Binding happens once per instance on the UI
 * thread, and the instance cannot be used again after unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.LineAddCodeView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectEditText;
import com.tellelia.widget.temptyview.TEmptyView;

public class DaiLiGetGoodsSecurityActivity_ViewBinding<T extends DaiLiGetGoodsSecurityActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how unbind detects a
   * second call.
   */
  protected T target;

  @UiThread
  public DaiLiGetGoodsSecurityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view cannot be cast to the given class, so the layout must contain every id below with a
    // matching view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.layBody, "field 'layBody'", LinearLayout.class);
    target.lName = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'lName'", LineTextView.class);
    target.lGoods = Utils.findRequiredViewAsType(source, R.id.l_goods, "field 'lGoods'", LineAddCodeView.class);
    // Field names and id names differ in places (rectCommit comes from button_commit, layLoad from
    // laud_body); the ids written here are the ones the layout must use.
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'rectCommit'", RectButton.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.tvTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'tvTypeOne'", TextView.class);
    target.tvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_two, "field 'tvTypeTwo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.lGoodsInfo = Utils.findRequiredViewAsType(source, R.id.l_goods_info, "field 'lGoodsInfo'", LineView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.cbSaoCode = Utils.findRequiredViewAsType(source, R.id.cb_sao_code, "field 'cbSaoCode'", SwitchCompat.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", RectEditText.class);
    target.layVisi = Utils.findRequiredViewAsType(source, R.id.lay_visi, "field 'layVisi'", LinearLayout.class);
    target.layAdd = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    target.temptyview = Utils.findRequiredViewAsType(source, R.id.temptyview, "field 'temptyview'", TEmptyView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hidelinear, "field 'hidelinear'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.laud_body, "field 'layLoad'", LinearLayout.class);
    // include is fetched with findRequiredView and no type, so only its presence is checked.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently nulling fields on a target that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.layBody = null;
    target.lName = null;
    target.lGoods = null;
    target.rectCommit = null;
    target.layType = null;
    target.tvTypeOne = null;
    target.tvTypeTwo = null;
    target.tvNum = null;
    target.layData = null;
    target.lGoodsInfo = null;
    target.imgAdd = null;
    target.cbSaoCode = null;
    target.edtAddress = null;
    target.layVisi = null;
    target.layAdd = null;
    target.temptyview = null;
    target.hidelinear = null;
    target.frame = null;
    target.tvHite = null;
    target.layLoad = null;
    target.include = null;

    this.target = null;
  }
}
