package com.tellelia.ui.page;

/**
 * A page of the guide.
 */
public interface PageCallbacks {
}
