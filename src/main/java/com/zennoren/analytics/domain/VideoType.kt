/*
 * Lists the kinds of video a VideoEvent can carry.
 */
package com.zennoren.analytics.domain

enum class VideoType {
    EMBEDDED_VIDEO,
    LIVE_STREAM_RECURRING,
    LIVE_STREAM_SPECIAL_REPORT,
    CA_PROGRAM_EPISODE,
    CA_PROGRAM_CLIP
}
