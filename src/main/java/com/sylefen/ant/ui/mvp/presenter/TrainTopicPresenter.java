/*
 * Loads one page of course topics, choosing the service call by the view's type parameter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainCourseTopic;
import com.sylefen.ant.ui.mvp.view.TeacherListMarkerView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;
import com.utils.RES;

import java.util.ArrayList;

import rx.Observable;

public class TrainTopicPresenter extends ListPresenter<TeacherListMarkerView> {

    @Override
    public void loadData() {
        Observable<RES<ArrayList<TrainCourseTopic>>> res;
        String type = (String) view.getParam();
        // Type "2" uses a call that takes only the page; any other type, such as "1", is sent
        // along with the page to getCourseZhuanTi. A null parameter throws here.
        if(type.equals("2")){
            res = NetEngine.getService().getNeedZhuanti(page);
        }else{
            res = NetEngine.getService().getCourseZhuanTi(type,page);
        }
        loadList(res);
    }


}
