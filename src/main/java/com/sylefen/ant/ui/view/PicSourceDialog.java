/*
 * Bottom-sheet menu for adding media: open the camera screen, pick images from the gallery, open
 * the sound screen, or cancel. The constructor builds the sheet and wires every button at once, so
 * callers only adjust the window and call show. Each action button dismisses the sheet first. It
 * then asks the host activity, cast to ParentView, to check the needed permissions, and runs its
 * action in the callback.
 */
package com.sylefen.ant.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.JcamerActivity;
import com.sylefen.ant.ui.activity.SoundDynamicActivity;
import com.sylefen.ant.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.ImagePicker;

public class PicSourceDialog {

    public TextView titleView;
    public TextView takePicView;
    public TextView choosePicView;
    public TextView cancelView;
    public TextView chooseSoundView;
    private Activity activity;
    private View dialogView;
    private BottomSheetDialog dialog;
    /**
     * Never assigned in this class, so the single-image selector always receives false.
     */
    private boolean chooseFileMode;
    private int itemsPerRow = 4;
    private int rowCount = 4;
    private int maxWidth = 600, maxHeight = 600;
    private boolean multiSelect = false;
    private int maxCount = 11;

    public PicSourceDialog(Activity activity, boolean multiSelect, int maxCount) {
        this.activity = activity;
        this.multiSelect = multiSelect;
        this.maxCount = maxCount;
        implementViews();
    }


    /**
     * With a null activity nothing is built and dialog stays null: show and dismiss then do
     * nothing, and getWindow needs a non-null activity.
     */
    private void implementViews() {
        if (activity == null) {
            return;
        }
        dialog = new BottomSheetDialog(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.capture_img_view, null);
        // The sheet puts the inflated view inside its own container, which exists only after
        // setContentView; making that container transparent lets the layout's own background show.
        dialog.setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        titleView = dialogView.findViewById(R.id.tv_title);
        takePicView = dialogView.findViewById(R.id.tv_take_pic);
        choosePicView = dialogView.findViewById(R.id.tv_choose_pic);
        cancelView = dialogView.findViewById(R.id.tv_cancel);
        chooseSoundView = dialogView.findViewById(R.id.tv_choose_sound);

        // The camera screen opens only after storage, audio and camera permissions are granted.
        takePicView.setOnClickListener(v -> {
            dismiss();
            ((ParentView) activity).checkPer(activity, () ->
                            ActivityUtils.startActivity(activity, JcamerActivity.class),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        });

        choosePicView.setOnClickListener(v -> {
            dismiss();


            ((ParentView) activity).checkPer(activity, () -> {
                // multiSelect, from the constructor, chooses between the multi-select picker and
                // the single image selector.
                if (multiSelect) {
                    if (activity != null) ImagePictureSelectorUtils.multiSelect(activity);
                } else {
                    if (activity != null)
                        ImagePicker.openImageSelectorMode(activity, chooseFileMode);
                }

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        });

        // Only the audio permission is requested before the sound screen opens.
        chooseSoundView.setOnClickListener(v -> {
            dismiss();
            ((ParentView) activity).checkPer(activity, () -> {
                ActivityUtils.startActivity(activity, SoundDynamicActivity.class);
            }, Manifest.permission.RECORD_AUDIO);

        });


        cancelView.setOnClickListener(v -> dismiss());
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Window getWindow() {
        return dialog.getWindow();
    }
}
