/*
 * Runs a callback once an activity whose class name appears in a configured list is available, for
 * full-screen formats only. configure must come first. showWhenReady then checks the format and
 * that at least one listed class is loadable. After that it tries the passed object, the
 * foreground activity and, in the background, the current activity. If none of these matches, it
 * subscribes to foreground-activity changes. The first matching change unsubscribes and fires the
 * callback, and reset unsubscribes and clears all state.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import java.lang.ref.WeakReference

internal class ForegroundActivityGate {

    private var adFormat: AdFormat? = null
    /**
     * When null, isTargetActivity and hasAvailableSdk both return false, so showWhenReady does
     * nothing.
     */
    private var activityClassNames: List<String>? = emptyList()
    private var onActivityReady: ((Activity) -> Unit)? = null

    fun reset() {
        // Unsubscribing first drops any wait still pending from waitForForeground.
        subscribeForeground()
        activityClassNames = null
        onActivityReady = null
        this.adFormat = null
    }

    // ------------------------------------------------------------------
    // MARK: -- Configuration
    // ------------------------------------------------------------------

    fun configure(
        adFormat: AdFormat,
        activityClasses: List<String>?,
        onReady: ((Activity) -> Unit)?
    ) {
        this.adFormat = adFormat
        this.activityClassNames = activityClasses
        this.onActivityReady = onReady
    }

    // ------------------------------------------------------------------
    // MARK: -- Display Flow
    // ------------------------------------------------------------------

    fun showWhenReady(sdk: Any?) {
        // Without a configure call since the last reset, adFormat is null and nothing happens.
        val adFormat = adFormat ?: return

        if (!adFormat.isFullScreenFormat())
            return

        if (!hasAvailableSdk(activityClassNames))
            return

        // Example: with the list ["X"] and sdk an instance of X, the callback fires at once and no
        // subscription is made.
        if (sdk is Activity && isTargetActivity(sdk)) {
            onActivityReady?.invoke(sdk)
            return
        }

        val currentActivity = ForegroundActivityManager.getActivity()
        if (isTargetActivity(currentActivity)) {
            onActivityReady?.invoke(currentActivity)
            return
        }

        waitForForeground()
    }

    // ------------------------------------------------------------------
    // MARK: -- Wait / Event Bus
    // ------------------------------------------------------------------

    private fun waitForForeground() {
        // When the app is in the background, the callback runs right away only if
        // getCurrentActivity() is a listed activity; otherwise it waits.
        if (!ForegroundActivityManager.isAppInForeground()) {
            val current = getCurrentActivity()
            if (isTargetActivity(current)) {
                onActivityReady?.invoke(current)
                return
            }
        }

        // Only a later change event carrying a listed activity ends this wait, in
        // onForegroundActivityChanged.
        DebugSettings.getEventBus().subscribe(
            AdEvent.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
            ::onForegroundActivityChanged
        )
    }

    // Function references compare equal, so this removes the subscription made in waitForForeground.
    private fun subscribeForeground() {
        DebugSettings.getEventBus().unsubscribe(
            AdEvent.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
            ::onForegroundActivityChanged
        )
    }

    private fun onForegroundActivityChanged(reference: WeakReference<Activity>?) {
        // A null or cleared reference is ignored and the subscription stays in place.
        val newActivity = reference?.get() ?: return

        if (!isTargetActivity(newActivity))
            return

        // Unsubscribing before invoking keeps later activity changes from firing the callback
        // again.
        subscribeForeground()
        onActivityReady?.invoke(newActivity)
    }

    // ------------------------------------------------------------------
    // MARK: -- Validation
    // ------------------------------------------------------------------

    private fun isTargetActivity(activity: Activity?): Boolean {
        // Fully qualified class names are compared exactly; a null activity never matches, since
        // no listed String equals null.
        return activityClassNames?.any { it == activity?.javaClass?.name } ?: false
    }

    private fun hasAvailableSdk(activityClasses: List<String>?): Boolean {
        // True if at least one listed class can be loaded; an empty or null list gives false.
        return activityClasses?.any {
            ClassAvailability.isAvailable(it)
        } ?: false
    }
}
