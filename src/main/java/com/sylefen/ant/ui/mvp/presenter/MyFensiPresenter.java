package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.AgreementView;
import com.tellelia.base.mvp.PagePresenter;
import com.utils.NetEngine;
import rx.Observable;

public class MyFensiPresenter extends PagePresenter<AgreementView> {
    @Override
    public void load() {
        // Requests the current page and hands the result to loadList.
        Observable observable = NetEngine.getService().getMyFensi(page);
        loadList(observable);

    }
}
