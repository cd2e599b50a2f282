/*
 * A paged presenter whose loadData is empty, so paging fetches nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ScheduleView;
import com.tellelia.base.mvp.PagedPresenter;

public class IdlePresenter extends PagedPresenter<ScheduleView> {
    @Override
    public void loadData() {
    }
}
