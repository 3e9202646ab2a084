package app.settings2

import android.content.SharedPreferences

import com.zennoren.settings.model.TextSize

import app.coroutines.s1_2
import app.coroutines.v0_2

import rx.d_2
import rx.f_2
import rx.m_2
import rx.w_2

class TextSizeSettings(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val TEXT_SIZE = "text_size"
    }

    private val cacheDuration = 10 * 60L

    private val scope = kotlinx.coroutines.d_2.a(s1_2.b(null, 1, null) + v0_2.c())

    /**
     * Declared before the listener and init, so the state already exists when the first change
     * callback can arrive.
     */
    private val textSizeState: m_2<TextSize> = w_2.a(readTextSize())

    /**
     * Kept in a property because SharedPreferences holds listeners only weakly; a bare lambda
     * could be collected and stop firing.
     */
    val textSizeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            TEXT_SIZE -> {
                textSizeState.value = readTextSize()
            }
            else -> {}
        }
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(textSizeListener)
    }

    val textSizeFlow: d_2<TextSize> = f_2.p(textSizeState, 600L)

    private fun readTextSize(): TextSize {
        // A missing value reads as 3, which decodes to MEDIUM.
        val textSize = sharedPreferences.getInt(TEXT_SIZE, 3)

        return decodeTextSize(textSize)
    }

    fun setTextSize(textSize: TextSize) {
        // Skips the write when the stored size already matches.
        if (readTextSize() != textSize) {
            sharedPreferences.edit()
                .putInt(TEXT_SIZE, encodeTextSize(textSize))
                .apply()
        }
    }

    /**
     * Stored codes are fixed numbers 1 to 5, so they do not depend on the order of TextSize
     * constants.
     */
    private fun encodeTextSize(size: TextSize): Int {
        return when (size) {
            TextSize.XSMALL -> 1
            TextSize.SMALL -> 2
            TextSize.MEDIUM -> 3
            TextSize.LARGE -> 4
            TextSize.XLARGE -> 5
        }
    }

    /**
     * Any code outside 1 to 5 falls back to MEDIUM.
     */
    private fun decodeTextSize(i: Int): TextSize {
        return when (i) {
            1 -> TextSize.XSMALL
            2 -> TextSize.SMALL
            3 -> TextSize.MEDIUM
            4 -> TextSize.LARGE
            5 -> TextSize.XLARGE
            else -> TextSize.MEDIUM
        }
    }
}
