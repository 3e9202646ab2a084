/*
 * Reacts to lifecycle events from the owner it is registered with. Through one shared listener
 * object, it turns destination changes into a session-replay full-snapshot request plus a
 * navigation breadcrumb. The listener is handed to navController.i on resume, and to
 * navController.Z on pause and in dispose.
 */
package com.newrelic.agent.android.instrumentation

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.newrelic.agent.android.analytics.AnalyticsControllerImpl
import com.newrelic.agent.android.sessionReplay.SessionReplay

import androidx.navigation.NavDestination
import androidx.navigation.NavController

internal class MeasureNavigationObserver(private val navController: NavController) : LifecycleEventObserver {
    /**
     * The listener is a Kotlin object, so every observer instance holds the same singleton, even
     * when observers wrap different controllers.
     */
    private val destinationChangedListener = DestinationChangedListener

    fun dispose(){
        navController.Z(destinationChangedListener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only resume and pause lead to a call; every other event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            navController.i(destinationChangedListener)
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            navController.Z(destinationChangedListener)
        }
    }

    private object DestinationChangedListener : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {

            // If either call in this chain yields null, no snapshot flag is set and no breadcrumb
            // is recorded. For example, a name of "home" gives the breadcrumb "screen_name: home".
            controller.u()?.r()?.let { currentScreenName ->
                val attributes: Map<String, Any?> = mapOf("event_type" to "navigation")
                SessionReplay.setTakeFullSnapshot(true)
                AnalyticsControllerImpl.getInstance().recordBreadcrumb("screen_name: "+currentScreenName, attributes)
            }
        }
    }
}
