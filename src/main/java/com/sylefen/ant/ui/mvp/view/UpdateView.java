/*
 * Parent view contract that receives Update, UserInfo and MessageInfo models and plain text, plus
 * a boolean flag whose parameter is named refreshing.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MessageInfo;
import com.sylefen.ant.ui.mvp.model.Update;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.tellelia.mvp.view.ParentView;

public interface UpdateView extends ParentView {
    void setFlag(boolean refreshing);

    void showMessageInfo(MessageInfo messageInfo);

    void showText(String text);

    void showUpdate(Update update);

    void showUser(UserInfo userInfo);
}
