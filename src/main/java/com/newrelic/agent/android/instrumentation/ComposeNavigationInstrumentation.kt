/*
 * Attaches a MeasureNavigationObserver for this controller to the current lifecycle owner's
 * lifecycle. Its onDispose block disposes the observer and passes it to lifecycle.d. The receiver
 * is returned unchanged.
 */
package com.newrelic.agent.android.instrumentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner

import b1.b

import androidx.navigation.NavHostController

@Composable
fun NavHostController.withNewRelicNavigationListener(): NavHostController {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val navigationMeasure = this
    b(lifecycle, navigationMeasure) {
        val observer = MeasureNavigationObserver(navigationMeasure)

        lifecycle.a(observer)

        onDispose {
            observer.dispose()
            lifecycle.d(observer)
        }
    }
    return this
}
