/*
 * Collects a new client's details in a form, checks the required fields and sends them as a map of
 * strings through AddClientPresenter.commitAdd2. The province and city come back from
 * AreaSelectActivity, and two date fields are filled from date pickers. The result arrives in
 * showAddResult, which saves the client to a local database through ContactInjfoDao and offers to
 * clear the form for another entry. When extras are present, the title changes and the commit
 * button is hidden.
 */
package com.sylefen.ant.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.AddClient;
import com.sylefen.ant.ui.mvp.presenter.AddClientPresenter;
import com.sylefen.ant.ui.mvp.view.ClientAddView;
import com.sylefen.ant.ui.widget.sql.client.ContactInjfoDao;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.DateUtil;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.Calendar;
import java.util.HashMap;

public class AddClientActivity extends BaseMvpActivity implements ClientAddView {
    /**
     * Fetched only when extras are present. hideKeyboard does its own lookup instead of using this
     * field.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Rebuilt on every submit, so values from an earlier attempt never carry over.
     */
    private HashMap<String, String> params;
    /**
     * Created in initThings, and saveClient depends on it existing.
     */
    private ContactInjfoDao dao;
    @BindView(R.id.et_name)
    TextField etName;
    @BindView(R.id.edit_phone)
    TextField editPhone;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.edit_pay)
    TextField editPay;
    @BindView(R.id.edit_job)
    TextField editJob;
    @BindView(R.id.edit_xingge)
    TextField editXingge;
    @BindView(R.id.edit_hobbies)
    TextField editHobbies;
    @BindView(R.id.edit_shuxiang)
    TextField editShuxiang;
    @BindView(R.id.edit_xingzuo)
    TextField editXingzuo;
    @BindView(R.id.edit_xuexing)
    TextField editXuexing;
    @BindView(R.id.edit_hunyin)
    TextField editHunyin;
    @BindView(R.id.edit_child)
    TextField editChild;
    @BindView(R.id.edit_money)
    TextField editMoney;
    @BindView(R.id.edit_travel)
    TextField editTravel;
    @BindView(R.id.edit_life)
    TextField editLife;
    @BindView(R.id.edit_zongjiao)
    TextField editZongjiao;
    @BindView(R.id.edit_jinji)
    TextField editJinji;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.linear_birthday)
    LinearLayout linearBirthday;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    private String clientId = "";
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.edit_province)
    TextView editProvince;
    /**
     * Region fields filled from the area picker's result. An empty provinceId is what submit
     * treats as no region chosen.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    private String placeholder = "";
    private String dirId = "";
    private String address = "";
    @BindView(R.id.edit_address)
    TextField editAddress;
    @BindView(R.id.edit_birthday)
    TextView editBirthday;

    public AddClientActivity() {
    }

    /**
     * A null token does nothing.
     */
    private void hideKeyboard(IBinder token) {
        if(token != null) {
            // Looks up the input method service on each call rather than using inputMethodManager,
            // which is null unless extras were present.
            InputMethodManager im = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Checks run in the order name, phone, region, address, and stop at the first empty one with
     * its own toast. Only then is the phone length checked, which must be exactly 11 characters. A
     * 10-digit number, for example, shows the wrong-number toast and sends nothing.
     */
    private void submit() {
        this.params = new HashMap();
        if(TextUtils.isEmpty(this.etName.getText().toString())) {
            ToastUtil.showToast(this.getContext(), R.string.enter_username);
        } else if(TextUtils.isEmpty(this.editPhone.getText().toString())) {
            ToastUtil.showToast(this.getContext(), R.string.please_enter_phone_number);
        } else if(TextUtils.isEmpty(this.provinceId)) {
            ToastUtil.showToast(this.getContext(), R.string.choose_city);
        } else if(TextUtils.isEmpty(this.editAddress.getText().toString())) {
            ToastUtil.showToast(this.getContext(), R.string.fill_detailed_address);
        } else {
            if(this.editPhone != null && this.editPhone.getText().length() == 11) {
                this.params.put("name", this.etName.getText().toString());
                this.params.put("mobile", this.editPhone.getText().toString());
                // Optional fields are sent even when they are empty, as empty strings.
                this.params.put("province_id", this.provinceId);
                this.params.put("city_id", this.cityId);
                this.params.put("dir_id", this.dirId);
                this.params.put("address", this.editAddress.getText().toString());
                // The dates are the text the pickers wrote, or empty if nothing was picked.
                this.params.put("buy_time", this.editTime.getText().toString());
                this.params.put("buy_order", this.editPay.getText().toString());
                this.params.put("birthday", this.editBirthday.getText().toString());
                this.params.put("job", this.editJob.getText().toString());
                this.params.put("xingge", this.editXingge.getText().toString());
                this.params.put("aihao", this.editHobbies.getText().toString());
                this.params.put("shuxiang", this.editShuxiang.getText().toString());
                this.params.put("xingzuo", this.editXingzuo.getText().toString());
                this.params.put("xuexing", this.editXuexing.getText().toString());
                this.params.put("hunyin", this.editHunyin.getText().toString());
                this.params.put("zinv", this.editChild.getText().toString());
                this.params.put("jingji", this.editMoney.getText().toString());
                this.params.put("chuxing", this.editTravel.getText().toString());
                this.params.put("xiguan", this.editLife.getText().toString());
                this.params.put("xinyang", this.editZongjiao.getText().toString());
                this.params.put("jihui", this.editJinji.getText().toString());
                ((AddClientPresenter)this.presenter).commitAdd2(this.params);
            } else {
                ToastUtil.showToast(this.getContext(), this.getString(R.string.telephone_is_wrong));
            }

        }
    }

    public AddClientPresenter newPresenter() {
        return new AddClientPresenter();
    }

    /**
     * Stores the returned client record locally for the current user, whose id is read from
     * preferences as user_id. A record without a name or mobile shows an incomplete-filling toast
     * and is not stored. addDate returning -1 shows an add-failure toast.
     */
    public void saveClient(AddClient client) {
        String kehu_id = client.kehu_id;
        String name = client.name;
        String mobile = client.mobile;
        String namekey = client.namekey;
        String province_id = client.province_id;
        String city_id = client.city_id;
        String province_name = client.province_name;
        String city_name = client.city_name;
        // Stored in the field rather than a local, so it replaces the address the form had held.
        this.address = client.address;
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile)) {
            PreferenceUtil.getInstance();
            String user_id = PreferenceUtil.getString2("user_id");
            long result = this.dao.addDate(user_id, kehu_id, name, mobile, namekey, province_id, city_id, province_name, city_name, this.address);
            if(result == -1L) {
                ToastUtil.showToast(this, this.getString(R.string.add_failure));
            }
        } else {
            Toast.makeText(this, R.string.incomplete_filling, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showAddResult(AddClient client, String msg) {
        // The message is shown first. The dialog then lets the user either finish with RESULT_OK
        // or stay and reset the form.
        ToastUtil.showToast(this.getContext(), msg);
        (new AlertDialog.Builder(this.getContext())).setTitle(R.string.kindly_reminder).setMessage(R.string.continue_to_add).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AddClientActivity.this.setResult(RESULT_OK);
                // finishActivity is overridden below to set RESULT_OK again, so both paths end
                // with that result.
                AddClientActivity.this.finishActivity();
            }
        }).setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
            // Confirm clears the visible fields and scrolls to the top so another client can be
            // entered. The stored province and city ids are cleared as well.
            public void onClick(DialogInterface dialog, int which) {
                // Resetting the region ids along with the visible text means the next submit fails
                // the region check until a new area is picked.
                AddClientActivity.this.etName.setText("");
                AddClientActivity.this.editPhone.setText("");
                AddClientActivity.this.editProvince.setText("");
                AddClientActivity.this.provinceId = "";
                AddClientActivity.this.provinceName = "";
                AddClientActivity.this.cityId = "";
                AddClientActivity.this.cityName = "";
                AddClientActivity.this.editAddress.setText("");
                AddClientActivity.this.editTime.setText("");
                AddClientActivity.this.editPay.setText("");
                AddClientActivity.this.editBirthday.setText("");
                AddClientActivity.this.editJob.setText("");
                AddClientActivity.this.editXingge.setText("");
                AddClientActivity.this.editHobbies.setText("");
                AddClientActivity.this.editShuxiang.setText("");
                AddClientActivity.this.editXingzuo.setText("");
                AddClientActivity.this.editXuexing.setText("");
                AddClientActivity.this.editHunyin.setText("");
                AddClientActivity.this.editChild.setText("");
                AddClientActivity.this.editMoney.setText("");
                AddClientActivity.this.editTravel.setText("");
                AddClientActivity.this.editLife.setText("");
                AddClientActivity.this.editZongjiao.setText("");
                AddClientActivity.this.editJinji.setText("");
                AddClientActivity.this.scrollView.scrollTo(0, 0);
            }
        }).show();
        // This runs right after the dialog is shown, not after a choice is made, so the local copy
        // is saved whichever button is pressed.
        this.saveClient(client);
    }

    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    /**
     * Every close through this method reports RESULT_OK to the caller, whatever happened before.
     */
    public void finishActivity() {
        this.setResult(RESULT_OK);
        super.finishActivity();
    }

    protected int provideContentViewId() {
        return R.layout.activity_add_client;
    }

    public void initListeners() {
        this.editProvince.setOnClickListener(view -> {
            // Request code 10002 matches the branch in onActivityResult that reads the chosen
            // province and city.
            ActivityUtils.startActivityForResult(this,  AreaSelectActivity.class, 10002);
        });
        this.linearTime.setOnClickListener(view -> {
            hideKeyboard(view.getWindowToken());
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 is January. The range ends at the current
            // date.
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            // The builder's callback fires when the user confirms a date. Both setDate calls
            // select the current moment, so the picker opens on today.
            TimePickerView pvTime = (new TimePickerView.Builder(this.getContext(), (date, v) -> {
                // DateUtil.formatDate turns the chosen date into the text that submit later sends
                // as buy_time.
                this.editTime.setText(DateUtil.formatDate(date));
            })).setRangDate(startDate, endDate).setDate(endDate).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });
        // Uses the same picker and range as the time field, but the result goes into the birthday
        // text sent as birthday.
        this.linearBirthday.setOnClickListener(view -> {
            hideKeyboard(view.getWindowToken());
            Calendar startDate = Calendar.getInstance();
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            TimePickerView pvTime = (new TimePickerView.Builder(this.getContext(), (date, v) -> {
                this.editBirthday.setText(DateUtil.formatDate(date));
            })).setRangDate(startDate, endDate).setDate(endDate).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });
        this.rectCommit.setOnClickListener(view -> {
            submit();
        });
    }

    /**
     * Any extras switch the screen to showing information. The title becomes the agent-information
     * string and the commit button is hidden, so submit cannot be triggered.
     */
    protected void initThings(Bundle savedInstanceState) {
        this._TitleBar.setView(this);
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            this.clientId = bundle.getString("kehu_id");
            this._TitleBar.setTitle(this.getString(R.string.agent_information));
            this.rectCommit.setVisibility(View.GONE);
            this.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // The dao is created after the extras check on every start, so saveClient can use it in
        // either case.
        this.dao = new ContactInjfoDao(this);
        if(this.editPhone != null) {
            // Input is capped at 11 characters, the exact length that submit requires.
            this.editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the area picker's result is handled. The display shows the province and city
        // separated by two spaces.
        if(resultCode == RESULT_OK && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                // Missing keys leave these null, and a null provinceId still fails the isEmpty
                // check in submit.
                this.provinceId = bundle.getString("province_id");
                this.provinceName = bundle.getString("province_name");
                this.cityId = bundle.getString("city_id");
                this.cityName = bundle.getString("city_name");
                this.editProvince.setText(this.provinceName + "  " + this.cityName);
            }
        }

    }
}
