package com.sylefen.ant.ui.mvp.view;

/**
 * The sports tab of the find page: the article categories (one tab each) and the ad banner, the
 * same callbacks as HomeView3.
 */
public interface SportsView extends HomeView3 {
}
