/*
 * Wires DailiGetGoodsActivity's nine bound view fields to its layout. The constructor finds each
 * view by id under source and stores it on the target, and unbind nulls all of them and then the
 * stored target. The fields read in initThings and initListeners are filled here, so this
 * constructor must run before those methods.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.DaiLiNameView;
import com.sylefen.ant.ui.widget.MyTeamView;
import com.sylefen.ant.ui.widget.cloudGoodsClassView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;

public class DailiGetGoodsActivity_ViewBinding<T extends DailiGetGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DailiGetGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id, or a view of another class, throws at once with the field named in the
    // message, so the layout must keep these ids and view types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.dailiName = Utils.findRequiredViewAsType(source, R.id.daili_name, "field 'dailiName'", DaiLiNameView.class);
    target.rectNext = Utils.findRequiredViewAsType(source, R.id.rect_next, "field 'rectNext'", RectButton.class);
    target.lName = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'lName'", LineView.class);
    target.teamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'teamInfo'", MyTeamView.class);
    target.layHite = Utils.findRequiredViewAsType(source, R.id.lay_hite, "field 'layHite'", LinearLayout.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
    target.cloudGoodsClass = Utils.findRequiredViewAsType(source, R.id.cloud_goods_class, "field 'cloudGoodsClass'", cloudGoodsClassView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.dailiName = null;
    target.rectNext = null;
    target.lName = null;
    target.teamInfo = null;
    target.layHite = null;
    target.cloudGoods = null;
    target.cloudGoodsClass = null;
    target.hidelinear = null;

    this.target = null;
  }
}
