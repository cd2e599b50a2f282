/*
 * Submits a report on a piece of content, with report text and a tag, and shows the server's reply
 * message on the NoteView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.NoteView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class ReportPresenter2 extends BasePresenter<NoteView> {

    public void reportContent(String contentId, String content, String tag) {
        request(NetEngine.getService().setReport(contentId, content, tag), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The server message is the only part of the reply passed to the view.
                view.showNote(msg);
                return false;
            }
        });
    }
}
