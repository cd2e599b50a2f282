/*
 * Parent view contract that takes a NewDetails model either through showNewsDetail or through
 * updateNewsDetail.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.NewDetails;
import com.tellelia.mvp.view.ParentView;

public interface NewsDetailView extends ParentView {
    void showNewsDetail(NewDetails newDetails);

    void updateNewsDetail(NewDetails newDetails);
}
