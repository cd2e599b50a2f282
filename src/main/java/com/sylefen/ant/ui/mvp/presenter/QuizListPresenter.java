/*
 * Chooses which quiz list page to load from the type argument the view supplies.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.QuizEntity;
import com.sylefen.ant.ui.mvp.view.ContactView2;
import com.tellelia.base.mvp.PagePresenter;
import com.utils.NetEngine;
import com.utils.RES;

import java.util.ArrayList;
import rx.Observable;

public class QuizListPresenter extends PagePresenter<ContactView2> {

    @Override
    public void load() {
        Observable<RES<ArrayList<QuizEntity>>> observable = null;
        // view.getArgs() must be a String array of at least two entries: type, then quizId.
        String[] args = (String[]) view.getArgs();
        String type = args[0];
        String quizId = args[1];
        // Type "1" loads with an empty quiz id and "3" with the given one; "2" and any other value
        // return before loadList, so nothing loads.
        if (type.equals("1"))
        {
            observable = NetEngine.getService().getquiz(page, "");
        }
        else if (type.equals("2"))
        {
            return;
        }
        else if (type.equals("3"))
        {
            observable = NetEngine.getService().getquiz(page, quizId);
        }
        else
        {
            return;
        }
        loadList(observable, true);
    }
}
