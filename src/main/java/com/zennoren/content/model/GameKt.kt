/*
 * Reduces a streak's status list to the reward message that applies, returned as combined, freeze
 * and streak flags plus a badge name.
 */
package com.zennoren.content.model

import com.zennoren.model.Quadruple

internal fun Streak.getRewardStatus(game: Game): Quadruple<Boolean, Boolean, Boolean, String> {
    var isFreezeUpdated = false
    var isStreakUpdated = false
    var isCombineUpdated = false
    var rewardName = ""
    streakStatuses.forEach { streakStatus ->
        if (isFreezeUpdated.not()) {
            // Once FREEZE_UPDATED is seen the flag stays true, because the guard keeps later
            // statuses from resetting it.
            isFreezeUpdated = (streakStatus == StreakStatus.FREEZE_UPDATED)
        }
        if (isStreakUpdated.not() && streakStatus == StreakStatus.LONGEST_STREAK_UPDATED) {
            val badgeInfoDetail = game.badgeInfo?.badges?.firstOrNull { it.streakCount == longestStreakCount }
            rewardName = badgeInfoDetail?.name ?: ""
            isStreakUpdated = badgeInfoDetail != null
        }
    }
    // When both flags are set they merge into the combined case; FREEZE_UPDATED plus
    // LONGEST_STREAK_UPDATED with a badge for count 10 returns (true, false, false, that badge's
    // name).
    if (isFreezeUpdated && isStreakUpdated) {
        isFreezeUpdated = false
        isStreakUpdated = false
        isCombineUpdated = true
    }
    return Quadruple(isCombineUpdated, isFreezeUpdated, isStreakUpdated, rewardName)
}
