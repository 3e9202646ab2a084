package com.zennoren.app.util;

import rx.Subscription;

public final class RxUtil {

    private RxUtil() {
    }

    /** Ends a subscription that may be null or already ended. */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
