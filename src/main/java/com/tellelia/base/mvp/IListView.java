package com.tellelia.base.mvp;

/**
 * A list screen with a load-more footer.
 */
public interface IListView extends ListContract {
    void updateFooter(boolean more);
}
