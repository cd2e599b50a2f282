/*
 * Collects goods quantities from rows of goods entries, turns the non-zero rows into JSON, and
 * submits them with a free-text note through CloudGoodsPresenter. initThings loads the goods,
 * restores a saved note from preferences, and subscribes to the event bus so that an event with
 * code 2062 closes the screen. On commit, buildGoodsJson rebuilds goodsList from the rows before
 * the empty check runs. A text watcher keeps contentText in step with the note field. showResult
 * opens a success dialog on code "1" and otherwise shows the returned message.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.CloudGoodsPresenter;
import com.sylefen.ant.ui.mvp.view.GoodsView;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.LineAddGoodNewView;
import com.sylefen.ant.ui.widget.cloudGoodsClassView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.sylefen.ant.ui.widget.dialog.InfoHintsDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 申请货品
 */
public class CloudApplyGoodsActivity extends BaseMvpActivity implements GoodsView {
    @BindView(R.id.cloud_goods_class)
    cloudGoodsClassView cloudGoodsClass;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * goodsList is rebuilt from scratch by buildGoodsJson on every commit, and the commit handler
     * uses its size to decide whether any goods were entered.
     */
    ArrayList<HashMap> goodsList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_apply_goods;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#ABBEC8"));
        cloudGoodsClass.setType("2");
        ((CloudGoodsPresenter) presenter).loadCloudGoods();
        // A note saved by an earlier commit is put back into the field, but only when the saved
        // value is not empty.
        if (!TextUtils.isEmpty(PreferenceUtil.getString2("replenishment")) && editContent != null) {
            editContent.setText(PreferenceUtil.getString2("replenishment"));
        }
        // Any EventMessage on the bus with code 2062 finishes this activity. Other codes are
        // ignored, and errors are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(response -> {
            if (response.code == 2062) {
                finishActivity();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {
        rectCommit.setOnClickListener(v -> {
            // buildGoodsJson must run before the size check below, because it is what fills
            // goodsList.
            String goodsJson = buildGoodsJson();
            if (!TextUtils.isEmpty(editContent.getText().toString().trim())) {
                // The note is saved only when it is not blank, so clearing the field does not
                // erase a note saved earlier.
                PreferenceUtil.putString("replenishment", editContent.getText().toString().trim());
            }
            if (goodsList == null || (goodsList != null && goodsList.size() <= 0)) {
                ToastUtil.showToast(getContext(), getString(R.string.deploy_commodity));
            } else {
                ((CloudGoodsPresenter) presenter).applyForDepot(goodsJson, contentText);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // contentText holds the full untrimmed text and is what applyForDepot receives,
                // unlike the trimmed copy saved to preferences.
                contentText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        titleBar.getTvRight().setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), ApplayRecordActivity.class);
        });
    }


    public String buildGoodsJson() {
        // 每次提交都按当前输入重新生成，避免重复提交旧条目
        goodsList.clear();
        if (cloudGoods != null) {

            for (int i = 0; i < cloudGoods.getChildCount(); i++) {
                // Every child of cloudGoods is cast to LineAddGoodNewView, so a child of any other
                // type throws ClassCastException.
                LineAddGoodNewView lineAddGoodView = (LineAddGoodNewView) cloudGoods.getChildAt(i);
                String goods_id = lineAddGoodView.getGoods_id();
                // he_numStr is read from the getAddXiangNum field and goes out as xiang_num.
                // heinNumStr comes from getAddHeNum and goes out as he_num.
                String he_numStr = lineAddGoodView.getAddXiangNum().getEditNum().getText().toString();
                String heinNumStr = lineAddGoodView.getAddHeNum().getEditNum().getText().toString();
                int heNum = 0;
                int xiangNum = 0;
                if (!TextUtils.isEmpty(heinNumStr)) {
                    // Integer.parseInt throws NumberFormatException on non-numeric text. Empty
                    // text counts as zero.
                    heNum = Integer.parseInt(heinNumStr);
                }
                if (!TextUtils.isEmpty(he_numStr)) {
                    xiangNum = Integer.parseInt(he_numStr);
                }
                // Example: he text "0" and xiang text "" give 0 and 0, so the row is skipped. Text
                // "2" and "" passes, and the map keeps the raw strings "2" and "".
                if (heNum > 0 || xiangNum > 0) {
                    HashMap map = new HashMap();
                    map.put("goods_id", goods_id);
                    map.put("xiang_num", he_numStr);
                    map.put("he_num", heinNumStr);
                    // A row with a null goods_id is dropped even when it has quantities.
                    if (goods_id != null) {
                        goodsList.add(map);
                    }

                }

            }

        }
        Gson gson = new Gson();
        // When no row qualifies, the list serialises to an empty JSON array.
        String json = gson.toJson(goodsList);

        return json;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 1234 shows the submit-order toast. Other
        // results are ignored.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ToastUtil.showToast(getContext(), getString(R.string.submit_order));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CloudGoodsPresenter newPresenter() {
        return new CloudGoodsPresenter();
    }

    @Override
    public void showGoods(HasGoods hasGoods) {
        cloudGoods.setDataReplay(hasGoods.goods_list);
    }

    @Override
    public void showResult(String code, String msg) {
        // On code "1" the success dialog is shown and the method returns without a toast.
        if ("1".equals(code)) {
            DeleteHintsDialog dialog = new DeleteHintsDialog(this, "replenishment", getString(R.string.submit_applications));
            dialog.show();
            return;
        }
        ToastUtil.showToast(getContext(), msg);
        // When the message equals the bind-phone string, a dialog created with "goPhone" follows
        // the toast.
        if (msg.equals(getString(R.string.bind_the_cell_phone_number))) {
            InfoHintsDialog dialog = new InfoHintsDialog(getContext(), "goPhone");
            dialog.show();
        }
    }

    /**
     * contentText starts empty and changes only through the text watcher on editContent.
     */
    String contentText = "";
}
