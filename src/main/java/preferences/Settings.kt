package preferences

import android.content.Context

/**
 * Key-value store of the shared module, kept in the app's SharedPreferences.
 */
class Settings(context: Context) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    private companion object {
        private const val NAME = "shared_settings"
    }
}
