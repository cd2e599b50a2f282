/*
 * Returns constant placement values and inflates its view from a layout resource instead of
 * building views in code.
 */
package com.sylefen.ant.ui.widget.guideview.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.guideview.Component;

public class SimpleComponent implements Component {

	/**
	 * 获取锚点
	 */
	@Override
	public int getAnchor() {
		return 4;
	}

	/**
	 * 获取适配位置
	 */
	@Override
	public int getFitPosition() {
		// Fit position 48 differs from the 32 returned by every other component here.
		return 48;
	}

	/**
	 *  获取偏移量
	 *
	 * @return x偏移量
	 */
	@Override
	public int getXOffset() {
		return 160;
	}

	/**
	 * 获取偏移量
	 * @return y偏移量
	 */
	@Override
	public int getYOffset() {
		return -25;
	}

	/**
	 *
	 * 根据传入的填充器得到视图
	 * @param inflater 填充器
	 * @return 视图
	 */
	@Override
	public View getView(LayoutInflater inflater) {
		// Inflating with a null root means the resource's root layout attributes have no parent to
		// apply to, and the cast requires that root to be a LinearLayout.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_frends,null);
		return ll;
	}
}
