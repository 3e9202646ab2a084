/*
 * Enumerates outcomes of a streak update, written into parcels by their names.
 */
package com.zennoren.content.model

enum class StreakStatus {
    STREAK_UPDATED,
    ALREADY_PLAYED,
    INACTIVITY_RESET,
    FREEZE_UPDATED,
    LONGEST_STREAK_UPDATED,
    NO_UPDATE,
    FREEZE_USED,
}
