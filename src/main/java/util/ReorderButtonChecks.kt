package util

import android.content.Context

/** [Context.shouldShowReorderButton] with the context as a named argument. */
fun shouldShowReorderButton(context: Context, homeLabelReorderButton: Boolean, adsEnabled: Boolean): Boolean =
    context.shouldShowReorderButton(homeLabelReorderButton, adsEnabled)
