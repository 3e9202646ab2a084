package com.zennoren.app.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The singleton scope makes every injection point share one subject. PublishSubject replays
 * nothing, so subscribers see only events posted after they subscribe.
 */
@Singleton
public class RxEventBus {

    private final PublishSubject<Object> mBusSubject;

    @Inject
    public RxEventBus() {
        mBusSubject = PublishSubject.create();
    }

    /**
     * Blindly sending events without subscribers registered could lead to event loss.
     */
    public void post(Object event) {
        mBusSubject.onNext(event);
    }

    public Observable<Object> observable() {
        return mBusSubject;
    }

    /**
     * Emits only the events that are instances of the given class.
     */
    public <T> Observable<T> filteredObservable(final Class<T> eventClass) {
        // isInstance also matches subclasses, so subtypes of eventClass pass through the filter.
        return mBusSubject.filter(o -> eventClass.isInstance(o)).map(o -> (T) o);
    }
}
