/*
 * Kinds of game reward, parcelled by constant name in GameRewardShare.
 */
package com.zennoren.content.model

enum class GameRewardType {
    STREAK, BADGE
}
