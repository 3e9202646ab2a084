/*
 * How the app was launched; ORGANIC_LAUNCH's string contains a space.
 */
package com.zennoren.analytics.domain

enum class CnaEntrySource(val launchType: String) {
    DEEP_LINK("deeplink"),
    PUSH("push"),
    ORGANIC_LAUNCH("organic launch")
}
