/*
 * Enumerates the deep link kinds; ordinals follow declaration order, so inserting an entry shifts
 * every ordinal after it.
 */
package com.zennoren.ui

/**
 * Types of deeplinks
 */
enum class DeepLinkType {
    UNKNOWN,
    ARTICLE,
    AUDIO,
    VIDEO,
    OMNYSTUDIO_PROGRAMS,
    AUTHOR,
    LANDING_PAGE,
    WATCH_PROGRAM,
    TOPIC,
    ALL_VOD,
    ALL_VIDEO,
    ALL_PODCAST,
    ALL_PODCAST_PROGRAM,
    ALL_RADIO_PROGRAM,
    SHORTS,
    SHORT_VIDEOS,
    VISUAL_STORIES,
    GAME,
    ;
}
