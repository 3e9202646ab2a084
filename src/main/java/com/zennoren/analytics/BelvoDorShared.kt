/*
 * Carries a badge-share analytics event whose two properties record the unlocked badge and the
 * share medium.
 */
package com.zennoren.analytics

data class BelvoDorShared(
    override val eventName: String = "game_badge_shared",
    val badgeUnlocked: String,
    val shareMedium: String,
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> = mapOf(
        "badge_unlocked" to badgeUnlocked,
        "share_medium" to shareMedium,
    )
}
