/*
 * Parses the URL into a new Intent's data and passes that Intent to the activity's own intent
 * handling.
 */
package com.zennoren.ui

import android.content.Intent
import android.net.Uri
import util.reportException

suspend fun handleAirshipDeepLink(activity: MainActivity, url: String) {
    val intent = Intent()
    val result = runCatching {
        intent.setData(Uri.parse(url))
        // Marks the current launch as coming from a push message.
        activity.intent.extras?.let {
            activity.intent.putExtra("cna_entry_source", "cna_entry_source_push")
        }
    }
    result.onFailure { reportException(Exception(it)) }
    // Runs even after a caught failure, so the Intent may then carry no data.
    activity.handleIntent(intent)
}
