/*
 * Connects the nine @BindView fields of DaiLiAuthorizedActivity to views found by id in source,
 * and clears them on unbind. Each lookup throws when its id is missing, so the activity's fields
 * are non-null once this constructor returns, and every typed lookup also checks the view's class.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.wave.WaveWaveView;

public class DaiLiAuthorizedActivity_ViewBinding<T extends DaiLiAuthorizedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaiLiAuthorizedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.wavewave = Utils.findRequiredViewAsType(source, R.id.wavewave, "field 'wavewave'", WaveWaveView.class);
    target.tEmptyImageIcon = Utils.findRequiredViewAsType(source, R.id.t_emptyImageIcon, "field 'tEmptyImageIcon'", ImageView.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    // include is taken as a plain View with findRequiredView, so any view type is accepted; the
    // activity looks up button_again inside it.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imgBg = null;
    target.hidelinear = null;
    target.layData = null;
    target.wavewave = null;
    target.tEmptyImageIcon = null;
    target.layLoad = null;
    target.include = null;
    target.tvHite = null;

    // Clearing target releases the activity and marks this binder as used.
    this.target = null;
  }
}
