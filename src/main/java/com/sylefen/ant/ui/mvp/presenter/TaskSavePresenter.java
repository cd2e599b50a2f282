/*
 * A paged presenter whose loadData only clears the view. It also has a helper that turns a task
 * model into a string with OrmliteSaveUntil and stores it in preferences under the caller's key.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.content.Context;

import com.sylefen.ant.ui.mvp.view.ClearView;
import com.sylefen.ant.ui.widget.sharepreentity.IndexObjAllTaskModel;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.PreferenceUtil;

import java.io.IOException;

public class TaskSavePresenter extends PagedPresenter<ClearView> {
    @Override
    public void loadData() {
        view.clear();
    }

    public void saveTaskModel(IndexObjAllTaskModel indexObjAllTaskModel, String key, Context context) {
        try {
            // If SceneList2String throws IOException, nothing is stored and the stack trace is
            // printed.
            PreferenceUtil.putString(key, OrmliteSaveUntil.SceneList2String(indexObjAllTaskModel));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
