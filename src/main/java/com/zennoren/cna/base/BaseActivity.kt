/*
 * Hides the action bar, sets a shared layout and reports lifecycle to New Relic: onCreate runs
 * inside a TraceMachine trace, and onStart and onStop notify ApplicationStateMonitor.
 */
package com.zennoren.cna.base

import android.os.Bundle

import com.zennoren.cna.R
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine

import androidx.fragment.app.FragmentActivity

@Instrumented
open class BaseActivity : FragmentActivity() {
    companion object {
        /** Whether the program went straight to the home screen; the home screen clears it once shown. */
        var isDirectlyToHome: Boolean = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("BaseActivity")
        // Paired with exitMethod after setContentView, so the traced span covers the whole
        // creation step.
        TraceMachine.enterMethod(null, "BaseActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        setContentView(R.layout.activity_base)
        TraceMachine.exitMethod()
    }

    /**
     * Final, so subclasses cannot override away the start and stop notifications.
     */
    final override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    final override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
