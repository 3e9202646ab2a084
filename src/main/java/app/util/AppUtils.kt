/*
 * Top-level Android helpers: slot-name checks, screen and API-level queries, keyboard control,
 * dp-to-pixel conversion, resource lookups, and parsing of times, versions and page numbers. The
 * URL openers turn a link into a VIEW intent or a Custom Tab, most of them after ensureHttps. On a
 * failed launch they either ignore it, fall back to a Custom Tab, or show a toast. decorateUrl and
 * addWebViewParams change only URLs that contain one of two marker strings, and appendQuery
 * splices new parameters in before any fragment. No helper keeps state of its own.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zennoren.R
import com.zennoren.content.exception.InvalidVersionNumberException

/**
 * Each check must match the whole string, so "home_3s_2p" is a slot name and "home_3s_2p_ads" is
 * an ads slot, but the suffixed form fails isSlotName.
 */
val String?.isSlotName get() =
    !this.isNullOrBlank() && this.matches(".+_[0-9]+s_[0-9]+p".toRegex())
val String?.isAdsSlot get() =
    !this.isNullOrEmpty() && this.matches(".+_[0-9]+s_[0-9]+p_ads".toRegex())
val String?.isCarouselSlot get() =
    !this.isNullOrBlank() && this.matches(".+_[0-9]+s_[0-9]+p_carousel".toRegex())
val String?.isFeaturedCarouselAds get() =
    !this.isNullOrBlank() && this.matches(".+_[0-9]+s_[0-9]+p_featured_carousel_ads".toRegex())

val Fragment.isActive get() = isAdded && !isDetached
val Context.isLandscape: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * These read the system Resources on every access, so they give whole-display metrics rather than
 * the size of any one window.
 */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels
val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels
val screenWidthDp: Int
    get() = Resources.getSystem().configuration.screenWidthDp

// Returns the first of the longest strings, or null for an empty list.
fun List<String>.longestString() = maxByOrNull { it.length }

/**
 * A null or blank url does nothing, and any error from launching the tab is dropped, so the caller
 * gets no sign of failure.
 */
fun Context.openCustomTab(url: String?) {
    if (!url.isNullOrBlank()) {
        try {
            CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
        } catch (e: Throwable) {
        }
    }
}

/**
 * The link is forced to https and then passed through decorateUrl; a missing handler or any other
 * launch error is silently ignored.
 */
fun Context.openInBrowser(url: String?) {
    if (!url.isNullOrBlank()) {
        val secureUrl = url.ensureHttps()
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(decorateUrl(secureUrl)))
        try {
            startActivity(i)
        } catch (e: Throwable) {
        }
    }
}

internal fun String.openLogin(context: Context) {
    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse("https://login.broadcaster.example"))
}

@SuppressLint("SuspiciousIndentation")
fun logMessage(msg: String) {
}

/**
 * If no other package handles the link, the plain intent is started. Otherwise a chooser gets one
 * explicit intent per handling package: the first is its target and the rest are initial intents.
 * Any error falls back to openCustomTab with the url as given, not its https form.
 */
fun Context.openExternalApp(url: String?) {
    if (!url.isNullOrBlank()) {
        val secureUrl = url.ensureHttps()
        val adIntent = Intent(Intent.ACTION_VIEW, Uri.parse(secureUrl)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // Offer every other app that can open the link, excluding this one.
            val adResolvers = packageManager.queryIntentActivities(adIntent, 0)
                .filter {
                    it.activityInfo.packageName != packageName
                }
            if (adResolvers.isEmpty()) {
                startActivity(adIntent)
            } else {
                val adTargetIntents = adResolvers.map {
                    Intent(Intent.ACTION_VIEW, Uri.parse(secureUrl)).setPackage(it.activityInfo.packageName)
                }
                val finalChooser = Intent.createChooser(adTargetIntents.first(), null)
                finalChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, adTargetIntents.drop(1).toTypedArray())
                startActivity(finalChooser)
            }
        } catch (e: Throwable) {
            openCustomTab(url)
        }
    }
}

