package com.zennoren.autho

/** What a reader was doing when a sign-in was asked for; its key tags the referrer source. */
enum class ReferrerAnalyticsUserAction(val analyticsKey: String) {
    BOOKMARK("bookmark"),
    FOLLOW_TOPIC("follow"),
    MYFEED_PREFERENCE("myfeed"),
    LOGIN("login"),
}
