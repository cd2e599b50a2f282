/*
 * Fetches detail pages and answers for one item id and hands them to a NeedTextView2. The same
 * details request backs three methods that differ only in how the result reaches the view.
 * loadTestDetails runs it through requestWithLoading and calls showDemo, while the other two
 * subscribe directly and call updateDemo or removeDemo.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.NeedTextAnswer;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.sylefen.ant.ui.mvp.view.NeedTextView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class NeedTextPresenter extends BasePresenter<NeedTextView2> {
    public void loadTestDetails(String id, int page) {
        // This is the only method here that goes through requestWithLoading, with the true flag,
        // rather than plain subscribe.
        requestWithLoading(NetEngine.getService().getNeedTestDetials(id, page), new DataCallback() {

            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                NeedTextDemo entry = (NeedTextDemo) o;
                view.showDemo(entry);
                return false;
            }
        }, true);
    }

    public void loadTestAnswer(String id, String serachKey, String sort) {
        // The search key and sort value are passed to the service as given, and the result arrives
        // as one NeedTextAnswer.
        subscribe(NetEngine.getService().getNeedTestAnswer(id, serachKey, sort), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                NeedTextAnswer entry = (NeedTextAnswer) o;
                view.showAnswer(entry);
                return false;
            }
        });
    }

    public void loadTestDetailsView(String id, int page) {
        subscribe(NetEngine.getService().getNeedTestDetials(id, page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                NeedTextDemo entry = (NeedTextDemo) o;
                view.updateDemo(entry);
                return false;
            }
        });
    }

    public void loadTestDetailsEdit(String id, int page) {
        subscribe(NetEngine.getService().getNeedTestDetials(id, page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                NeedTextDemo entry = (NeedTextDemo) o;
                view.removeDemo(entry);
                return false;
            }
        });
    }
}
