package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MsgMission;
import com.sylefen.ant.ui.mvp.view.CommentView;
import com.tellelia.base.presenter.ListPresenter;

import java.util.ArrayList;

/**
 * List presenter of the task messages (MsgMissionActivity). The backend has no task-message list,
 * so every page it loads is empty and the screen shows its empty state.
 */
public class EmptyPresenterT extends ListPresenter<CommentView> {

    @Override
    public void loadData() {
        loadMissions();
    }

    public void loadMissions() {
        listView().setRefreshing(false);
        listView().onDataLoaded(new ArrayList<MsgMission>(), false);
    }
}
