/*
 * Context extension helpers for display mode, audio volume, connectivity, device description,
 * sharing and saving images. Most read system services, resources or configuration on each call
 * and keep no state of their own. The share builders create an ACTION_SEND intent and wrap it in a
 * chooser. From API 22 onward they also attach a broadcast PendingIntent aimed at SharedReceiver,
 * which the chooser fires once a target is picked. createUnescapedShareIntent delegates to
 * createBroadcastShareIntent, and createShareIntentWithImage first stores its bitmap through
 * saveBitmapToGallery and attaches the returned content Uri.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.UiModeManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.settings.model.Theme
import com.zennoren.short_forms.SharedReceiver
import com.zennoren.util.isSdkEnabled
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.nio.charset.Charset

/**
 * Only the night bits of uiMode are compared. isDayMode is its exact negation, so
 * UI_MODE_NIGHT_UNDEFINED counts as day.
 */
fun Context.isNightMode() =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES

fun Context.isDayMode() =
    ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) !=
            Configuration.UI_MODE_NIGHT_YES)

/**
 * Only the music stream is checked. If no AudioManager is returned, the result is false, so an
 * unknown state reads as not muted.
 */
fun Context.isMuted(): Boolean {
    val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    return audio != null && audio.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0
}

fun Context.isPlayServicesAvailable(): Boolean {
    val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
    return (resultCode == ConnectionResult.SUCCESS)
}

/**
 * Null or blank input returns false before any parsing. The host must equal one of the four values
 * exactly, so a subdomain does not match. A URI without a host, such as "foo", has a null host and
 * matches none. A parse exception is reported and treated as no match.
 */
fun Context.isCnaDeepLink(uri: String?): Boolean {
    return if (uri.isNullOrBlank()) {
        false
    } else {
        try {
            val host = Uri.parse(uri).host
            (host == getString(R.string.deep_link_host) ||
                host == getString(R.string.deep_link_host_luxury) ||
                host == getString(R.string.deep_link_host_lifestyle) ||
                host == "www.newsgroup.example")
        } catch (e: Exception) {
            reportMessage(e.message)
            false
        }
    }
}

val Context.isOffline get() = !isNetworkAvailable

/**
 * On API 23+ the active network must advertise the internet capability; with no active network the
 * capabilities are null, giving false. That capability states the network claims internet access,
 * not that access was verified. Older versions use NetworkInfo, where a network that is still
 * connecting already counts as available.
 */
val Context.isNetworkAvailable: Boolean
    get() {
        val cm: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (isApi23OrLater) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        return cm.activeNetworkInfo?.isConnectedOrConnecting == true
    }

val Context.isNightModeActive get() = !isDayMode()

val Context.hasGooglePlayServices: Boolean
    get() = GoogleApiAvailability
        .getInstance()
        .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

fun Context.isKnownAppUrl(url: String): Boolean {
    return url == getString(R.string.url_help_and_feedback) ||
        url == getString(R.string.url_advertise_with_us) ||
        url == getString(R.string.url_valnedor_digital_network) ||
        url == getString(R.string.url_terms_of_service) ||
        url == getString(R.string.url_privacy_policy) ||
        url == getString(R.string.url_terms_of_service)
}

val Context.isPortrait get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.isWebLinkAllowed(uri: String?): Boolean = false

val Context.isDarkModeEnabled: Boolean
    get() =
        (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Reads a boolean resource, so the value follows the qualifiers chosen for the current
 * configuration. pickByTablet, getPlatformName, getDeviceType and getDeviceFormFactor all branch
 * on it.
 */
val Context.isTablet get() = resources.getBoolean(com.mibefen.sdk.R.bool.is_tablet)

/**
 * Always posts to the main looper, whatever the calling thread. No handle is returned, so the
 * runnable cannot be cancelled and runs even if the context has since been destroyed.
 */
fun Context.runDelayed(delay: Long, runnable: () -> Unit) {
    Handler(mainLooper).postDelayed({ runnable() }, delay)
}

fun Context.canShowGoogleAdsVideo(): Boolean =
    isPlayServicesAvailable() && isSdkEnabled(SDKConfigType.GOOGLEADSVIDEO)

/**
 * Sets the music stream to level 0 rather than using the mute adjustment.
 */
fun Context.muteAudio() {
    val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    audio?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
}

/**
 * API 26+ opens this app's notification settings screen. Older versions open the app details
 * screen, found through a "package:" URI.
 */
fun Context.openNotificationSettings() {
    val intent = Intent()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
    }
    startActivity(intent)
}

/**
 * Both the stream and the reader are closed by use, even when reading fails; the whole resource is
 * held in memory as one String.
 */
fun Context.readRawResource(@RawRes res: Int, charset: Charset = Charsets.UTF_8): String =
    resources.openRawResource(res).use { stream -> stream.bufferedReader(charset).use { it.readText() } }

/**
 * On Q+ the row is inserted with IS_PENDING = 1 under Pictures, written, then released with
 * IS_PENDING = 0. The name comes from the current time in milliseconds, e.g. "IMG_<millis>.jpg",
 * and the JPEG quality is 70. Returns null when any step throws, and also when the insert itself
 * returns no Uri.
 */
