package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImagePicker;

/**
 * Takes a photo for a new post: opens the camera at once and hands the picture to the post
 * editor (ReleaseConditionsActivity) as "oneImage", with the topic ("type_id", "name") and task
 * ("objId", "taskid") the starter passed. Cancelling the camera closes the screen.
 */
public class JcamerActivity extends BaseMvpActivity {

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            ImagePicker.openCamera(this, true);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
            } else {
                Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
                ActivityUtils.startActivity(getContext(), ReleaseConditionsActivity.class, new BundleBuilder()
                        .putString("oneImage", ImagePicker.captureFile.getAbsolutePath())
                        .putString("type_id", extras.getString("type_id"))
                        .putString("name", extras.getString("name"))
                        .putString("objId", extras.getString("objId"))
                        .putString("taskid", extras.getString("taskid"))
                        .getBundle());
            }
        }
        finish();
    }
}
