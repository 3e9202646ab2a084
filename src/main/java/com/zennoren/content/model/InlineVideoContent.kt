/*
 * Content subtype that holds a single Video2 and nothing else.
 */
package com.zennoren.content.model

import app.video.Video2

data class InlineVideoContent(
    val video: Video2,
) : Content()
