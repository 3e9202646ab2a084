package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName

/**
 * Access this class via the platform wrapper [SdkConfigResponse.android],
 * then call [safeAge], [safeIsUpper], or [safeBypassAgeCheck] to read each field.
 *
 * These methods handle type inconsistencies (e.g. age as String, flag as Int) so callers
 * never need `when` or manual casting.
 */
internal data class PlatformConfig(

    // Deserialised as Any? to accept a number or a numeric String.
    // Read via safeAge().
    val age: Any? = null,

    // Deserialised as Any? to accept Boolean, Int (0/1), or String ("true"/"false").
    // Read via safeIsUpper().
    val isUpper: Any? = null,

    // Deserialised as Any? to accept Boolean, Int (0/1), or String ("true"/"false").
    // Read via safeBypassAgeCheck().
    @SerializedName("byPassAgeCheck")
    val byPassAgeCheck: Any? = null,

    @SerializedName("popUpMessage")
    val popupMessages: Map<String, PopupMessage>? = null
) {
    /**
     * Resolves age to Int from any representation — Number subclasses or a numeric String.
     * Returns [fallback] for any null or unparseable value.
     */
    fun safeAge(fallback: Int = 18): Int = when (age) {
        is Int    -> age
        is Number -> age.toInt()
        is String -> age.toIntOrNull() ?: fallback
        else      -> fallback
    }

    /**
     * Coerces [isUpper] to a strict [Boolean] from any representation sent by the backend:
     * Boolean → native | Int → 1/true, 0/false | String → "true"/"false"/"1"/"0"/"yes"/"no" (case & whitespace insensitive).
     * Returns [default] for any null or unrecognised value.
     */
    fun safeIsUpper(default: Boolean = false): Boolean = coerceToBoolean(isUpper, default)

    /**
     * Coerces [byPassAgeCheck] to a strict [Boolean] from any representation sent by the backend:
     * Boolean → native | Int → 1/true, 0/false | String → "true"/"false"/"1"/"0"/"yes"/"no" (case & whitespace insensitive).
     * Returns [default] for any null or unrecognised value.
     */
    fun safeBypassAgeCheck(default: Boolean = false): Boolean = coerceToBoolean(byPassAgeCheck, default)

    /**
     * Gson reads JSON numbers held in Any? as Double, so 1 arrives as 1.0 and is matched here as a
     * Number. toInt truncates first: 2 or -1 give true, but 0.5 becomes 0 and gives false. Strings
     * are lowercased locale-independently and trimmed, so " YES " gives true. Other text, such as
     * "on", falls back to default, as does an object or list.
     */
    private fun coerceToBoolean(value: Any?, default: Boolean): Boolean = when (value) {
        is Boolean -> value
        is Number  -> value.toInt() != 0              // non-zero → true, 0 → false
        is String  -> when (value.lowercase().trim()) {
            "true", "1", "yes" -> true
            "false", "0", "no" -> false
            else               -> default
        }
        else       -> default
    }
}
