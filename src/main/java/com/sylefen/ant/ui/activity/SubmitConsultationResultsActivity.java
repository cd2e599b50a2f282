/*
 * Shows a submitted consultation: its time, category, question text and any attached images, all
 * taken from launch extras. initThings fills the views only when the "type" extra is "1".
 * showConsultation then shows either the images or, when there are none, a placeholder text view.
 * The rect button finishes the screen with RESULT_OK and no data.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.DefaultPresenter;
import com.sylefen.ant.ui.mvp.view.ColumnMarkerView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubmitConsultationResultsActivity extends BaseMvpActivity implements ColumnMarkerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.condition_image)
    ConditionImageView conditionImage;
    @BindView(R.id.rect)
    RectButton rect;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.tv_null)
    TextView tvNull;
    //时间
    private String addTime;
    //类型
    private String catName;
    //内容
    private String question;
    //提问id
    private String quizId;

    //判断从哪个入口进入
    private String type;

    /**
     * Splits on commas, so "a.jpg,b.jpg" gives two entries. The returned list is a fixed-size view
     * backed by the split array.
     */
    private List<String> splitIds(String joined) {
        List<String> ids = Arrays.asList(joined.split(","));
        return ids;
    }

    /**
     * Sets the three texts, then switches between the image view and tvNull so that only one of
     * the two is visible.
     */
    private void showConsultation( String time, String type, String content, String url) {
        tvTime.setText(time);
        tvType.setText(type);
        tvContent.setText(content);
        if (!TextUtils.isEmpty(url)) {
            List<String> lists = splitIds(url);
            // The pieces are copied into a growable ArrayList, which is the list handed to
            // setImages.
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                String s = lists.get(i);
                data.add(s);
            }
            conditionImage.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
            conditionImage.setImages(data);
        } else {
            // A null or empty url hides the image view and shows tvNull instead.
            tvNull.setVisibility(View.VISIBLE);
            conditionImage.setVisibility(View.GONE);
        }
    }

    public DefaultPresenter buildPresenter() {
        return new DefaultPresenter();
    }

    @Override
    public BasePresenter createPresenter() {

        return buildPresenter();

    }

    @Override
    public void initListeners() {

        rect.setOnClickListener((v) -> {
            // The result is set before finishing so the caller's result callback receives
            // RESULT_OK.
            setResult(RESULT_OK);
            finishActivity();

        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            quizId = bundle.getString("quiz_id");
            type = bundle.getString("type");
            // For any other type, the text and image views keep their layout defaults.
            if (type.equals("1")) {
                addTime = bundle.getString("addtime");
                catName = bundle.getString("cat_name");
                question = bundle.getString("question");
                String image = bundle.getString("image");
                Log.e("daasdl", image + "");
                showConsultation(addTime, catName, question, image);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_submit_consultation_results;
    }
}