/**
 * Unlike openInBrowser, the link is only forced to https, not decorated. A failed launch toasts
 * the https form, and a null or blank url gets its own toast.
 */
fun Context.openUrlOrToast(url: String?) {
    if (!url.isNullOrBlank()) {
        val secureUrl = url.ensureHttps()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(secureUrl))
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            Toast.makeText(this, "Can not open \"$secureUrl\"", Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(this, "URL is empty", Toast.LENGTH_SHORT).show()
    }
}

fun View.showKeyboard() {
    // Focus comes first because showSoftInput acts on the view that holds input focus.
    requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

val isApi22OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
val isApi23OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

val isApi28OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

fun supportsDisplayCutout() = isApi28OrLater

val isAlwaysAllowed get() =  true
val isAlwaysEnabled get() =  true

val isApi29OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

val isApi30OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

val isApi31OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
val isApi33OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
val isApi35OrLater get() =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

fun Context.hideKeyboard(view: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken,  InputMethodManager.RESULT_UNCHANGED_SHOWN)
}

/**
 * The locals let the null checks smart-cast; a fragment with no view or no activity is left alone.
 */
fun Fragment.hideFragmentKeyboard() {
    run {
        val view = view
        val activity = activity
        if(view != null && activity != null) {
            activity.hideKeyboard(view)
        }
    }
}

/**
 * Tablets, as DeviceUtils.isTablet decides, get the fallback (full user rotation by default);
 * every other device is locked to portrait.
 */
fun Activity.resolveOrientation(fallback: Int = ActivityInfo.SCREEN_ORIENTATION_FULL_USER): Int {
    return if(DeviceUtils.isTablet(this)) {
        fallback
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

val EditText.textOrEmpty get() = text?.toString().orEmpty()

/**
 * Query names are compared lowercased, so "CID" counts as cid, and a parse error leaves no names.
 * If cid or mobilewebview is present, only the missing one is appended, so "…?cid=x" gets
 * "&mobileWebView=true". If neither is present, the URL goes to decorateUrl instead.
 */
fun Context.addWebViewParams(url: String): String {

    if (url.contains("valnedor") || url.contains(
            "zennoren"
        )) {
        val queryParamNames: Set<String> = try {
            Uri.parse(url).queryParameterNames.map {
                it.lowercase()
            }.toSet()
        } catch (e: Throwable) {
            emptySet()
        }
        val hasCidParam = queryParamNames.contains("cid")
        val hasMobileWebView = queryParamNames.contains("mobilewebview")
        return if(hasMobileWebView || hasCidParam) {
            val newParams = buildList {
                if (!hasCidParam) {
                    // The cid value joins the platform name, currentDateStamp() and the URL's site
                    // name with underscores.
                    add("cid=internal_app-web-view_${DeviceUtils.getPlatformName(this@addWebViewParams)}_${currentDateStamp()}_${url.getSiteName()}")
                }
                if (!hasMobileWebView) {
                    add("mobileWebView=true")
                }
            }
            url.appendQuery(additionalParams = newParams)
        } else {
            decorateUrl(url)
        }
    } else {
        return url
    }
}

/**
 * Marker URLs get addWebViewCid with the platform name from DeviceUtils; all other URLs are
 * returned unchanged.
 */
fun Context.decorateUrl(url: String): String {
    if (url.contains("valnedor") || url.contains(
            "zennoren"
        )
    ) {

        val platform = DeviceUtils.getPlatformName(this)
        return url.addWebViewCid(platform = platform)
    } else {
        return url
    }
}

fun String.appendQuery(additionalParams: List<String>): String {
    if (additionalParams.isEmpty()) {
        return this
    }
    // The new parameters go before any "#" fragment, which is kept at the end.
    var url = this
    val anchorIndex = indexOf('#')
    if (anchorIndex >= 0) {
        url = substring(0, anchorIndex)
    }
    val anchor = if (anchorIndex >= 0) {
        substring(anchorIndex)
    } else ""
    // For example, "a/x?b=1#top" with ["c=2"] gives "a/x?b=1&c=2#top" and "a/x" gives "a/x?c=2"; a
    // URL ending in "?" or "&" gets no extra separator.
    return url + when {
        url.endsWith("?") || url.endsWith("&") -> ""
        url.contains("?") -> "&"
        else -> "?"
    } + additionalParams.joinToString("&") + anchor
}


@JvmName("parseTimeToSecondsOf")
fun String.parseTimeToSeconds(): Int = parseTimeToSeconds(this)

/**
 * Text with a colon is read as minutes:seconds, e.g. "2:30" gives 150, and only the first two
 * fields count. A non-numeric or empty part, as in "5:", is passed to reportException and gives 0.
 */
fun parseTimeToSeconds(time: String): Int {
    return try {
        if (time.contains(":")) {
            val cols = time.split(":")
            cols[0].toInt() * 60 + cols[1].toInt()
        } else {
            time.toInt()
        }
    } catch (ex: NumberFormatException) {
        ex.reportException()
        0
    }
}

/**
 * Both conversions scale by display density and truncate toward zero, so 10 dp at density 2.625 is
 * 26.25 and becomes 26 px.
 */
fun Context.dpToPxByDensity(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp.toFloat() * density).toInt()
}

fun Context.dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}

