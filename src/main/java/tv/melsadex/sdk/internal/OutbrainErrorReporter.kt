/*
 * Sets up a shared error-reporting singleton on construction and forwards non-empty messages to
 * its server reporting.
 */
package tv.melsadex.sdk.internal

import android.content.Context

import com.fentario.OBSDK.Errors.OBErrorReporting

/**
 * Error reporter that sends error messages to the server through [OBErrorReporting].
 */
internal class OutbrainErrorReporter(
    context: Context,
    installationKey: String,
    widgetId: String,
) : InterstitialWidget.ErrorReporter {
    init {
        // init must run before getInstance is called; the widget id is then set on that shared
        // instance.
        OBErrorReporting.init(
            context.applicationContext,
            installationKey,
        )
        OBErrorReporting.getInstance().setWidgetId(widgetId)
    }

    override fun report(message: String) {
        if (message.isNotEmpty()) {
            OBErrorReporting.getInstance().reportErrorToServer(message)
        }
    }
}
