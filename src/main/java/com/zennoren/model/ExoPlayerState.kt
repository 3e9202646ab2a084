/*
 * Source-only IntDef annotation that restricts Int values to seven player state codes, kept as
 * companion constants.
 */
package com.zennoren.model

import androidx.annotation.IntDef

@IntDef(
    ExoPlayerState.STATE_PLAY,
    ExoPlayerState.STATE_PAUSE,
    ExoPlayerState.STATE_END,
    ExoPlayerState.STATE_IN_PROGRESS,
    ExoPlayerState.STATE_ON_COMPLETE,
    ExoPlayerState.STATE_ERROR,
    ExoPlayerState.STATE_NONE,
)
/**
 * SOURCE retention means the check exists only for lint and the compiler, never at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ExoPlayerState {
    companion object {
        const val STATE_PLAY = 1001
        const val STATE_PAUSE = 1002
        const val STATE_END = 1003
        const val STATE_IN_PROGRESS = 1004
        const val STATE_ON_COMPLETE = 1005
        const val STATE_ERROR = 1006
        const val STATE_NONE = 1007
    }
}
