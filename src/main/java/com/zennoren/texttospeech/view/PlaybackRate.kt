/*
 * Lists playback speeds as a cycle in which each rate names the next one: 1, 1.25, 1.5, 2, 0.75,
 * 0.9, then back to 1.
 */
package com.zennoren.texttospeech.view

enum class PlaybackRate(val speed: Float, val nextRate: Float) {
    RATE_1_X(1.0f, 1.25f),
    RATE_1_25_X(1.25f, 1.5f),
    RATE_1_5_X(1.5f, 2.0f),
    RATE_2_X(2.0f, 0.75f),
    RATE_0_75_X(0.75f, 0.9f),
    RATE_0_9_X(0.9f, 1.0f),
    ;

    companion object {
        /**
         * Matches by exact float equality, so an unlisted speed such as 1.3f falls back to
         * RATE_1_X.
         */
        fun findBySpeed(speed: Float): PlaybackRate {
            for (playbackSpeed in values()) {
                if (playbackSpeed.speed == speed) return playbackSpeed
            }

            // Default
            return RATE_1_X
        }
    }
}
