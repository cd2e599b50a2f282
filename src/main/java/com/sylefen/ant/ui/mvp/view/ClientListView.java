/*
 * List view contract that receives clients as a whole list, as an appended batch, one at a time
 * with an index, or as a total count.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Client;
import com.tellelia.base.view.BaseListView;

import java.util.ArrayList;
import java.util.List;

public interface ClientListView extends BaseListView {
    void showClients(ArrayList<Client> clients);

    /**
     * Overloads the method above: an argument whose static type is ArrayList resolves to the
     * ArrayList version, and any other List resolves to this one.
     */
    void showClients(List<Client> list);

    void showClientTotal(int total);

    void showClient(Client client, int index);

    void appendClients(ArrayList<Client> arrayList);

    void refreshClients();
}
