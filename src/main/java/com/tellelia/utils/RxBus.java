/*
 * Process-wide event bus built on an RxJava 1 subject. post pushes any object to every current
 * subscriber, and toObservable narrows the stream to one type.
 */
package com.tellelia.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * Volatile together with the double check in getInstance makes every thread see a single fully
     * built instance.
     */
    private static volatile RxBus instance;
    /**
     * The SerializedSubject lets post be called from several threads. Because it wraps a
     * PublishSubject, subscribers receive only events posted after they subscribe.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 订阅
     */
    public <T> Observable<T> toObservable(Class<T> clz) {
        // ofType passes instances of the class and of its subclasses, cast to T.
        return bus.ofType(clz);
    }

    /**
     * 发送
     */
    public void post(Object o) {
        bus.onNext(o);
    }

}
