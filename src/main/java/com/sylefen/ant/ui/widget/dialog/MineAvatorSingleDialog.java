package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.utils.ImagePictureSelectorUtils;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.RxBus;

/**
 * Picks one picture for an avatar or a cover: from the camera (request 100) or from the album.
 * Event 50 tells the screen which source was chosen ("1" camera, "2" album). The album opens the
 * image selector (request 111), or with type "-1" the picture selector (request 3).
 */
public class MineAvatorSingleDialog extends YDialog {

    private final Activity activity;
    private final String type;

    public MineAvatorSingleDialog(Activity activity) {
        this(activity, "");
    }

    public MineAvatorSingleDialog(Activity activity, String type) {
        super(activity);
        this.activity = activity;
        this.type = type;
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
            RxBus.getInstance().post(new EventMessage(50, "1"));
            ImagePicker.openCamera(activity, true);
        });
        view.findViewById(R.id.tv_choose_pic).setOnClickListener(v -> {
            dismiss();
            RxBus.getInstance().post(new EventMessage(50, "2"));
            if ("-1".equals(type)) {
                ImagePictureSelectorUtils.radioSelect(activity);
            } else {
                ImageSelectorNewUtils.singleSelect(activity, false);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
