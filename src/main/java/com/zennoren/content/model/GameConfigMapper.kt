/*
 * Builds a shareable reward summary from a game and an optional streak, putting empty strings and
 * 0 in place of missing values.
 */
package com.zennoren.content.model

fun Game.toGameRewardShare(streak: Streak?, gameRewardType: GameRewardType = GameRewardType.BADGE): GameRewardShare {
    // Nulls count as 0 on both sides, so a longestStreakCount of 7 picks the first badge with
    // count 7, and a null streak matches a badge whose count is null or 0.
    val badgeInfoDetail = this.badgeInfo?.badges?.firstOrNull { badgeInfoDetail ->
        return@firstOrNull (badgeInfoDetail.streakCount ?: 0) == (streak?.longestStreakCount ?: 0)
    }
    return GameRewardShare(
        gameId = this.gameId,
        gameTitle = this.gameTitle ?: "",
        gameUrl = this.gameUrl ?: "",
        preImage = this.gameDetail.lightImageUrl ?: "",
        badgeIconUrl = badgeInfoDetail?.lightModeEnabledIconUrl ?: "",
        rewardValue = streak?.streakCount ?: 0,
        rewardValueLabel = badgeInfoDetail?.name ?: "",
        gameRewardType = gameRewardType
    )
}
