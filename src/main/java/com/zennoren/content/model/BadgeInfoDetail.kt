/*
 * Parcelable badge definition holding light and dark icon URLs for enabled and disabled states.
 * getIconUrl picks one of them by asking isEnabled, which needs an attempt and a streak at or
 * above the badge threshold.
 */
package com.zennoren.content.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeInfoDetail(
    val name: String?,
    val desc: String?,
    val streakCount: Int?,

    @SerializedName("light_mode_enabled_icon_url")
    val lightModeEnabledIconUrl: String?,

    @SerializedName("light_mode_disabled_icon_url")
    val lightModeDisabledIconUrl: String?,

    @SerializedName("dark_mode_enabled_icon_url")
    val darkModeEnabledIconUrl: String?,

    @SerializedName("dark_mode_disabled_icon_url")
    val darkModeDisabledIconUrl: String?,

    @SerializedName("default_icon_url")
    val defaultIconUrl: String?
) : Parcelable {
fun getIconUrl(hasAttempted: Boolean, isDarkMode: Boolean, streak: Int): String? {
    // With streakCount 3, a streak of 2 gives the disabled icon and 3 gives the enabled one;
    // defaultIconUrl is not chosen here.
    return if (isEnabled(hasAttempted, streak)) {
        if (isDarkMode) darkModeEnabledIconUrl else lightModeEnabledIconUrl
    } else {
        if (isDarkMode) darkModeDisabledIconUrl else lightModeDisabledIconUrl
    }
}
    fun isEnabled(hasAttempted:Boolean, streak:Int): Boolean {
        // A null streakCount counts as 0, so any attempt enables the badge.
        return hasAttempted && streak >= (streakCount ?: 0)
    }
}
