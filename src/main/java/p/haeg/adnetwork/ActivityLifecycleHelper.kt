package p.haeg.adnetwork

import android.app.Activity
import android.app.Application
import android.os.Build

/**
 * Activity-scoped lifecycle callbacks exist only from API 29 (Q). Below that, callers go through
 * the fallback.
 */
object ActivityLifecycleHelper {

    /**
     * Unregisters the callbacks from the activity on API 29 and above; does nothing below.
     */
    fun unregisterIfSupported(
        activity: Activity?,
        callbacks: Application.ActivityLifecycleCallbacks?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unregisterSafely(activity, callbacks)
        }
    }

    /**
     * Registers callbacks that forward onActivityStopped/onActivityResumed to the given
     * lambdas on API 29 and above. Without an activity, or below API 29, the fallback
     * runs instead and null is returned.
     */
    fun createAndRegisterCallbacks(
        activity: Activity?,
        onStoppedCallback: (Activity) -> Unit,
        onResumedCallback: (Activity) -> Unit,
        fallback: (() -> Unit)? = null
    ): Application.ActivityLifecycleCallbacks? {
        // With no activity nothing is registered: the fallback runs and null is returned. Callers
        // must therefore handle null callbacks.
        if (activity == null) {
            fallback?.invoke()
            return null
        }
        // Per-activity lifecycle callbacks need API 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val callbacks = StoppedResumedCallbacks(onStoppedCallback, onResumedCallback)
            registerSafely(activity, callbacks)
            // The callbacks are returned even if registration failed and was only logged.
            return callbacks
        } else {
            fallback?.invoke()
            return null
        }
    }

    fun registerSafely(
        activity: Activity?,
        callbacks: ActivityLifecycleAdapter?
    ) {
        // Null arguments are ignored. Registration errors are logged instead of thrown.
        if (callbacks == null || activity == null) return
        try {
            activity.registerActivityLifecycleCallbacks(callbacks)
        } catch (t: Exception) {
            ErrorLogger.log(t)
        }
    }

    fun unregisterSafely(
        activity: Activity?,
        callbacks: Application.ActivityLifecycleCallbacks?
    ) {
        // Null arguments are ignored. Unregistration errors are logged instead of thrown.
        if (callbacks == null || activity == null) return
        try {
            activity.unregisterActivityLifecycleCallbacks(callbacks)
        } catch (t: Exception) {
            ErrorLogger.log(t)
        }
    }

    /**
     * Forwards onActivityStopped and onActivityResumed to the given lambdas.
     */
    internal class StoppedResumedCallbacks(
        private val onStopped: (Activity) -> Unit,
        private val onResumed: (Activity) -> Unit
    ) : ActivityLifecycleAdapter() {

        override fun onActivityResumed(activity: Activity) {
            // The base adapter runs first, then the forwarded lambda.
            super.onActivityResumed(activity)
            onResumed(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            onStopped(activity)
        }
    }
}
