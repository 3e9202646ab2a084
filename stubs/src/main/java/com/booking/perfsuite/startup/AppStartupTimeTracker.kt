// Stand-in for Booking's perfsuite-android (com.booking.perfsuite.startup.AppStartupTimeTracker).
// Reports the time from register() to the first activity's first resume as the cold start.
package com.booking.perfsuite.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

object AppStartupTimeTracker {

    interface Listener {
        fun onColdStartReady(coldStartTime: Long, firstActivity: Activity, isActualColdStart: Boolean)
    }

    @JvmStatic
    fun register(application: Application, listener: Listener) {
        val start = SystemClock.uptimeMillis()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                application.unregisterActivityLifecycleCallbacks(this)
                // isActualColdStart is always true here, unlike the library, which reports false
                // when the process started without an activity, as in a background start.
                listener.onColdStartReady(SystemClock.uptimeMillis() - start, activity, true)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
