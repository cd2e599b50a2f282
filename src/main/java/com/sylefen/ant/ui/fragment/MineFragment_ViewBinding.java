/*
 * Fills MineFragment's twelve @BindView fields from the inflated view and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type and names the field in the message. unbind sets every field and
 * the target to null, and calling it a second time throws IllegalStateException. After unbinding,
 * the fragment's views are null, which is why many of MineFragment's handlers check them before
 * use.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.HightLightMineView;
import com.sylefen.ant.ui.widget.MineInfoCountView;
import com.sylefen.ant.ui.widget.MineItemView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
	/**
	 * Set to null by unbind; that null marks the bindings as cleared.
	 */
	protected T target;

	@UiThread
	public MineFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
		target.imageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'imageMsg'", ImageView.class);
		target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
		target.imageSetting = Utils.findRequiredViewAsType(source, R.id.image_setting, "field 'imageSetting'", ImageView.class);
		target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
		target._ImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field '_ImgAvatar'", ImageView.class);
		target.img_leveal = Utils.findRequiredViewAsType(source, R.id.img_leveal, "field 'img_leveal'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.mineCount = Utils.findRequiredViewAsType(source, R.id.mine_count, "field 'mineCount'", MineInfoCountView.class);
		target.mineItem = Utils.findRequiredViewAsType(source, R.id.mine_item, "field 'mineItem'", MineItemView.class);
		target.hightLightMineView = Utils.findRequiredViewAsType(source, R.id.hight_light_mine, "field 'hightLightMineView'", HightLightMineView.class);
	}

	@Override 
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails fast instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.swipeRefreshLayout = null;
		target.scrollView = null;
		target.imageMsg = null;
		target.hiddenTv = null;
		target.imageSetting = null;
		target.tvRed = null;
		target._ImgAvatar = null;
		target.img_leveal = null;
		target.tvName = null;
		target.mineCount = null;
		target.mineItem = null;
		target.hightLightMineView = null;

		// Clearing the target last lets the check above catch any later unbind.
		this.target = null;
	}
}
