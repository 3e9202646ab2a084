package tracking

import com.app.cna.analytics.adobe.AdobeBaseAnalytics

/** Reports a screen view (its path and page id) to the analytics tracker. */
object ScreenTracker {
    fun trackScreen(path: String, pageId: String, analytics: AdobeBaseAnalytics) {
        analytics.trackState(path, hashMapOf("page_path" to path, "page_uuid" to pageId))
    }
}
