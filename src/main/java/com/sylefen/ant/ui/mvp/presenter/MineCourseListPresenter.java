/*
 * Loads the user's courses for the inherited page field into a HistoryView through loadList.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.HistoryView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineCourseListPresenter extends ListPresenter<HistoryView> {

   @Override
   public void loadData() {
       loadList(NetEngine.getService().getMineCourse(page));
   }

}
