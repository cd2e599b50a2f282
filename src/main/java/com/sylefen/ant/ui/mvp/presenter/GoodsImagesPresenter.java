/*
 * Reads a photo path from the PhotoView, requests the goods images for it and hands the whole
 * HttpResponse, not just its data, to the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.view.PhotoView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

public class GoodsImagesPresenter extends BasePresenter<PhotoView> {

    public void loadGoodsImages(){
        // The path is read once per call, so a later change on the view takes effect only on the
        // next loadGoodsImages call.
        String path = view.getPhotoPath();
        request(NetEngine.getService().getGoodsImages(path), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                view.showPhoto(res);
                return false;
            }
        }, false, R.string.reading);

    }

}
