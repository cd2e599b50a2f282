package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;

import com.sylefen.ant.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**
 * Picks one picture for an avatar or a cover: from the camera (request 100) or from the album.
 * Event 50 tells the screen which source was chosen ("1" camera, "2" album). The album opens the
 * image selector (request 111), or with type "-1" the picture selector (request 3).
 */
public class MineAvatorSingleDialog extends ConditionSingleDialog {

    private final String type;

    public MineAvatorSingleDialog(Activity activity) {
        this(activity, "");
    }

    public MineAvatorSingleDialog(Activity activity, String type) {
        super(activity);
        this.type = type;
    }

    @Override
    protected void takePicture() {
        RxBus.getInstance().post(new EventMessage(50, "1"));
        super.takePicture();
    }

    @Override
    protected void choosePicture() {
        RxBus.getInstance().post(new EventMessage(50, "2"));
        if ("-1".equals(type)) {
            ImagePictureSelectorUtils.radioSelect(activity);
        } else {
            super.choosePicture();
        }
    }
}
