package com.zennoren.ui.main.tab.home

import android.util.Log
import com.zennoren.ui.BaseFragment

/**
 * Reader actions on the home page that are logged by their name alone (the customise prompt of
 * HomeTopStoriesFragment). They go to the device log.
 */
object HomeEventLogger {
    fun logEvent(eventName: String) {
        Log.i("HomeEvents", eventName)
    }
}

/** The home pages' event log. */
internal val BaseFragment<*>.eventLogger: HomeEventLogger get() = HomeEventLogger
