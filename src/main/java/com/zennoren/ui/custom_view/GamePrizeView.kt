package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One prize label of a game card (streak, freeze or badge): its text, and whether it counts for a
 * signed-in reader (shown in full) or only invites one (dimmed).
 */
class GamePrizeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    enum class BadgeType { STREAK, FREEZE, BADGE }

    var badgeType: BadgeType? = null
        private set

    fun setBadge(type: BadgeType, isSignedIn: Boolean, label: String) {
        badgeType = type
        text = label
        alpha = if (isSignedIn) 1f else 0.6f
    }
}
