/*
 * Counts article openings and, on every fourth one, may show the Play in-app review prompt.
 * observerToReadArticle records the host activity and increments a LiveData counter on the main
 * thread. An observer registered at construction reacts to multiples of four by calling
 * askForReview. That method needs the server flag, a live activity, a fresh review token and a
 * once-per-day session gate. isOpenReviewPopup marks a launched prompt until its flow ends, and
 * callAnalyticsTracker reports the prompt if that mark is still set one second later.
 */
package com.zennoren.app.ui.main.index;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.lifecycle.MutableLiveData;

import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.Log;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InAppRatingConfig {
    /**
     * True from launching the review flow until one of its listeners fires; callAnalyticsTracker
     * reads and clears it.
     */
    private boolean isOpenReviewPopup;

    final String POP_UP = "pop-up";
    /**
     * Starts at 0, so the observer's first delivery is 0, which the greater-than-zero check
     * ignores.
     */
    private final MutableLiveData<Integer> openArticleCounter = new MutableLiveData<>(0);
    /**
     * Counts 4, 8, 12 and so on trigger askForReview.
     */
    private final int OPEN_APP_RATING_ARTICLE_COUNT = 4;
    private WeakReference<Activity> activityRef;
    private ReviewInfo reviewInfo;
    private final EventTracker eventTracker;
    private final SettingsManager settingsManager;
    private final Context context;

    private ReviewManager manager;

    @Inject
    public InAppRatingConfig(EventTracker eventTracker, SettingsManager settingsManager, @ApplicationContext final Context context) {
        this.eventTracker = eventTracker;
        this.settingsManager = settingsManager;
        this.context = context;
        // LiveData requires observeForever to run on the main thread, so this singleton has to be
        // created there.
        readArticleCounterObserver();
        initReviews();
    }

    private void readArticleCounterObserver() {
        // No lifecycle owner is attached, so this observer stays registered for the whole life of
        // the object.
        openArticleCounter.observeForever(integer -> {
            Log.d("inapp ------ open Article no : " + integer);
            if (integer > 0 && integer % OPEN_APP_RATING_ARTICLE_COUNT == 0) {
                Log.d("inapp ----- Show inAPP popup ");
                askForReview();
            }
        });
    }

    public void observerToReadArticle(Activity resumedActivity) {
        // The most recently resumed activity is kept weakly as the host for the review flow.
        activityRef = new WeakReference<>(resumedActivity);
        // Each increment runs on the main thread in order, so every count is delivered.
        new Handler(Looper.getMainLooper()).post(() -> openArticleCounter.setValue(openArticleCounter.getValue() + 1));
    }

    private void initReviews() {
        manager = ReviewManagerFactory.create(context);
        // Requested once at construction; askForReview requests a fresh one for each prompt.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
            }
        });
    }

    private void askForReview() {
        // Nothing happens when ratings are disabled or the last resumed activity has been
        // collected; the counter keeps counting either way.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (isServerConfigEnabled() && activity != null) {
            // A review token is single-use and short-lived, so a fresh one is requested per prompt.
            manager.requestReviewFlow().addOnCompleteListener(request -> {
                if (!request.isSuccessful()) {
                    return;
                }
                reviewInfo = request.getResult();
                // The session gate is checked only after a token arrives, because isSessionReady
                // also stores the next allowed time. A failed request therefore does not use up
                // the day's prompt.
                if (isSessionReady()) {
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    // Set right after launch; each of the three listeners resets it when the flow
                    // ends.
                    isOpenReviewPopup = true;
                    flow.addOnCompleteListener(task -> {
                        Log.d("inapp addOnCompleteListener : ");
                        isOpenReviewPopup = false;
                    });
                    flow.addOnSuccessListener(result -> {
                        Log.d("inapp addOnSuccessListener : ");
                        isOpenReviewPopup = false;
                    });
                    flow.addOnFailureListener(e -> {
                        isOpenReviewPopup = false;
                        Log.d("inapp addOnFailureListener : ");
                    });
                }
            });
        }
    }

    private boolean isServerConfigEnabled() {
        return settingsManager.isInAppRatingEnabled();
    }

    /**
     * Returns true when the stored session time is in the past, and in that case moves it one day
     * ahead. The fallback passed to getSessionTimeStamp is one second before now, which would
     * already count as ready. For example, stored 09:00 and now 10:00 gives true and stores 10:00
     * the next day.
     */
    private boolean isSessionReady() {
        Date currentDate = new Date();
        Date sessionDate = new Date(settingsManager.getSessionTimeStamp(currentDate.getTime() - 1000L));
        if (sessionDate.before(currentDate)) {
            Log.d("inapp session is ready.. ");
            settingsManager.saveSession(currentDate.getTime() + DateUtils.DAY_IN_MILLIS);
        } else {
            Log.d("inapp session is nottt...   ready.. ");
        }
        // Compares the same two dates as the branch above, so it returns that branch's result.
        return sessionDate.before(currentDate);
    }

    /**
     * The calling thread must have a Looper. After one second, if a prompt is still marked open,
     * it clears the mark and sends one tracking event, so a marked prompt is reported at most
     * once.
     */
    public void callAnalyticsTracker() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOpenReviewPopup) {
                    isOpenReviewPopup = false;
                    eventTracker.trackInAppRatingPopup(POP_UP);
                }
            }
        }, 1000);
    }
}
