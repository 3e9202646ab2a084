/*
 * Persists the app Theme in SharedPreferences by enum ordinal and mirrors it into a StateFlow that
 * a preference listener refreshes when the key changes.
 */
package app.settings2

import android.content.SharedPreferences

import com.zennoren.settings.model.Theme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ThemeSettings(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val THEME = "theme"
    }

    private val themeState: MutableStateFlow<Theme> = MutableStateFlow(readTheme())
    val themeFlow: Flow<Theme> = themeState

    val themeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            THEME -> themeState.value = readTheme()
            else -> {
            }
        }
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(themeListener)
    }

    fun readTheme(): Theme {
        val theme = sharedPreferences.getInt(THEME, Theme.SYSTEM_DEFAULT.ordinal)

        return parseTheme(theme)
    }

    /**
     * The flow updates through the listener after this write, not directly. Because ordinals are
     * stored, reordering the Theme constants would change what saved values mean.
     */
    fun setTheme(theme: Theme) {
        sharedPreferences.edit()
            .putInt(THEME, theme.ordinal)
            .apply()
    }

    /**
     * Ordinals other than the three known themes fall back to SYSTEM_DEFAULT, which is also the
     * default for a missing key.
     */
    private fun parseTheme(theme: Int): Theme {
        return if (theme == Theme.SYSTEM_DEFAULT.ordinal) Theme.SYSTEM_DEFAULT
        else if (theme == Theme.LIGHT.ordinal) Theme.LIGHT
        else if (theme == Theme.DARK.ordinal) Theme.DARK
        else Theme.SYSTEM_DEFAULT
    }
}
