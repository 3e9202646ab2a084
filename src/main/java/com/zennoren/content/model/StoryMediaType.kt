/*
 * Enumerates the kinds of story media, including an UNSPECIFIED value.
 */
package com.zennoren.content.model

enum class StoryMediaType {
    UNSPECIFIED,
    ARTICLE,
    AUDIO,
    VIDEO,
    GALLERY,
}
