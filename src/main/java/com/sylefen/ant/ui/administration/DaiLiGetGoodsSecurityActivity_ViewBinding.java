/*
 * Binds the views of a DaiLiGetGoodsSecurityActivity layout into that activity's fields and clears
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each view by id
 * under the given source view and assigns it to the matching target field. It fails when a
 * required view is absent or has the wrong type. unbind later nulls the same fields, so the
 * constructor must run first, and unbind may run only once per instance because it drops its own
 * target reference at the end.
 */
package com.sylefen.ant.ui.administration;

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

/**
 * Generic over T, so the same binder can fill a subclass of the activity; it writes the target's
 * fields directly, so those fields must not be private.
 */
public class DaiLiGetGoodsSecurityActivity_ViewBinding<T extends DaiLiGetGoodsSecurityActivity> implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  protected T target;

  @UiThread
  public DaiLiGetGoodsSecurityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view found is not of the requested class;
    // the quoted field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lName = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'lName'", LineTextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", RectEditText.class);
    target.cbSaoCode = Utils.findRequiredViewAsType(source, R.id.cb_sao_code, "field 'cbSaoCode'", SwitchCompat.class);
    target.lGoodsInfo = Utils.findRequiredViewAsType(source, R.id.l_goods_info, "field 'lGoodsInfo'", LineView.class);
    target.lGoods = Utils.findRequiredViewAsType(source, R.id.l_goods, "field 'lGoods'", LineAddCodeView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.tvTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'tvTypeOne'", TextView.class);
    target.tvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_two, "field 'tvTypeTwo'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    // include is fetched as a plain View with no type check, unlike the other fields, so any view
    // type under that id is accepted.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.layAdd = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    target.temptyview = Utils.findRequiredViewAsType(source, R.id.temptyview, "field 'temptyview'", TEmptyView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.layVisi = Utils.findRequiredViewAsType(source, R.id.lay_visi, "field 'layVisi'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references; this list matches the
    // constructor's assignments one to one, 22 fields each, and any field added above needs a line
    // here too.
    target.titleBar = null;
    target.frame = null;
    target.tvNum = null;
    target.lName = null;
    target.edtAddress = null;
    target.cbSaoCode = null;
    target.lGoodsInfo = null;
    target.lGoods = null;
    target.layBody = null;
    target.tvTypeOne = null;
    target.tvTypeTwo = null;
    target.rectCommit = null;
    target.include = null;
    target.layAdd = null;
    target.temptyview = null;
    target.layType = null;
    target.imgAdd = null;
    target.hidelinear = null;
    target.layVisi = null;
    target.layData = null;
    target.layLoad = null;
    target.tvHite = null;

    // Clearing target last is what makes the guard above trip on a repeat call.
    this.target = null;
  }
}
