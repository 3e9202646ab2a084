/*
 * Passes the enabled flag straight on to the activity's toggle setter.
 */
package com.zennoren.ui

fun applyToggle(activity: MainActivity, enabled: Boolean) {
    activity.setToggleEnabled(enabled)
}
