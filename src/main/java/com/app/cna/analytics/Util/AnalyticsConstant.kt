/*
 * Holds fixed values for the analytics code: a millisecond divisor and day length used for live
 * playhead math, the fullscreen state name used for seek events, GfK settings, and relative Adobe
 * endpoint paths.
 */
package com.app.cna.analytics.Util

internal object AnalyticsConstant {
    const val CONVERT_SECONDS = 1000
    const val SECONDS_PER_DAY = 86400
    const val ZERO = 0
    const val FULLSCREEN = "fullscreen"

    internal object Gfk {
        const val GFK_URL = "https://sg-config.sensic.net/s2s-android.json"
        const val MEDIA_ID = "YOUR_GFK_MEDIA_ID"
        const val REGION_ID = "sg"
    }

    internal object AdobeAPIEndPoint {
        const val MEID_END_POINT = "api/Profiles/GetMobileMeID"
        const val PAGE_VIEW_END_POINT = "occnapageanalytics/pageanalytics"
        const val SESSION_MEDIA_END_POINT = "occnalandingpage/analytics"
        const val ARTICLE_END_POINT = "occnaarticle/analytics"
    }

}
