/*
 * Extends ParentView with a callback for one ExpressDelivery, a callback for a list of Client, and
 * a no-argument showNoClients.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public interface ExpressListView extends ParentView {

    void showExpressDetail(ExpressDelivery delivery);

    void showClients(List<Client> clients);

    void showNoClients();

}
