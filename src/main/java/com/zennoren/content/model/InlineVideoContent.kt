package com.zennoren.content.model

import video.Video

/**
 * Wraps exactly one Video as a Content entry.
 */
data class InlineVideoContent(
    val video: Video,
) : Content()
