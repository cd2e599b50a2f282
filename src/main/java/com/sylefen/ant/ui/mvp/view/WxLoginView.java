/*
 * Parent view contract that receives a bind result as status and info strings, and a wx instance.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.wx;
import com.tellelia.mvp.view.ParentView;

public interface WxLoginView extends ParentView {
    void showBindResult(String status, String info);

    void showWxLogin(wx info);
}
