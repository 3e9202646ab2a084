package ext

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.util.formatLocalDateTime
import app.navigation4.NavActions
import com.zennoren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

fun Context.dimenPx(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

/**
 * "2024-05-01T08:00:00" gives "01 May, 2024"; null, blank or unparseable input gives null.
 */
fun formatAirDate(releaseDate: String?): String? =
    formatLocalDateTime(releaseDate, "dd MMM, yyyy")?.takeIf { it.isNotBlank() }

fun TextView.setTitleText(title: String?) {
    text = title.orEmpty()
}

/**
 * The label of the current destination of the activity's nav host, lower case; "home" when it has
 * none.
 */
fun FragmentActivity.siteSection(): String =
    runCatching { findNavController(R.id.fm_container).currentDestination?.label?.toString() }
        .getOrNull()?.takeIf { it.isNotBlank() }?.lowercase() ?: "home"

/**
 * Opens a link that the app's own routes do not handle in the in-app web page, over the screen now
 * shown once the tabs are up (at start, after them; from an article, over it); blank links are
 * ignored.
 */
suspend fun Activity.openDeepLink(url: String?) {
    if (url.isNullOrBlank()) return
    withContext(Dispatchers.Main) {
        val controller = findNavController(R.id.fm_container)
        controller.currentBackStackEntryFlow.first { runCatching { controller.getBackStackEntry(R.id.mainFragment) }.isSuccess }
        controller.navigate(NavActions.toInAppWebView(url))
    }
}

/**
 * Two-button dialog: the first button saves, the second discards. Either one closes it.
 */
fun Context.createPreferencesDialog(
    title: String,
    subtitle: String,
    saveLabel: String,
    discardLabel: String,
    onSave: () -> Unit,
    onDiscard: () -> Unit
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(subtitle)
    .setPositiveButton(saveLabel) { _, _ -> onSave() }
    .setNegativeButton(discardLabel) { _, _ -> onDiscard() }
    .create()
