/*
 * View contract over PageView that receives a News entity or a message string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.News;
import com.tellelia.mvp.view.PageView;

public interface NewsView extends PageView {
    void showNews(News entity);

    void showMessage(String title);
}
