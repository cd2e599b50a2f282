/*
 * Bottom sheet offering four ways to publish: camera, gallery, text and sound. Each tap closes the
 * sheet first. When type_id and name are both empty, the target screen starts bare. Otherwise
 * type_id, name, objId and taskid travel in a bundle, or in event 2029 for the gallery. objId and
 * taskid are cleared after they are sent, so only the first action that uses them carries them.
 * Camera, gallery and sound go through the host's checkPer, so the Activity passed in must
 * implement ParentView.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.JcamerActivity;
import com.sylefen.ant.ui.activity.ReleaseConditionsActivity;
import com.sylefen.ant.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.permission.PermissionListener;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class AvatarUploadNewDialog {

    private Activity context;

    private BottomSheetDialog bottomSheetDialog;

    private View layout;

    public TextView tvCancel, tvChoosePic, tvTitle, tvsound;

    public LinearLayout tvTakePic;

    private TextView tvText;

    private int aspectX = 4, aspectY = 4;

    private int picX = 600, picY = 600;
    private boolean isMultiPic = false;
    private int maxCount = 11;

    /**
     * Both default to empty. Whether they are empty decides between the bare launch and the launch
     * with extras.
     */
    private String type_id = "", name = "";

    /**
     * Passed to ImagePicker in single-image mode. It stays false unless the two-argument
     * constructor sets it.
     */
    private boolean isCrop;

    private String objId="";

    private String taskid="";

    public AvatarUploadNewDialog(Activity context, int picX, int picY, int aspectX, int aspectY) {
        this.context = context;
        this.picX = picX;
        this.picY = picY;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        init();
    }

    public AvatarUploadNewDialog(Activity context, boolean isCrop) {
        this.context = context;
        this.isCrop = isCrop;
        init();
    }

    public AvatarUploadNewDialog(Activity context, boolean isMultiPic, int maxCount) {
        this.context = context;
        this.isMultiPic = isMultiPic;
        this.maxCount = maxCount;
        init();
    }

    public AvatarUploadNewDialog(Activity context, boolean isMultiPic, int maxCount, String type_id, String name, String objId, String taskid) {
        this.context = context;
        this.isMultiPic = isMultiPic;
        this.maxCount = maxCount;
        this.type_id = type_id;
        this.name = name;
        this.objId=objId;
        this.taskid=taskid;
        init();
    }

    private void init() {
        // With no Activity, nothing is built and bottomSheetDialog stays null, so later show and
        // dismiss calls do nothing.
        if (context == null) {
            dismiss();
            return;
        }

        bottomSheetDialog = new BottomSheetDialog(context);
        // Inflated with no parent view. It becomes the sheet's content only at the end of init.
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.capture_img_new_view, null);
        tvTitle = layout.findViewById(R.id.tv_title);
        tvTakePic = layout.findViewById(R.id.lay_photo);
        tvChoosePic = layout.findViewById(R.id.tv_choose_pic);
        tvText = layout.findViewById(R.id.tv_text);
        tvsound=layout.findViewById(R.id.tv_choose_sound);
        tvCancel = layout.findViewById(R.id.tv_cancel);
        tvTakePic.setOnClickListener(view -> {
            dismiss();
            // The bare launch needs both fields empty. If either one is set, the bundle path is
            // taken.
            if (TextUtils.isEmpty(type_id) && TextUtils.isEmpty(name)) {
                ((ParentView) context).checkPer(context, () -> ActivityUtils.startActivity(context, JcamerActivity.class),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);

            } else {
                ((ParentView) context).checkPer(context,
                        () -> {
                            ActivityUtils.startActivity
                                (context, JcamerActivity.class, new BundleBuilder().
                                        putString("type_id", type_id).
                                        putString("name", name).
                                        putString("objId",objId).
                                        putString("taskid",taskid).getBundle());
                            // Cleared once the camera screen is started, so a later tap sends empty ids.
                            objId="";
                            taskid="";
                        },
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);

            }
        });

        tvChoosePic.setOnClickListener(view -> {
            dismiss();
            ((ParentView) context).checkPer(context, () -> {
                // The gallery button differs from the camera and text buttons. Here either field
                // being empty is enough to post event 2030 with no ids. For example, a type_id of
                // "5" with an empty name takes this branch, but the same values take the bundle
                // branch on the camera button.
                if (TextUtils.isEmpty(type_id) || TextUtils.isEmpty(name)) {

                    RxBus.getInstance()
                            .post(new EventMessage(2030, ""));

                } else {

                    if (context != null) {
                        RxBus.getInstance().post(new EventMessage(2029, objId, taskid));
                        objId="";
                        taskid="";
                    }
                }

                // The event above is always posted before the picker opens. isMultiPic chooses the
                // multi-select utility; otherwise single selection honours isCrop.
                if (isMultiPic) {     //多选图片
                    if (context != null) {
                        ImagePictureSelectorUtils.multiSelect(context);
                    }
                } else {         //单选图片
                    if (context != null) {
                        ImagePicker.openImageSelectorMode(context, isCrop);
                    }
                }
            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);



        });

        // Text posting asks for no permission, so ReleaseConditionsActivity starts at once.
        tvText.setOnClickListener(view -> {
            dismiss();
            if (TextUtils.isEmpty(type_id) && TextUtils.isEmpty(name)) {
                if (context != null) {
                    ActivityUtils.startActivity(context, ReleaseConditionsActivity.class);
                }
            } else {
                if (context != null) {
                    ActivityUtils.startActivity
                            (context, ReleaseConditionsActivity.class, new BundleBuilder().
                                    putString("type_id", type_id).
                                    putString("name", name).
                                    putString("objId",objId).
                                    putString("taskid",taskid).getBundle());
                    objId="";
                    taskid="";

                }
            }
        });
        // Opens the same screen as the text button with selectsound "1" added. Only RECORD_AUDIO
        // is requested here.
        tvsound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((ParentView) context).checkPer(context, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (TextUtils.isEmpty(type_id) && TextUtils.isEmpty(name)) {
                            if (context != null) {
                                ActivityUtils.startActivity(context, ReleaseConditionsActivity.class,new BundleBuilder().
                                        putString("selectsound", "1").getBundle());
                            }
                        } else {
                            if (context != null) {
                                ActivityUtils.startActivity(context, ReleaseConditionsActivity.class,
                                        new BundleBuilder().
                                                putString("type_id",type_id).
                                                putString("name",name).
                                                putString("selectsound", "1").
                                                putString("objId",objId).
                                                putString("taskid",taskid).getBundle()
                                                );
                            }
                            // These are cleared whether or not context was present, unlike in the
                            // gallery and text branches.
                            objId="";
                            taskid="";
                        }

                    }
                },android.Manifest.permission.RECORD_AUDIO);

            }
        });

        tvCancel.setOnClickListener(view -> dismiss());

        bottomSheetDialog.setContentView(layout);
    }


    public void dismiss() {
        // The null check covers the case where init returned early without building the sheet.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }


}
