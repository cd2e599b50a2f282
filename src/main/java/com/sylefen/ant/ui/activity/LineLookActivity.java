/*
 * A form of five query fields that becomes a JSON filter when it is submitted. Each non-blank
 * field, after trimming, becomes a RulesInfo with the "cn" operator on a fixed field key. The
 * rules are grouped under an "AND" FiltersInfo and serialized with Gson. The JSON is posted on
 * RxBus as event 2041, marked "1" or "2" according to the "type" extra, and the screen then
 * closes.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.FiltersInfo;
import com.sylefen.ant.ui.mvp.model.RulesInfo;
import com.sylefen.ant.ui.mvp.presenter.TopicPresenter;
import com.sylefen.ant.ui.mvp.view.BalanceView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：填写查询条件
 */

public class LineLookActivity extends BaseMvpActivity implements BalanceView {

	@BindView(R.id.title_bar)
	TitleBar titleBar;
	@BindView(R.id.edit_lineorder)
	EditText editLineorder;// 提单号
	@BindView(R.id.edit_lineordername)
	EditText editLineordername;// 提单姓名
	@BindView(R.id.edit_lineorderphone)
	EditText editLineorderphone;// 提单电话号
	@BindView(R.id.edit_lineconsigner)
	EditText editLineconsigner;// 托取人
	@BindView(R.id.edit_lineconsignerphone)
	EditText editLineconsignerphone;// 托取人电话号

	// 为 "1" 时发送 "1"，否则发送 "2"
	private String type;
	@BindView(R.id.lay_body)
	LinearLayout layBody;
	@BindView(R.id.line_put)
	RectButton linePut;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_line_look;
	}

	@Override
	protected void initThings(Bundle savedInstanceState) {
		titleBar.setView(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Only the launch bundle sets type; the submit handler compares it with "1".
			type = bundle.getString("type");
		}
	}

	@Override
	public void initListeners() {
		linePut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断是否为空
				if (TextUtils.isEmpty(editLineorder.getText().toString().trim())
						&& TextUtils.isEmpty(editLineordername.getText().toString().trim())
						&& TextUtils.isEmpty(editLineorderphone.getText().toString().trim())
						&& TextUtils.isEmpty(editLineconsigner.getText().toString().trim())
						&& TextUtils.isEmpty(editLineconsignerphone.getText().toString().trim())) {
					// Shown when all five trimmed fields are empty; nothing is posted and the
					// screen stays open.
					ToastUtil.showToast(LineLookActivity.this, getString(R.string.least_one_item));
				} else {
					// The emptiness check above runs on trimmed text, so whitespace-only input
					// does not get through. Fields are dropped after trimming, and the filter
					// always has at least one rule.
					List<RulesInfo> rulesInfoList = new ArrayList<>();
					String lineorder = editLineorder.getText().toString().trim();
					String lineordername = editLineordername.getText().toString().trim();
					String lineorderphone = editLineorderphone.getText().toString().trim();
					String lineconsigner = editLineconsigner.getText().toString().trim();
					String lineconsignerphone = editLineconsignerphone.getText().toString().trim();

					// All five rules are built in advance, and only the non-empty ones are added
					// below.
					RulesInfo rulesInfo1 = new RulesInfo("Code", "cn", lineorder);
					RulesInfo rulesInfo2 = new RulesInfo("toName", "cn", lineordername);
					RulesInfo rulesInfo3 = new RulesInfo("toPhone", "cn", lineorderphone);
					RulesInfo rulesInfo4 = new RulesInfo("FromName", "cn", lineconsigner);
					RulesInfo rulesInfo5 = new RulesInfo("FromPhone", "cn", lineconsignerphone);

					// Rules are always added in the order Code, toName, toPhone, FromName,
					// FromPhone, whatever order the user filled them in. Filling only the bill
					// number "A12" and the sender phone gives two rules: Code cn A12 and FromPhone
					// cn with that phone.
					if (!TextUtils.isEmpty(lineorder)) {
						rulesInfoList.add(rulesInfo1);
					}
					if (!TextUtils.isEmpty(lineordername)) {
						rulesInfoList.add(rulesInfo2);
					}
					if (!TextUtils.isEmpty(lineorderphone)) {
						rulesInfoList.add(rulesInfo3);
					}
					if (!TextUtils.isEmpty(lineconsigner)) {
						rulesInfoList.add(rulesInfo4);
					}
					if (!TextUtils.isEmpty(lineconsignerphone)) {
						rulesInfoList.add(rulesInfo5);
					}
					// "AND" means a match must satisfy every rule in the list.
					FiltersInfo filtersInfo = new FiltersInfo("AND", rulesInfoList);
					Gson gson = new Gson();
					// Gson serializes the FiltersInfo fields, with the nested rules list, into one
					// JSON string.
					String json = gson.toJson(filtersInfo);

					if (type.equals("1")) {
						RxBus.getInstance().post(new EventMessage(2041 ,"1", json));
					} else {
						RxBus.getInstance().post(new EventMessage(2041 ,"2", json));
					}

					// The filter reaches listeners only through the bus post, not through an
					// activity result.
					finishActivity();
				}
			}
		});
	}

	public TopicPresenter newPresenter() {
		return new TopicPresenter();
	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}
}
