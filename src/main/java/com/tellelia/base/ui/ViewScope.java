package com.tellelia.base.ui;

import com.tellelia.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * What a screen or fragment keeps while its view lives: further presenters and (RxBus)
 * subscriptions, ended together with its own presenter.
 */
final class ViewScope {
    private final List<BasePresenter> interacts = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    void add(BasePresenter interact) {
        interacts.add(interact);
    }

    void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Ends the subscriptions, then detaches the presenter and the further ones. */
    void end(BasePresenter presenter) {
        subscriptions.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        for (BasePresenter interact : interacts) {
            interact.detachView();
        }
    }
}
