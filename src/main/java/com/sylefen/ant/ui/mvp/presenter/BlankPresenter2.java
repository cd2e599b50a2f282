/*
 * A paged presenter for a search view whose data load does nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SearchMarkerView;
import com.tellelia.base.mvp.PagedPresenter;

public class BlankPresenter2 extends PagedPresenter<SearchMarkerView> {


    @Override
    public void loadData() {


    }

}
