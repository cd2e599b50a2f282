package com.sylefen.ant.ui.mvp.presenter;

/**
 * Presenter of the sports tab (SportsFragment): loadHomeData loads the sports article categories
 * and the ad banner, as HomePresenter3 does.
 */
public class SportsPresenter extends HomePresenter3 {
}
