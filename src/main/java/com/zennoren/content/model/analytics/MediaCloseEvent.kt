/*
 * Carries the values of a media close analytics event: the shared MediaEvent properties plus
 * duration, category, content type and houseId. It is a plain class rather than a data class, so
 * two instances holding equal values are not equal.
 */
package com.zennoren.content.model.analytics

        /**
         * Both flags default to false, but required parameters follow them, so a caller who omits
         * the flags must pass the later arguments by name.
         */
        class MediaCloseEvent(
                override val articleId: String?,
                override val articleTitle: String?,
                override val articlePublishDate: String?,
                override val ciaKeyWords: String?,
                override val mediaId: String?,
                override val mediaName: String?,
                override val mediaPublishDate: String?,
                override val mediaSeriesName: String?,
                override val mediaTitle: String?,
                override val mediaType: String?,
                override val mediaReferenceId: String?,
                override val mediaUrl: String?,
                override val currentPosition: Int?,
                override val isFromLandingPage: Boolean? = false,
                override val isEpisodePlaying: Boolean? = false,
                val mediaDuration: String?,
                val mediaCategory: String?,
                val typeOfContent: String?,
                val houseId: String?
        ) : MediaEvent
