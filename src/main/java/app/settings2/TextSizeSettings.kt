/*
 * Persists the chosen TextSize in SharedPreferences as an integer code from 1 to 5 and mirrors it
 * into a StateFlow. A preference listener refreshes that state whenever the key changes, and
 * collectors read it through a debounced flow.
 */
package app.settings2

import android.content.SharedPreferences

import com.zennoren.settings.model.TextSize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

class TextSizeSettings(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val TEXT_SIZE = "text_size"
    }

    private val cacheDuration = 10 * 60L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val textSizeState: MutableStateFlow<TextSize> = MutableStateFlow(readTextSize())

    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly.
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

    /**
     * Debouncing by 600 ms emits only the last of several quick successive sizes, and even the
     * first value arrives after that delay.
     */
    val textSizeFlow: Flow<TextSize> = textSizeState.debounce(600L)

    private fun readTextSize(): TextSize {
        val textSize = sharedPreferences.getInt(TEXT_SIZE, 3)

        return decodeTextSize(textSize)
    }

    fun setTextSize(textSize: TextSize) {
        // Writes only when the stored size differs; the state then changes through the listener,
        // not here.
        if (readTextSize() != textSize) {
            sharedPreferences.edit()
                .putInt(TEXT_SIZE, encodeTextSize(textSize))
                .apply()
        }
    }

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
     * Unknown codes such as 0 or 6 decode to MEDIUM, as does the default 3 used for a missing key.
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
