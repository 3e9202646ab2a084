// Stand-in for Play Core 1.x's ReviewManager (not served): there is no Play Store here, so a review
// flow is never available.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return Task.forException(new IllegalStateException("no Play Store here"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Task.forResult(null);
    }
}
