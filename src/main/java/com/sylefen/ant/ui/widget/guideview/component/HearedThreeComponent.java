/*
 * Supplies fixed anchor, fit-position and offset values, and builds a new guide view on every
 * getView call. That view is a vertical LinearLayout of 228 by 154, with an empty white text line
 * over an image of ic_mw_manage.
 */
package com.sylefen.ant.ui.widget.guideview.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.guideview.Component;
import com.tellelia.utils.DensityUtils;

public class HearedThreeComponent implements Component {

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
		return 32;
	}

	/**
	 *  获取偏移量
	 *
	 * @return x偏移量
	 */
	@Override
	public int getXOffset() {
		// An x offset of 120 matches ConditionXiuComponent, and the y offset of -20 matches
		// HearedFourComponent.
		return 120;
	}

	/**
	 * 获取偏移量
	 * @return y偏移量
	 */
	@Override
	public int getYOffset() {
		return -20;
	}

	/**
	 *
	 * 根据传入的填充器得到视图
	 * @param inflater 填充器
	 * @return 视图
	 */
	@Override
	public View getView(LayoutInflater inflater) {
		LinearLayout ll = new LinearLayout(inflater.getContext());
		// Width 228 then height 154, converted by DensityUtils.dp2px with the inflater's context.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				DensityUtils.dp2px(inflater.getContext(),228),DensityUtils.dp2px(inflater.getContext(),154));
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(lp);

		TextView textView = new TextView(inflater.getContext());
		textView.setText("");
		textView.setTextColor(inflater.getContext().getResources().getColor(R.color.white));
		textView.setTextSize(20f);

		ImageView imageView = new ImageView(inflater.getContext());
		// Gives the image view its drawable, which shows under the text line in the vertical
		// stack.
		imageView.setImageResource(R.drawable.ic_mw_manage);

		ll.removeAllViews();
		ll.addView(textView);
		ll.addView(imageView);
		return ll;
	}
}
