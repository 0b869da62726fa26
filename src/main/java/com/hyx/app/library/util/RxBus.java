/*
 * Process-wide event bus: post feeds one serialized PublishSubject and toObservable filters it by
 * type, so subscribers receive only later posts.
 */
package com.hyx.app.library.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private volatile Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public synchronized void clear() {
        Subject<Object> old = bus;
        // Old subscribers complete and must subscribe again to hear new posts.
        bus = PublishSubject.create().toSerialized();
        old.onComplete();
    }
}
