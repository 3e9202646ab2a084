package com.mibefen.sdk.engine

/** Why the ad-quality engine blocked an ad; [reason] is the text logged and reported. */
enum class AdBlockReason(val reason: String) {
    APP_EXPERIENCE_CLICKS_THRESHOLD("App experience: clicks threshold"),
    APP_EXPERIENCE_FORCE_CLOSE_AD("App experience: force close ad")
}
