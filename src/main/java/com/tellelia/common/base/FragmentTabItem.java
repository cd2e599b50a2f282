package com.tellelia.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A tab of a pager: its title, its fragment and the arguments the fragment gets.
 */
public class FragmentTabItem {
    public String title;
    public Fragment fragment;
    public Bundle arguments;

    public FragmentTabItem(String title, Fragment fragment, Bundle arguments) {
        this.title = title;
        this.fragment = fragment;
        this.arguments = arguments;
    }
}
