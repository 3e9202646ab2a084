/*
 * Extension helpers on SharedPreferences: getString turns a null result into an empty string, and
 * putInt2 writes one int and saves it with apply.
 */
package app.util

import android.content.SharedPreferences

fun SharedPreferences.getInt(key: String, defValue: Int): Int {
    return getInt(key, defValue)
}

fun SharedPreferences.getString(key: String, defValue: String = ""): String {
    return getString(key, defValue) ?: ""
}

fun SharedPreferences.putInt2(key: String, value: Int) {
    edit().putInt(key, value).apply()
}
