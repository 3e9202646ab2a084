package app.util

import android.content.Context
import android.net.Uri
import com.zennoren.R
import java.util.concurrent.TimeUnit

/** Whether [richText] (a developing story's HTML) holds a link. */
fun containsLinks(richText: String?): Boolean =
    richText != null && Regex("<a\\s[^>]*href", RegexOption.IGNORE_CASE).containsMatchIn(richText)

/** Whether [url] leads to this app's own site (the host of base_url), so it opens inside the app. */
fun Context.isInternalLink(url: String?): Boolean {
    val host = url?.let { Uri.parse(it).host } ?: return false
    val siteHost = Uri.parse(getString(R.string.base_url)).host ?: return false
    return host.equals(siteHost, ignoreCase = true) || host.endsWith(".$siteHost", ignoreCase = true)
}

/** Whether a release time in epoch seconds lies within the last day; an unknown time is not recent. */
fun isRecentTimestamp(epochSeconds: Long?, nowMillis: Long = System.currentTimeMillis()): Boolean {
    if (epochSeconds == null) return false
    val ageMillis = nowMillis - TimeUnit.SECONDS.toMillis(epochSeconds)
    return ageMillis in 0..TimeUnit.DAYS.toMillis(1)
}