fun Context.saveBitmapToGallery(bitmap: Bitmap): Uri? {
    val resolver = contentResolver
    val values = ContentValues()
    return try {
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val fos = uri?.let { resolver.openOutputStream(it) }
        fos?.use {
            val bmOut: Bitmap = bitmap
            bmOut.compress(Bitmap.CompressFormat.JPEG, 70, it)
        }
        try {
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            // The update runs only on Q+, the levels where the pending row was created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri?.let { resolver.update(it, values, null, null) }
        } catch (e: Exception) {
            reportException(e)
            return null
        }
        uri
    } catch (e: Exception) {
        reportException(e)
        null
    }
}

/**
 * API 31+ hands the choice to UiModeManager; earlier versions set AppCompat's process-wide default
 * night mode. Both when blocks cover the three Theme values, so a new value must be mapped in each
 * branch.
 */
fun Context.applyTheme(theme: Theme) {
    if (isApi31OrLater) {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        when (theme) {
            Theme.DARK -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)

            Theme.LIGHT -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)

            Theme.SYSTEM_DEFAULT -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
        }
    } else {
        when (theme) {
            Theme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            Theme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            Theme.SYSTEM_DEFAULT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}

/**
 * For example, pickByTablet(2, 3) returns 3 on a tablet and 2 on a phone.
 */
fun Context.pickByTablet(phone: Int, tablet: Int) =
    if (isTablet) tablet else phone

fun Context.showToast(@StringRes stringResId: Int) {
    Toast.makeText(this, getString(stringResId), Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.setMaxVolume() {
    val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    audio?.setStreamVolume(
        AudioManager.STREAM_MUSIC,
        audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
        AudioManager.FLAG_PLAY_SOUND
    )
}

/**
 * Start and end are epoch milliseconds, as the CalendarContract extras expect. A chooser is shown
 * so the user picks the calendar app.
 */
fun Context.addToCalendar(summitTitle: String, startTime: Long, endTime: Long) {
    val intent = Intent(Intent.ACTION_INSERT).apply {
        type = "vnd.android.cursor.item/event"
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        putExtra(CalendarContract.Events.TITLE, summitTitle)
    }
    startActivity(Intent.createChooser(intent, "Select Calendar App"))
}

/**
 * The level is passed to AudioManager unchanged, with no clamping here.
 */
fun Context.setVolume(volume: Int) {
    val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    audio?.setStreamVolume(
        AudioManager.STREAM_MUSIC,
        volume,
        AudioManager.FLAG_PLAY_SOUND
    )
}

@Suppress("DEPRECATION")
fun Context.decodeBitmapResource(@DrawableRes id: Int): Bitmap = BitmapFactory.decodeResource(resources, id)

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService<ClipboardManager>()
    val clip = ClipData.newPlainText("label", text)
    clipboard?.setPrimaryClip(clip)
}

/**
 * With a Uri, an image/png stream is shared along with the text. Without one, only plain text is
 * sent. Both versions share the same chooser title and callback.
 */
fun Context.createShareIntent(
    uri: Uri?,
    sharableMessage: String
): Intent {
    val intent: Intent

    if (uri != null) {
        intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, sharableMessage)
            type = "image/png"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    } else {
        intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, sharableMessage)
            type = "text/plain"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    val pIntent = createShareBroadcastPendingIntent()

    val sharedIntent = if (isApi22OrLater) {
        Intent.createChooser(
            intent,
            getString(R.string.share_badge_camelcase),
            pIntent.intentSender
        )
    } else {
        Intent.createChooser(intent, getString(R.string.share_badge_camelcase))
    }

    return sharedIntent
}

fun Context.getPlatformName() =
    if (isTablet) "androidtablet"
    else "androidphone"

/**
 * With socialMessage "Hi" and share URL U, the text is " Hi\n\nU" (note the leading space); with a
 * null message it is " U". socialMessage also serves as the chooser title and may be null. If the
 * bitmap cannot be saved, EXTRA_STREAM is put as null. Assigning flags replaces any flags already
 * set.
 */
fun Context.createShareIntentWithImage(url: String, socialMessage: String?, bitmap: Bitmap?): Intent {
    val shareUrl = buildShareUrl(url, getPlatformName())
    val sharableMessage = if (socialMessage == null) shareUrl else "$socialMessage\n\n$shareUrl"
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "image/*"
        if(bitmap != null ){
            putExtra(Intent.EXTRA_STREAM, saveBitmapToGallery(bitmap))
        }
        putExtra(Intent.EXTRA_TEXT, " $sharableMessage")
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
    val pIntent = createShareBroadcastPendingIntent()
    val sharedIntent = if (isApi22OrLater) {
        Intent.createChooser(intent, socialMessage, pIntent.intentSender)
    } else {
        Intent.createChooser(intent, socialMessage)
    }

    return sharedIntent
}
/**
 * Applies ADJUST_MUTE, and increaseVolume applies ADJUST_UNMUTE. adjustVolume acts on whichever
 * stream the system treats as active, not always music.
 */
fun Context.decreaseVolume() {
    val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    audio?.adjustVolume(AudioManager.ADJUST_MUTE, AudioManager.FLAG_PLAY_SOUND)
}

fun Context.increaseVolume() {
    val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    audio?.adjustVolume(AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_PLAY_SOUND)
}

/**
 * Walks the chain of ContextWrapper base contexts, starting with this one. The sequence ends at
 * the first context that is not a wrapper. Returns null when no Activity is found, e.g. for an
 * application context.
 */
fun Context.findActivity(): Activity? =
    generateSequence(this) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity

fun Context.getDeviceType(): String = if (isTablet) "tablet_android" else "mobile_android"

fun Context.getAudioManager() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

/**
 * References are resolved and the raw data field is returned. It is a color only when the
 * attribute resolves to a color value.
 */
@ColorInt
fun Context.resolveThemeAttribute(@AttrRes attrResId: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attrResId, value, true)
    return value.data
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

/**
 * Example: on a phone this yields "sg:cna:mobileandroidphone".
 */
fun Context.getTrackingId() = "sg:cna:${getPlatformPrefix()}"

/**
 * The setting is read only up to API 31 (S). Later versions, or any exception while reading, give
 * null.
 */
fun Context.getBluetoothName(): String? {
    try {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            return Settings.Secure.getString(
                contentResolver,
                "bluetooth_name"
            )
        }
    } catch (e: Exception) { }
    return null
}

