package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import app.display.FullscreenVideoClient
import app.util.configureBasicSettings
import app.util.decorateUrl
import app.util.findCaptionSource
import app.util.loadCaptions2
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Advertisement
import java.text.SimpleDateFormat
import java.util.Locale

/** The video details screen's ad: the component's ad slot, keyed by the video's article. */
fun buildAdvertisement(
    articleId: String?,
    title: String?,
    cmsKeyWord: String?,
    articleUuid: String?,
    data: Advertisement,
): Advertisement = data.copy(
    customParam = HashMap(data.customParam.orEmpty()).apply {
        articleId?.let { put("articleid", it) }
        title?.let { put("title", it) }
        cmsKeyWord?.let { put("cms_keyword", it) }
        articleUuid?.let { put("uuid", it) }
    },
)

/** A micro-site page's address with the app's parameters. */
fun buildWebUrl(context: Context, url: String): String = context.decorateUrl(url)

fun createBrowserIntent(context: Context, url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

/** "05 Mar 2024 02PM" as the screens show it: the meridiem in capitals. */
fun formatDisplayDate(date: String): String = date.replace("am", "AM").replace("pm", "PM")

/** [date] read in [inputFormat] and written in [outputFormat]; null when it does not parse. */
fun reformatDate(date: String?, inputFormat: String, outputFormat: String): String? = try {
    date?.let { SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(it) }
        ?.let { SimpleDateFormat(outputFormat, Locale.ENGLISH).format(it) }
} catch (e: java.text.ParseException) {
    null
}

/** "hh:mm:ss", "mm:ss" or plain seconds, in seconds. */
fun parseDuration(duration: String): Int =
    duration.split(":").fold(0) { total, part -> total * 60 + (part.trim().toIntOrNull() ?: 0) }

/** Whether a caption language has been chosen. */
fun hasCaptionLanguage(language: String?): Boolean = !language.isNullOrBlank()

/** Turns on [video]'s captions in [language] when the video has them. */
fun BrightcoveExoPlayerVideoView.selectCaptionLanguage(video: Video?, language: String?) {
    if (video == null || findCaptionSource(this, video, language) == null) return
    setClosedCaptioningEnabled(true)
    loadCaptions2(video, language)
}

/** Loads [url] with the app's settings; a page behind HTTP authentication asks through [onAuthHandler]. */
fun WebView.loadWithAuth(
    url: String?,
    fullscreenHelper: FullscreenVideoClient?,
    onAuthHandler: (HttpAuthHandler?) -> Unit,
    onLoaded: () -> Unit,
) {
    configureBasicSettings()
    webChromeClient = fullscreenHelper
    webViewClient = object : WebViewClient() {
        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) =
            onAuthHandler(handler)

        override fun onPageFinished(view: WebView?, url: String?) = onLoaded()
    }
    url?.let { loadUrl(it) }
}

/** A list of [titles] under [anchor]; a tap gives its index to [onSelected]. */
fun Context.showListPopup(anchor: View, titles: List<String?>, onSelected: (Int) -> Unit) {
    val popup = ListPopupWindow(this)
    popup.anchorView = anchor
    popup.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, titles.map { it.orEmpty() }))
    popup.setOnItemClickListener { _, _, position, _ ->
        onSelected(position)
        popup.dismiss()
    }
    popup.show()
}

/** A "yyyy-MM-dd'T'HH:mm:ss" publish date in milliseconds; null when it does not parse. */
fun parseDateMillis(date: String): Long? = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(date)?.time
} catch (e: java.text.ParseException) {
    null
}
