/*
 * Looks up twenty views in a ShipmentsActivity's inflated layout by resource id and stores each
 * one into the activity field of the same role, then nulls them all on request. The constructor
 * does every lookup in one pass, so the activity's view fields are usable only after it returns.
 * unbind is the single teardown step and may run once, because a second call finds the target
 * already cleared and throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.LineAddGoodView;
import com.sylefen.ant.ui.widget.MarketingView;
import com.sylefen.ant.ui.widget.SingleRadioView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectEditText;

/**
 * The type parameter lets the same binder fill the fields of ShipmentsActivity or any subclass of
 * it, since every field written below is reached through T.
 */
public class ShipmentsActivity_ViewBinding<T extends ShipmentsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind recognises that the
   * bindings were already cleared.
   */
  protected T target;

  @UiThread
  public ShipmentsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view found is not of the
    // given class, and the quoted field name goes into that message; because lookups run in order,
    // a failure leaves earlier fields already assigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target._LName = Utils.findRequiredViewAsType(source, R.id.l_name, "field '_LName'", LineView.class);
    target.kehuView = Utils.findRequiredViewAsType(source, R.id.kehu, "field 'kehuView'", MarketingView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target._LAddress = Utils.findRequiredViewAsType(source, R.id.l_address, "field '_LAddress'", LineView.class);
    target._LTrackingCompare = Utils.findRequiredViewAsType(source, R.id.l_tracking_compare, "field '_LTrackingCompare'", LineView.class);
    target._EdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field '_EdtAddress'", RectEditText.class);
    target._LPhoneNumber = Utils.findRequiredViewAsType(source, R.id.l_phone_number, "field '_LPhoneNumber'", LineView.class);
    target._LTrackingNumber = Utils.findRequiredViewAsType(source, R.id.l_tracking_number, "field '_LTrackingNumber'", LineView.class);
    target._LGoodsNumber = Utils.findRequiredViewAsType(source, R.id.l_goods_number, "field '_LGoodsNumber'", LineView.class);
    target.lGoodsInfo = Utils.findRequiredViewAsType(source, R.id.l_goods_info, "field 'lGoodsInfo'", LineView.class);
    target._BtnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field '_BtnSubmmit'", RectButton.class);
    target.lTrackingName = Utils.findRequiredViewAsType(source, R.id.l_tracking_name, "field 'lTrackingName'", LineView.class);
    target.lTrackingCount = Utils.findRequiredViewAsType(source, R.id.l_tracking_count, "field 'lTrackingCount'", LineView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.lGoods = Utils.findRequiredViewAsType(source, R.id.l_goods, "field 'lGoods'", LineAddGoodView.class);
    target.singleradioview = Utils.findRequiredViewAsType(source, R.id.singleradioview, "field 'singleradioview'", SingleRadioView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double teardown: the target is nulled at the end of this method, so any
    // further call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so the activity no longer
    // holds onto the layout after unbinding.
    target.titleBar = null;
    target.scroll = null;
    target.scrollView = null;
    target._LName = null;
    target.kehuView = null;
    target.tvDismiss = null;
    target.tvBg = null;
    target._LAddress = null;
    target._LTrackingCompare = null;
    target._EdtAddress = null;
    target._LPhoneNumber = null;
    target._LTrackingNumber = null;
    target._LGoodsNumber = null;
    target.lGoodsInfo = null;
    target._BtnSubmmit = null;
    target.lTrackingName = null;
    target.lTrackingCount = null;
    target.layBody = null;
    target.lGoods = null;
    target.singleradioview = null;

    this.target = null;
  }
}
