/*
 * Bottom sheet offering to take a photo or choose an image. Each choice first closes the sheet,
 * then passes the matching ImagePicker call to the hosting activity's checkPer, cast to
 * ParentView, with the permissions it needs. The two constructors choose between a saveFlag mode
 * and a fixed request code for the image selector.
 */
package com.tellelia.widget.sheet;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ImagePicker;

public class ImagePickerSheet {


    private int spacingX = 4;
    private int spacingY = 4;

    private int maxWidth = 600;
    private int maxHeight = 600;


    private Activity activity;
    private BottomSheetDialog dialog;
    private View contentView;
    private boolean saveFlag;
    private boolean useRequestCode = false;
    /**
     * Only read when useRequestCode is true, which only the second constructor can set.
     */
    private int requestCode = 11;

    public TextView title;
    public TextView takePicView;
    public TextView choosePicView;
    public TextView cancelView;

    public ImagePickerSheet(Activity activity, boolean saveFlag) {
        this.activity = activity;
        this.saveFlag = saveFlag;
        initViews();
    }

    /**
     * This constructor leaves saveFlag false, and the camera button still passes that value to
     * openCamera.
     */
    public ImagePickerSheet(Activity activity, boolean useRequestCode, int requestCode) {
        this.activity = activity;
        this.useRequestCode = useRequestCode;
        this.requestCode = requestCode;
        initViews();
    }

    private void initViews() {
        dialog = new BottomSheetDialog(activity);
        contentView = ((LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.captureto_img_view, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);//需要把父布局的背景设为透明，不然dialog还是有白色区域
        title = (TextView) contentView.findViewById(R.id.tv_title);
        takePicView = (TextView) contentView.findViewById(R.id.tv_take_pic);
        choosePicView = (TextView) contentView.findViewById(R.id.tv_choose_pic);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        // The activity must implement ParentView, or the cast throws ClassCastException when a
        // button is tapped.
        takePicView.setOnClickListener(v -> {
            dismiss();
            ((ParentView) activity).checkPer(activity, () -> ImagePicker.openCamera(activity, saveFlag), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        // Choosing an image asks only for the two storage permissions; taking a photo also asks
        // for CAMERA.
        choosePicView.setOnClickListener(v -> {
            dismiss();
            ((ParentView) activity).checkPer(activity, () -> {
                // With a request code the plain selector gets that code; otherwise the selector
                // mode call gets saveFlag.
                if (useRequestCode) {
                    ImagePicker.openImageSelector(activity, requestCode);
                } else {
                    ImagePicker.openImageSelectorMode(activity, saveFlag);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        cancelView.setOnClickListener(v -> dismiss());
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }



}
