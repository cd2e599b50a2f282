/*
 * View contract over ParentView that supplies a photo path and receives an HttpResponse.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.net.HttpResponse;
import com.tellelia.mvp.view.ParentView;

public interface PhotoView extends ParentView {
    void showPhoto(HttpResponse resp);

    String getPhotoPath();
}
