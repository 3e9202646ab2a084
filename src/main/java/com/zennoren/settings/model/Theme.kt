/*
 * Three constants, each holding a string resource id for its label; @StringRes lets lint check it.
 */
package com.zennoren.settings.model

import androidx.annotation.StringRes
import com.zennoren.R

enum class Theme(@StringRes val labelRes: Int) {
    SYSTEM_DEFAULT(R.string.system_default),
    LIGHT(R.string.light),
    DARK(R.string.dark),
}
