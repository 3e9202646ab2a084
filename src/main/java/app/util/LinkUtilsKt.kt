/*
 * Builds and inspects article URLs: it tags links with campaign parameters that carry the
 * platform, a date stamp and the site name, and it classifies strings as URLs, video delivery
 * types or WhatsApp links. Each cid builder picks "?" or "&" depending on whether the URL already
 * has a query, and returns "" for null or empty input.
 */
package app.util

import android.webkit.MimeTypeMap
import com.brightcove.player.model.DeliveryType
import com.zennoren.R
import java.net.URL
import java.util.regex.Pattern

fun addAppWebViewCid(url: String?, platform: String): String {
    return if (url.isNotNullOrEmpty()) {
        // For platform "android", a URL already holding "?b=1" with no site word gets
        // "&cid=internal_app-web-view_android_<ddMMyyyy>_cna" appended.
        val querySymbol = if (url.orEmpty().contains('?')) "&" else "?"
        val cid = "cid=internal_app-web-view_${platform}_${currentDateStamp()}_${url.getSiteName()}"
        url + querySymbol + cid
    } else {
        ""
    }
}

/** Today's date as ddMMyyyy, for campaign ids. */
fun currentDateStamp(): String = java.text.SimpleDateFormat("ddMMyyyy", java.util.Locale.US).format(java.util.Date())

/** The site a URL belongs to: "cnaluxury", "cnalifestyle" or "cna". */
fun String?.getSiteName(): String = when {
    this?.contains("luxury", ignoreCase = true) == true -> "cnaluxury"
    this?.contains("lifestyle", ignoreCase = true) == true -> "cnalifestyle"
    else -> "cna"
}

/** The site code of a URL: 1 lifestyle, 2 luxury, 0 the main site (as originForSection reads it). */
fun String.getSiteCode(): Int = when {
    // Lifestyle is tested first here, while getSiteName tests luxury first, so a URL containing
    // both words gives 1 here and "cnaluxury" there.
    contains("lifestyle", ignoreCase = true) -> 1
    contains("luxury", ignoreCase = true) -> 2
    else -> 0
}

fun buildShareUrl(url: String?, platform: String): String = addShareToolCid(url, platform)

fun String?.addWebViewCid(platform: String): String = addWebViewCid(this, platform)

fun addShareToolCid(url: String?, platform: String): String {
    return if (url.isNotNullOrEmpty()) {
        val querySymbol = if (url.orEmpty().contains('?')) "&" else "?"
        "$url${querySymbol}cid=internal_sharetool_${platform}_${currentDateStamp()}_${url.getSiteName()}"
    } else {
        ""
    }
}

fun addWebViewCid(url: String?, platform: String, mobileWebView: Boolean = true): String {
    return if (mobileWebView) {
        val cid = addAppWebViewCid(url, platform)
        // The flag is appended only to a non-empty result, so null or empty input still yields "".
        if (cid.isNotEmpty()) "$cid&mobileWebView=true" else cid
    } else {
        addAppWebViewCid(url, platform)
    }
}

fun addInboxId(url: String?): String? {
    // Unlike the cid builders, this returns null or empty input as it came rather than as "".
    return if (url.isNotNullOrEmpty()) {
        val querySymbol = if (url.orEmpty().contains('?')) "&" else "?"
        url + querySymbol + "inid=Inbox_${url.getSiteName()}"
    } else
        url
}

fun String?.isUrlLike(): Boolean {
    if (this.isNullOrEmpty()) return false
    val urlPattern =
        Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$", Pattern.CASE_INSENSITIVE)
    val matcher = urlPattern.matcher(this)
    return matcher.find()
}

fun getUrlPath(url: String?): String? {
    // A null URL gives ""; a URL that the URL constructor rejects is reported and returned
    // unchanged instead of its path.
    var urlPath: String? = url
    if(url != null) {
        try {
            val u = URL(url)
            urlPath = u.path
        } catch (e: Exception) {
            reportException(e)
        }
    }else{
        urlPath = ""
    }
    return urlPath
}

val String.baseUrlResId: Int
    get() = when (this) {
        "cnaluxury" -> R.string.luxury_base_url
        "cnalifestyle" -> R.string.lifestyle_base_url
        else -> R.string.base_url
    }

fun String.ensureHttps(): String {
    return if (this.startsWith("http")) {
        this
    } else {
        if (this.isNotEmpty()) "https://www.${this}" else ""
    }
}

fun String.getDeliveryType(): DeliveryType {
    // MimeTypeMap supplies the extension, which is matched by substring in this order; an empty
    // extension matches nothing and gives UNKNOWN.
    val fileUrl = MimeTypeMap.getFileExtensionFromUrl(this)
    return if(fileUrl.contains("mp4")) DeliveryType.MP4
    else if(fileUrl.contains("m3u8")) DeliveryType.HLS
    else if(fileUrl.contains("flv")) DeliveryType.FLV
    else if(fileUrl.contains("wvm")) DeliveryType.WVM
    else if(fileUrl.contains("mpeg-dash")) DeliveryType.DASH
    else DeliveryType.UNKNOWN
}

fun String?.isNotNullOrEmpty(): Boolean {
    return !(this.isNullOrEmpty())
}

@JvmName("isNotNullOrBlankOf")
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun isNotNullOrBlank(value: String?): Boolean = !value.isNullOrBlank()

fun String.isWhatsAppLink(): Boolean {
   return this.lowercase().startsWith("whatsapp://")
}
