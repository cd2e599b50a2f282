/*
 * Shows one customer's profile as an editable form and sends the edited values back through
 * ClientInfoPresenter. initThings reads the customer id from the "kehu_id" extra and asks the
 * presenter to load that record, which arrives in showClientInfo and fills every field. The
 * address row opens AreaSelectActivity with request code 10003, and onActivityResult stores the
 * chosen province and city ids for the next commit. The commit button collects all field texts
 * plus the stored user id into one map for saveClientInfo. When hideLoading is invoked, it also
 * writes name and phone to the local contact store and closes the screen, and an RxBus value of 1
 * turns editing back on.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ClientInfoPresenter;
import com.sylefen.ant.ui.mvp.view.ClientInfoView;
import com.sylefen.ant.ui.mvp.model.MineClientInfo;
import com.sylefen.ant.ui.widget.ChildClickLinearlayout;
import com.sylefen.ant.ui.widget.sql.client.ContactInjfoDao;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.DateUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.shapview.RectButton;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 客户信息
 */
public class MineClientInfoActivity extends BaseMvpActivity implements ClientInfoView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Container whose children are made clickable in initThings and again whenever the RxBus value
     * 1 arrives.
     */
    @BindView(R.id.linear_child_click)
    ChildClickLinearlayout childClickableLinearlayout;
    @BindView(R.id.et_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.edit_city)
    TextView editCity;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.edit_pay)
    EditText editPay;
    @BindView(R.id.edit_birthday)
    TextView editBirthday;
    @BindView(R.id.edit_job)
    EditText editJob;
    @BindView(R.id.edit_xingge)
    EditText editXingge;
    @BindView(R.id.edit_hobbies)
    EditText editHobbies;
    @BindView(R.id.edit_shuxiang)
    EditText editShuxiang;
    @BindView(R.id.edit_xingzuo)
    EditText editXingzuo;
    @BindView(R.id.edit_xuexing)
    EditText editXuexing;
    @BindView(R.id.edit_hunyin)
    EditText editHunyin;
    @BindView(R.id.edit_child)
    EditText editChild;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_travel)
    EditText editTravel;
    @BindView(R.id.edit_life)
    EditText editLife;
    @BindView(R.id.edit_zongjiao)
    EditText editZongjiao;
    @BindView(R.id.edit_jinji)
    EditText editJinji;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    private MineClientInfo clientInfo;
    /**
     * Comes from the "kehu_id" extra and is sent back under the same key on commit; it stays null
     * if the activity was started without extras.
     */
    private String customerId;
    /**
     * Created at the end of initThings; saveContactLocally depends on it being set.
     */
    private ContactInjfoDao contactDao;

    private PopupWindow popupWindow;

    /**
     * The presenter is cast to ClientInfoPresenter in initThings and on commit, so this must
     * return that type or those casts fail.
     */
    public ClientInfoPresenter buildPresenter() {
        return new ClientInfoPresenter();
    }

    /**
     * Copies the loaded record into the form; only the combined location line in editCity is
     * derived, every other field takes its value as it is.
     */
    @Override
    public void showClientInfo(MineClientInfo data) {
        clientInfo = data;
        editName.setText(data.name);
        editPhone.setText(data.mobile);
        // Picks the location text: all three parts present gives "province city address";
        // otherwise address alone; otherwise "province city". For example, province "A", city "B"
        // and empty address falls through to the last branch and shows "A B". If none apply,
        // editCity keeps its earlier text.
        if (!TextUtils.isEmpty(data.province_name) && !TextUtils.isEmpty(data.city_name) && !TextUtils.isEmpty(data.address)) {
            editCity.setText(data.province_name + " " + data.city_name + " " + data.address);
        } else if (!TextUtils.isEmpty(data.address)) {
            editCity.setText(data.address);
        } else if (!TextUtils.isEmpty(data.province_name) && !TextUtils.isEmpty(data.city_name)) {
            editCity.setText(data.province_name + " " + data.city_name);
        }
        editAddress.setText(data.address);
        editTime.setText(data.buy_time);
        editPay.setText(data.buy_order);
        editBirthday.setText(data.birthday);
        editJob.setText(data.job);
        editXingge.setText(data.xingge);
        editHobbies.setText(data.aihao);
        editShuxiang.setText(data.shuxiang);
        editXingzuo.setText(data.xingzuo);
        editXuexing.setText(data.xuexing);
        editHunyin.setText(data.hunyin);
        editChild.setText(data.zinv);
        editMoney.setText(data.jingji);
        editTravel.setText(data.chuxing);
        editLife.setText(data.xiguan);
        editZongjiao.setText(data.xinyang);
        editJinji.setText(data.jihui);
    }

    /**
     * Any call to this method dismisses the loading dialog, then updates the local contact, then
     * finishes the activity, in that order.
     */
    @Override
    public void hideLoading() {
        DialogUtil.dismissLoading();
        saveContactLocally();
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Start as empty strings so the commit map carries "" rather than null until an area is picked
     * in onActivityResult.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    String dirId = "";

    @Override
    public void initListeners() {
        // 10003: area selection request
        linearAddress.setOnClickListener(v -> ActivityUtils.startActivityForResult(MineClientInfoActivity.this, AreaSelectActivity.class, 10003));
        // Date picker that writes the chosen date into editTime through DateUtil.formatDate; the
        // allowed range is 23 January 1980 up to the moment of the click.
        editTime.setOnClickListener(view -> {
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from zero, so 0 here is January.
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerView.Builder(getContext(), (date, v) -> editTime.setText(DateUtil.formatDate(date))).setRangDate(startDate, endDate)
                    .setDate(endDate).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
            // Opens the picker on today's date, which is also the upper end of the range.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });
        // Same picker setup as the purchase-time field, but the result goes into editBirthday.
        editBirthday.setOnClickListener(view -> {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerView.Builder(getContext(), (date, v) -> editBirthday.setText(DateUtil.formatDate(date))).setRangDate(startDate, endDate)
                    .setDate(endDate).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });
        // Each field's text is read only when the button is tapped, so the map holds exactly what
        // is on screen at that moment.
        rectCommit.setOnClickListener(view -> {
            HashMap<String, String> map = new HashMap<>();
            PreferenceUtil.getInstance();
            String userId = PreferenceUtil.getString2("user_id");
            // customerId may be null here; HashMap accepts null values, and the map is passed on
            // as built.
            map.put("kehu_id", customerId);
            map.put("user_id", userId);
            map.put("name", editName.getText().toString());
            map.put("mobile", editPhone.getText().toString());
            // These ids hold the last area chosen in onActivityResult, or empty strings if no area
            // was chosen on this screen.
            map.put("province_id", provinceId);
            map.put("city_id", cityId);
            map.put("dir_id", dirId);
            map.put("address", editAddress.getText().toString());
            map.put("buy_time", editTime.getText().toString());
            map.put("buy_order", editPay.getText().toString());
            map.put("birthday", editBirthday.getText().toString());
            map.put("job", editJob.getText().toString());
            map.put("xingge", editXingge.getText().toString());
            map.put("aihao", editHobbies.getText().toString());
            map.put("shuxiang", editShuxiang.getText().toString());
            map.put("xingzuo", editXingzuo.getText().toString());
            map.put("xuexing", editXuexing.getText().toString());
            map.put("hunyin", editHunyin.getText().toString());
            map.put("zinv", editChild.getText().toString());
            map.put("jingji", editMoney.getText().toString());
            map.put("chuxing", editTravel.getText().toString());
            map.put("xiguan", editLife.getText().toString());
            map.put("xinyang", editZongjiao.getText().toString());
            map.put("jihui", editJinji.getText().toString());
            ((ClientInfoPresenter) presenter).saveClientInfo(map);
        });
    }

    /**
     * Sets up the screen in order: title bar, editable children, loading the record if extras
     * exist, the RxBus subscription and finally the local contact DAO.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        childClickableLinearlayout.setChildClickable(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customerId = bundle.getString("kehu_id");
            ((ClientInfoPresenter) presenter).loadClientInfo(customerId);
        }
        // Only the Integer value 1 acts: it re-enables child clicks, shows the commit button and,
        // if a popup exists, lets touches outside it dismiss it; any other value is ignored.
        addRxBus(RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 1) {
                childClickableLinearlayout.setChildClickable(true);
                rectCommit.setVisibility(View.VISIBLE);
                if (popupWindow != null) {
                    popupWindow.setOutsideTouchable(true);
                }
            }
        }));
        contactDao = new ContactInjfoDao(this);
    }

    /**
     * Handles only a RESULT_OK from request 10003 and expects the returned intent to be non-null
     * in that case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10003) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    provinceId = bundle.getString("province_id");
                    provinceName = bundle.getString("province_name");
                    cityId = bundle.getString("city_id");
                    cityName = bundle.getString("city_name");
                    // Joins province and city with two spaces, while showClientInfo uses a single
                    // space.
                    editCity.setText(provinceName + "  " + cityName);
                }
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_client_info;
    }

    /**
     * Checks the trimmed name first, then the trimmed phone, and stops at the first empty one with
     * a toast; for example, a name of "  " trims to empty, so the phone is never checked.
     */
    private void saveContactLocally() {
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.name_empty, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.phone_cannot_empty), Toast.LENGTH_SHORT).show();
        } else {
            int result = contactDao.updateData(name, phone);
            // Only a result of -1 is reported; any other return value from updateData is treated
            // as success and shows nothing.
            if (result == -1) {
                Toast.makeText(this, R.string.update_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
