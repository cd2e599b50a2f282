/*
 * Lets the user write a theme, attach pictures and pick one circle, then submits them through
 * ThemeAddPresenter. On start it reads a preselected circle id from the extras, sets up an
 * image-upload presenter and asks the main presenter to load circles, which arrive in showCircles.
 * Publishing either sends at once or first uploads local pictures. In that case it stores the
 * returned paths before addTheme reads them through buildThemeRequest. showEmpty sets RESULT_OK
 * and finishes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Circle;
import com.sylefen.ant.ui.mvp.model.Pic;
import com.sylefen.ant.ui.mvp.model.req.ReqThemeAdd;
import com.sylefen.ant.ui.mvp.presenter.ThemeAddPresenter;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.view.CircleView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.widget.common.PicsRecyclerView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ImagePicker;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.flowlayout.FlowLayout;
import com.tellelia.widget.flowlayout.TagAdapter;
import com.tellelia.widget.flowlayout.TagFlowLayout;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 主题圈子添加
 */

public class AddCircleActivity extends BaseMvpActivity implements CircleView, LoginStateMarkerView {
    /**
     * Uploads picture files. It is created once in initThings and registered with addInteract next
     * to the main presenter.
     */
    private ImageUploadPresenter interactor;
    @BindView(R.id.edt_content)
    EditText _EdtContent;
    @BindView(R.id.pics_rv)
    PicsRecyclerView _PicsRv;

    @BindView(R.id.tag_flow_layout)
    TagFlowLayout _TagFlowLayout;

    /**
     * The selected circle id, where empty means none. It is set from the extras, replaced by each
     * tag selection and sent as the request id.
     */
    private String circleId = "";

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    public ThemeAddPresenter newPresenter() {
        return new ThemeAddPresenter();
    }

    @Override
    public void showCircles(ArrayList<Circle> circles) {

        TagAdapter<Circle> tagAdapter = new TagAdapter<Circle>(circles) {
            @Override
            public View getView(FlowLayout parent, int position, Circle o) {
                // Builds the view from getItem. It also records in selectedIndex the position
                // whose id matches circleId, and the end of showCircles reads that value to
                // preselect the tag.
                Circle circle = getItem(position);
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.widget_textview, null, false);
                tv.setText(circle.circle_name);
                if (!TextUtils.isEmpty(circleId))
                    if (circle.circle_id.equals(circleId))
                        selectedIndex = position;
                return tv;
            }
        };
        _TagFlowLayout.setAdapter(tagAdapter);

        // With at most one tag selectable, the listener takes the first position from the
        // selection set as the chosen circle.
        _TagFlowLayout.setMaxSelectCount(1);
        _TagFlowLayout.setOnSelectListener(selectPosSet -> {
            circleId = circles.get(selectPosSet.iterator().next()).circle_id;
        });
        // A value of -1 means no circle matched circleId. Otherwise the matching tag is shown as
        // selected.
        if (selectedIndex != -1) {
            tagAdapter.setSelectedList(new int[]{selectedIndex});
        }
    }

    @Override
    public ReqThemeAdd buildThemeRequest() {
        ReqThemeAdd reqThemeAdd = new ReqThemeAdd();
        reqThemeAdd.id = circleId;
        // The name is trimmed. The picture paths come from uploadedImgList, which the upload
        // callback fills when pictures were picked.
        reqThemeAdd.theme_name = _EdtContent.getText().toString().trim();
        reqThemeAdd.setTheme_content(_PicsRv.uploadedImgList);
        return reqThemeAdd;
    }

    @Override
    public void showEmpty() {
        setResult(RESULT_OK);
        finishActivity();

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_addcircle;
    }

    int selectedIndex = -1;

    @Override
    public void initListeners() {
        _TitleBar.getTvRight().setOnClickListener(view -> {
            // With one entry or none, addTheme runs at once without uploading. Otherwise only
            // NORMAL pictures are collected and uploaded.
            if (_PicsRv.getPics().size() <= 1) {
                ((ThemeAddPresenter) presenter).addTheme();
            } else {
                ArrayList<String> picUrls = new ArrayList<>();
                for (int i = 0; i < _PicsRv.getPics().size(); i++) {
                    Pic pic = _PicsRv.getPics().get(i);

                    if (pic.type == Pic.NORMAL)
                        picUrls.add(pic.url);
                }
                // The theme is published once every picture is uploaded, with their uploaded paths.
                interactor.upload("theme", picUrls, getContext(), urls -> {
                    // The callback delivers paths joined by commas. Splitting them rebuilds the
                    // list that buildThemeRequest reads, so "a.jpg,b.jpg" becomes two entries.
                    _PicsRv.uploadedImgList = new ArrayList<>(Arrays.asList(urls.split(",")));
                    ((ThemeAddPresenter) presenter).addTheme();
                });
            }
        });
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            circleId = b.getString("id");
        }
        // The guard makes the upload presenter be created, attached and registered only once, even
        // if initThings runs again.
        if (interactor == null) {
            interactor = new ImageUploadPresenter();
            interactor.attachView(this);
            addInteract(interactor);
        }
        ((ThemeAddPresenter) presenter).loadCircles();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageSelector.IMAGE_REQUEST_CODE returns the picked paths in "select_result". Each path
        // raises needUploadImgCount and is added as a NORMAL Pic.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            for (String imagePath : images) {
                Log.d("ImageSelector", imagePath);
                _PicsRv.needUploadImgCount++;
                _PicsRv.addPic(new Pic(imagePath, Pic.NORMAL));
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request code 100 returns a camera capture written to ImagePicker.captureFile.
            // Without that file a failure message is shown and nothing is added.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            _PicsRv.needUploadImgCount++;
            String picPath = ImagePicker.captureFile.getAbsolutePath();
            _PicsRv.addPic(new Pic(picPath, Pic.NORMAL));
        }
    }
}
