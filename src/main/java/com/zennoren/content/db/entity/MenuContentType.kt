/*
 * Groups the integer codes 0 to 18 under a source-retained annotation, so the annotation leaves no
 * trace in compiled classes and only the Int constants remain at runtime.
 */
package com.zennoren.content.db.entity

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
@MustBeDocumented
annotation class MenuContentType {

    companion object {
        /**
         * Zero is the fallback code and differs from every named kind.
         */
        const val UNSPECIFIED = 0
        const val LANDING_PAGE = 1
        const val TOPIC_MENU = 2
        const val ARTICLE = 3
        const val AUTHOR = 4
        const val VIDEO = 5
        const val AUDIO = 6
        const val LIFESTYLE = 7
        const val LUXURY = 8
        const val LISTEN = 9
        const val OMNYSTUDIO_PROGRAMS = 10
        const val ALL_VOD = 11
        const val ALL_VIDEOS = 12
        const val ALL_PODCASTS = 13
        const val ALL_PODCAST_PROGRAMS = 14
        const val ALL_RADIO_PROGRAMS = 15
        const val EXTERNAL = 16
        const val DISCOVER = 17
        const val GAMES = 18
    }
}
