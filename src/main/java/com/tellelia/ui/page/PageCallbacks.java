package com.tellelia.ui.page;

/**
 * A page of the guide: init prepares it, loadData fills it.
 */
public interface PageCallbacks {
    void init();

    void loadData();
}
