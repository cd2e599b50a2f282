package com.tellelia.utils;

public class RxBus {

    /**
     * volatile makes the double-checked lock publish a fully constructed instance to other
     * threads.
     */
    private static volatile RxBus instance;
    private final d.h.c_2<Object, Object> bus = new d.h.b_2<>(d.h.a_2.d());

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
    public <T> d.d_2<T> toObservable(Class<T> clz) {
        return bus.b(clz);
    }

    /**
     * 发送
     */
    public void post(Object o) {
        bus.onNext(o);
    }

}
