/*
 * Opens a URL in a Custom Tab built with default options, logging instead of throwing when no
 * activity can handle it.
 */
package tv.melsadex.sdk.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Opens URLs with a Custom Tabs intent.
 */
@Instrumented
internal object BrowserLauncher : UrlLauncher {

    override fun openUrl(context: Context, url: String) {
        try {
            CustomTabsIntent.Builder()
                .build()
                .run {
                    // NEW_TASK lets the launch work from a non-Activity context such as the
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    launchUrl(context, Uri.parse(url))
                }
        } catch (exception: ActivityNotFoundException) {
            // Only ActivityNotFoundException is handled here; any other exception reaches the
            // caller.
            LogInstrumentation.w(TAG, "No browser available to open URL: $url", exception)
        }
    }

    private const val TAG = "BrowserLauncher"
}
