package com.zennoren.content.model

import com.zennoren.model.Quadruple

/**
 * What a streak update earned: (double, freeze, badge, longest streak). A freeze is earned when
 * the update reports FREEZE_UPDATED, a badge when the new streak count equals one of the game's
 * badge thresholds, and "double" when both arrive in the same update.
 */
fun getRewardStatus(streak: Streak, game: Game): Quadruple<Boolean, Boolean, Boolean, Boolean> {
    val isFreezeEarned = StreakStatus.FREEZE_UPDATED in streak.streakStatuses
    val isBadgeEarned = StreakStatus.STREAK_UPDATED in streak.streakStatuses &&
        (game.badgeInfo ?: streak.badgeInfo)?.badges?.any { it.streakCount != null && it.streakCount == streak.streakCount } == true
    val isLongestUpdated = StreakStatus.LONGEST_STREAK_UPDATED in streak.streakStatuses
    return Quadruple(isFreezeEarned && isBadgeEarned, isFreezeEarned, isBadgeEarned, isLongestUpdated)
}
