/*
 * Shows the cloud-warehouse shipment records as four tabbed fragments (pending delivery, shipped,
 * cancelled and after-sale), each given its own "type" extra. The launch "type" extra picks which
 * tab is shown first. The shipped-tab fragment is kept in recordFragment because onActivityResult
 * passes picked or captured images to the dialog held by that fragment's adapter.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.CloudAfterSalesFragment;
import com.sylefen.ant.ui.fragment.CloudReCordCancelFragment;
import com.sylefen.ant.ui.fragment.CloudRecordFFFragment;
import com.sylefen.ant.ui.fragment.CloudRecordFFragment;
import com.sylefen.ant.ui.mvp.presenter.ShipmentPresenter;
import com.sylefen.ant.ui.mvp.view.FavoriteView;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;

/**
 * 这个页面是云仓货单
 */
public class CloudRecordActivity extends BaseMvpActivity implements FavoriteView {
	@BindView(R.id.title_bar)
	TitleBar titleBar;
	@BindView(R.id.image_back)
	ImageView imageBack;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	/**
	 * Defaults to "1", but getString replaces it with null when the extra is missing; initThings
	 * treats null like an empty value and stays on the first tab.
	 */
	private String type = "1";

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_cloud_record;
	}


	/**
	 * The only tab fragment kept by reference; onActivityResult needs it to reach the image
	 * dialog.
	 */
	CloudRecordFFFragment recordFragment = null;

	@Override
	protected void initThings(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("type");
		}
		titleBar.setView(this);
		// A limit of 3 keeps all four pages alive, so the shipped fragment and its dialog survive
		// while another tab is shown.
		viewPager.setOffscreenPageLimit(3);
//创建适配器
		TabPagerAdapter adapter;
		recordFragment = new CloudRecordFFFragment();
		// The tab order fixes the positions selected below: index 1 is shipped and index 2 is
		// cancelled. The fragments get the types "1", "2", "3" and "5".
		ArrayList<FragmentTabItem> fragmentTabItems = new ListBuilder<FragmentTabItem>()
				.add(new FragmentTabItem(getString(R.string.pending_delivery),
						new CloudRecordFFragment(), new BundleBuilder().putString("type", "1").getBundle()))
				.add(new FragmentTabItem(getString(R.string.already_shipped),
						recordFragment, new BundleBuilder().putString("type", "2").getBundle()))
				.add(new FragmentTabItem(getString(R.string.have_cancelled),
						new CloudReCordCancelFragment(), new BundleBuilder().putString("type", "3").getBundle()))
				.add(new FragmentTabItem(getString(R.string.apply_for_after_sale),
						new CloudAfterSalesFragment(), new BundleBuilder().putString("type", "5").getBundle()))
				.getItems();

		adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentTabItems);

//设置适配器
		viewPager.setAdapter(adapter);
//绑定到TabLayout
		tabLayout.setupWithViewPager(viewPager);

		// Only "2" maps to its own tab. "1" stays on the first tab, and any other non-empty value,
		// "5" included, selects the cancelled tab at index 2.
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("1")) {
				//待发货
			} else if (type.equals("2")) {
				//发过货
				viewPager.setCurrentItem(1);
				tabLayout.getTabAt(1).select();
			} else {
				//废货单
				viewPager.setCurrentItem(2);
				tabLayout.getTabAt(2).select();
			}
		}
	}


	@Override
	public void initListeners() {

	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	public ShipmentPresenter newPresenter() {
		return new ShipmentPresenter();
	}


	//data 是选择的图片 和照相的图片
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Image-selector results add each returned path to the dialog's picture view, raising
		// imageCount once per image, then copy the final count into picCount. Nothing happens if
		// the fragment or its dialog is missing. For example, two paths added to an imageCount of
		// 1 leave both imageCount and picCount at 3.
		if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && data != null && resultCode == RESULT_OK) {
			if (recordFragment == null)
				return;
			if (recordFragment.getRecordAdapter().getDialog() == null)
				return;
			if (recordFragment.getRecordAdapter().getDialog() != null) {
				ArrayList<String> images = data.getStringArrayListExtra("select_result");

				for (String str : images) {
					recordFragment.getRecordAdapter().getDialog().picsRv.imageCount++;
					recordFragment.getRecordAdapter().getDialog().picsRv.addImage(new ImageItem(str, 1, 1));
				}
				recordFragment.getRecordAdapter().getDialog().picCount = recordFragment.getRecordAdapter().getDialog().picsRv.imageCount;
				recordFragment.getRecordAdapter().getDialog().picsRv.getPaths();
			}
		} else if (requestCode == 100 && resultCode == RESULT_OK) {
			if (recordFragment.getRecordAdapter().getDialog() != null) {
				if (ImagePicker.captureFile == null) {
					show(getString(R.string.fail));
					return;
				}
				recordFragment.getRecordAdapter().getDialog().picsRv.imageCount++;
				String capturePath = ImagePicker.captureFile.getAbsolutePath();
				recordFragment.getRecordAdapter().getDialog().picsRv.addImage(new ImageItem(capturePath, 1, 1));
			}
		}
	}
}
