/*
 * Three constants, each holding a string resource id for its label; @StringRes lets lint check it.
 */
package com.zennoren.settings.model

import androidx.annotation.StringRes
import com.zennoren.R

enum class VideoAutoPlay(@StringRes val labelRes: Int) {
    NEVER(R.string.never),
    WIFI_ONLY(R.string.wifi_only),
    ALWAYS(R.string.always)
}
