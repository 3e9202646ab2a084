package p.haeg.adnetwork

import android.content.Context
import android.content.SharedPreferences
import com.mibefen.sdk.engine.MibeFen

/** The SDK's key-value store (its own shared preferences); empty until the SDK has a context. */
class Database private constructor() {
    private val preferences: SharedPreferences?
        get() = MibeFen.getContext()?.getSharedPreferences("mibefen_sdk", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = preferences?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: default

    fun getLong(key: String, default: Long): Long = preferences?.getLong(key, default) ?: default

    /** The text stored under [key], or "" when the flag [existKey] says no copy was stored. */
    fun getString(key: String, existKey: String): String =
        if (getBoolean(existKey, false)) preferences?.getString(key, null).orEmpty() else ""

    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }

    companion object {
        @JvmStatic
        val instance: Database by lazy { Database() }
    }
}
