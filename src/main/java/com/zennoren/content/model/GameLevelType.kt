/*
 * Difficulty tiers for a game level, parcelled by constant name.
 */
package com.zennoren.content.model

enum class GameLevelType {
    EASY, MEDIUM, HARD
}
