package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.utils.ImagePicker;

/**
 * Changes the cover of the feed header: one picture from the camera (request 100) or from the
 * album (request 111); the screen's onActivityResult uploads it. MineAvatorSingleDialog is the
 * same sheet that also tells which source was chosen.
 */
public class ConditionSingleDialog extends YDialog {

    protected final Activity activity;

    public ConditionSingleDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setStyle(2);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.capture_img_view;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_choose_sound).setVisibility(View.GONE);
        view.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            dismiss();
            takePicture();
        });
        view.findViewById(R.id.tv_choose_pic).setOnClickListener(v -> {
            dismiss();
            choosePicture();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    protected void takePicture() {
        ImagePicker.openCamera(activity, true);
    }

    protected void choosePicture() {
        ImageSelectorNewUtils.singleSelect(activity, false);
    }
}