/**
 * Yields "<bluetooth name or MANUFACTURER-MODEL>|Android <release>|<fixed app version text>".
 */
fun Context.getDeviceDescription(): String {
    val bName = getBluetoothName()
    val deviceName =
        if (bName.isNullOrBlank()) "${Build.MANUFACTURER}-${Build.MODEL}" else bName
    val androidName = "Android ${Build.VERSION.RELEASE}"
    val appVersion = "CNA 4.4.9(249)"

    return "$deviceName|$androidName|$appVersion"
}

fun Context.getDeviceFormFactor(): String = if (isTablet) "Tablet" else "Mobile"

fun Context.getPlatformPrefix(): String = "mobile${getPlatformName()}"

/**
 * Request code 22345 is also used by createBroadcastShareIntent. If the two receiver intents
 * match, FLAG_UPDATE_CURRENT makes the newer call replace the extras of the outstanding
 * PendingIntent. FLAG_MUTABLE lets the chooser add the chosen component when it fires.
 */
fun Context.createShareBroadcastPendingIntent(): PendingIntent {
    val receiverIntent = SharedReceiver.createIntent(this)

    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    return PendingIntent.getBroadcast(
        this,
        22345,
        receiverIntent,
        flags
    )
}

fun Context.loadTypeface(@FontRes id: Int): Typeface? {
    return ResourcesCompat.getFont(this, id)
}

/**
 * screenName and recipients travel to SharedReceiver through the broadcast intent, not the share
 * intent. The share itself is plain text with a leading space, and the chooser has no title.
 */
@SuppressLint("SimpleDateFormat")
fun Context.createBroadcastShareIntent(url: String, extraTitle: String? = null, screenName: String? = null, additionalRecipients: List<String>? = null): Intent {
    val pIntent = PendingIntent.getBroadcast(
        this,
        22345,
        SharedReceiver.createIntent(this, screenName, additionalRecipients),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
    val shareUrl = buildShareUrl(url, getPlatformName())
    val sharableMessage = shareUrl
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        extraTitle?.let { putExtra(Intent.EXTRA_TITLE, it) }
        putExtra(Intent.EXTRA_TEXT, " $sharableMessage")
        type = "text/plain"
    }
    val sharedIntent = if (isApi22OrLater) {
        Intent.createChooser(intent, null, pIntent.intentSender)
    } else {
        Intent.createChooser(intent, null)
    }

    return sharedIntent
}

fun Context.createUnescapedShareIntent(videoShareTitle: String?, url: String, screenName: String? = null, additionalEmail: List<String>? = null): Intent {
    // Only the entity "&#039;" is turned back into an apostrophe. An empty title becomes null, so
    // no EXTRA_TITLE is added.
    val sharableSubject = if (videoShareTitle.isNullOrEmpty()) null else videoShareTitle.replace("&#039;", "'")
    return createBroadcastShareIntent(url, sharableSubject, screenName, additionalEmail)
}

/**
 * The URL must equal a base URL exactly, or that base plus one trailing "/"; two slashes do not
 * match. Null gives false.
 */
fun Context.isBaseUrl(url: String?): Boolean {
    val lifestyleUrl = getString(R.string.lifestyle_base_url)
    val lifestyleUrlWithBackslash = lifestyleUrl + "/"
    val luxuryUrl = getString(R.string.luxury_base_url)
    val luxuryUrlWithBackslash = luxuryUrl + "/"

    return when {
        url?.contentEquals(lifestyleUrl) == true -> true
        url?.contentEquals(lifestyleUrlWithBackslash) == true -> true
        url?.contentEquals(luxuryUrl) == true -> true
        else -> url?.contentEquals(luxuryUrlWithBackslash) == true
    }
}