fun toAttributeLabel(attributeRaw: String): String {
    return when {
        "type".equals(attributeRaw, true) -> "Content Type"
        "categories".equals(attributeRaw, true) -> "Category"
        else -> attributeRaw
    }
}

/**
 * Ids outside 0 to 3 fall back to the same title as 0.
 */
fun Context.getSectionTitle(sectionId: Int): String {
    return when (sectionId) {
        0 -> getString(R.string.cna)
        1 -> getString(R.string.cna_lifestyle)
        2 -> getString(R.string.cna_luxury)
        3 -> getString(R.string.cna_today)
        else -> getString(R.string.cna)
    }
}

fun Context.getColorCompat(colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}
fun Context.getDimensionPx(resId: Int): Int {
    return resources.getDimensionPixelSize(resId)
}
/**
 * With resolveRefs set to true, a reference to another value is followed before the data is read
 * as a float.
 */
fun Context.getFloatResource(id: Int): Float {
    val typedValue = TypedValue()
    resources.getValue(id, typedValue, true)
    return typedValue.float
}

/**
 * From API 31 the flags make the PendingIntent immutable and let a matching existing one take new
 * extras; below that no flags are set.
 */
fun getPendingIntentFlags(): Int =
   if (isApi31OrLater) PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
   else {
       0
   }

/**
 * Empty text gives 0; any other text that isn't an integer makes toInt throw
 * NumberFormatException.
 */
fun EditText.getTextAsInt(): Int {
    return if (text.toString().isEmpty()) {
        0
    } else {
        text.toString().toInt()
    }
}

// Each part counts a hundred times less than the one before it, e.g. "1.2.3" -> 10203.
@Throws(InvalidVersionNumberException::class)
fun parseVersionCode(versionName: String): Int {
    val versionParts = versionName.split(".")
    // Only two or three dot-separated parts are accepted, so "4.5" gives 40500. Parts are trimmed;
    // a non-numeric part, or any other count of parts, ends in InvalidVersionNumberException.
    if (versionParts.size in 2..3) {
        try {
            var versionCode = 0
            var multiplier = 10000
            versionParts.forEach { part ->
                versionCode += (part.trim().toInt() * multiplier)
                multiplier /= 100
            }
            return versionCode
        } catch (ignored: NumberFormatException) {
        }
    }
    throw InvalidVersionNumberException("Invalid version format")
}

/**
 * Only a full slot name yields a page: "home_3s_2p" gives 2 from its first "_<digits>p" match.
 * Suffixed names such as "home_3s_2p_ads", null, or any error give 0.
 */
fun String?.parsePageNumber(): Int {
    return try {
        when (isSlotName) {
            true -> "_[0-9]+p".toRegex().find(this ?: "")?.value?.replace(
                "_",
                ""
            )?.replace("p", "")?.toInt() ?: 0
            else -> 0
        }
    } catch (ignored: Throwable) {
        0
    }
}
