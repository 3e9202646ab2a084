package com.zennoren.ui.main.short_forms

import androidx.annotation.DimenRes
import com.zennoren.settings.model.TextSize

/** The text size of short-form cards: it follows the text size chosen in the settings. */
data class ShortFormTextSize(val textSize: TextSize) {
    @DimenRes
    fun textSizeRes(): Int = textSize.textSizeRes

    @DimenRes
    fun lineHeightRes(): Int = textSize.lineHeightRes

    companion object {
        fun fromTextSize(textSize: TextSize) = ShortFormTextSize(textSize)
    }
}
