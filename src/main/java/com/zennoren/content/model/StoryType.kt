/*
 * Enumerates kinds of story content, from articles and audio to galleries.
 */
package com.zennoren.content.model

enum class StoryType {
    ARTICLE,
    AUDIO,
    VIDEO,
    PROGRAM,
    WATCH_PROGRAM,
    TOPIC_LANDING,
    SHORTS,
    VISUAL_STORY,
    GALLERY,
}
