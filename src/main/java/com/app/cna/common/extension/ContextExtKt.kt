/*
 * Starts an activity of the given class with one string extra. Any exception from the launch is
 * printed and swallowed, so the caller gets no failure signal.
 */
package com.app.cna.common.extension

import android.content.Context
import android.content.Intent

/*   Activity Context Extension */

fun Context.gotToActivity( cls: Class<*>, key: String, value: String) {
    try {
        val intent = Intent(this, cls)
        intent.putExtra(key, value)
        this.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
