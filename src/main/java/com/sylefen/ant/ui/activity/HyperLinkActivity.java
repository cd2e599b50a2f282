/*
 * Serves several small edits chosen by the "type" extra: adding a titled web link, a video or
 * audio address, or editing a name or price. initThings reads the type and, for the known types,
 * hides the link form (linearUrl) and shows the single-field form (linearModify). The link form
 * posts its title and address over RxBus and closes. The single-field form returns its text as an
 * activity result. A TextWatcher copies tvModify's text into content, and every result path reads
 * that field.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.CouponPresenter;
import com.sylefen.ant.ui.mvp.view.ProfileEditView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

/**
 * 超链接界面
 */
public class HyperLinkActivity extends BaseMvpActivity implements ProfileEditView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_adress)
    EditText edAdress;
    @BindView(R.id.rectbutton_put)
    RectButton rectbuttonPut;
    @BindView(R.id.linear_url)
    LinearLayout linearUrl;
    @BindView(R.id.tv_modify)
    EditText tvModify;
    @BindView(R.id.rect_modify)
    RectButton rectModify;
    @BindView(R.id.linear_modify)
    LinearLayout linearModify;

    /**
     * Latest text of tvModify as copied by the watcher; it stays null if the field never changes
     * after the watcher is added.
     */
    private String content;

    /**
     * Prefilled from the "author_name" extra for the name and price types.
     */
    private String authorName;
    // -1：视频地址，-2：音频地址，1：名称，2：价格
    private String type;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    /**
     * Prefilled from the "price" extra; it is shown only when no author name is given.
     */
    private String price;

    public CouponPresenter buildPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void initListeners() {
        rectbuttonPut.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // Checks run in order: an empty title stops first, then an empty address, then the
                // address scheme.
                if (TextUtils.isEmpty(edTitle.getText().toString().trim())) {
                    ToastUtil.showToast(HyperLinkActivity.this, getString(R.string.enter_the_title_and_submit));
                } else if (TextUtils.isEmpty(edAdress.getText().toString().trim())) {
                    ToastUtil.showToast(HyperLinkActivity.this, getString(R.string.enter_web_site));
                } else if (edAdress.getText().toString().trim().startsWith("http://")
                        || edAdress.getText().toString().trim().startsWith("https://")) {
                    // The event carries the trimmed title and the trimmed address.
                    RxBus.getInstance().post(new EventMessage(2032, edTitle.getText().toString().trim(), edAdress.getText().toString().trim()));
                    finish();
                } else {
                    ToastUtil.showToast(HyperLinkActivity.this, getString(R.string.enter_correct));
                }

            }
        });

        // Types "1", "2" and "-1" set the result and close the screen. Only "-2" is validated
        // before it is closed.
        rectModify.setOnClickListener(view -> {
            Bundle bundle;
            if ("1".equals(type)) {
                bundle = new BundleBuilder().putString("name", content).getBundle();
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finishActivity();
            } else if ("2".equals(type)) {
                bundle = new BundleBuilder().putString("price", content).getBundle();
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finishActivity();
            } else if ("-1".equals(type)) {
                bundle = new BundleBuilder().putString("videourl", content).getBundle();
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finishActivity();
            } else if ("-2".equals(type)) {
                // The null check covers the case where nothing was typed after the watcher was
                // added, which keeps the matcher from getting a null.
                if (content != null && Patterns.WEB_URL.matcher(content).matches()) {
                    bundle = new BundleBuilder()
                            .putString("soundurl", content)
                            .getBundle();
                    setResult(RESULT_OK, new Intent().putExtras(bundle));
                    finishActivity();
                } else {
                    // The screen stays open so the user can correct the address.
                    ToastUtil.showToast(this, "输入的音频地址无效");
                }
            }
        });

        tvModify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change overwrites content, so it always holds the whole current text and
                // not just the changed part.
                content = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hyper_link;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(HyperLinkActivity.this);

        // Without extras type stays null and the layout's default visibility is left unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            if (type.equals("-1")) {

                titleBar.setTitle(getString(R.string.add_video_address));
                linearUrl.setVisibility(View.GONE);
                linearModify.setVisibility(View.VISIBLE);
                // The hint shows the expected address form; the audio branch below does the same.
                tvModify.setHint("http://....mp4");
            } else if (type.equals("-2")) {
                titleBar.setTitle(getString(R.string.add_audio_address));
                linearUrl.setVisibility(View.GONE);
                linearModify.setVisibility(View.VISIBLE);
                tvModify.setHint("http://....mp3");
            } else {
                authorName = bundle.getString("author_name");
                price = bundle.getString("price");
                if (tvModify != null) {
                    // A non-empty author name wins; for example, author_name "" and price "12"
                    // give a number keyboard and the text "12".
                    if (!TextUtils.isEmpty(authorName)) {
                        tvModify.setText(authorName);
                    } else {
                        tvModify.setInputType(InputType.TYPE_CLASS_NUMBER);
                        tvModify.setText(price);
                    }

                    // Moves the caret to the end of the prefilled text.
                    if (tvModify.length() > 0) {
                        tvModify.setSelection(tvModify.length());
                    }
                }
                // Both the name and price types use the single-field form; any other type keeps
                // the layout's default visibility.
                if ("1".equals(type)) {
                    linearUrl.setVisibility(View.GONE);
                    linearModify.setVisibility(View.VISIBLE);
                } else if ("2".equals(type)) {
                    linearUrl.setVisibility(View.GONE);
                    linearModify.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }
}
