/*
 * Carries the shared MediaEvent properties plus a category only. It lacks the duration, content
 * type and houseId fields that the close, play, progress and stop events add.
 */
package com.zennoren.content.model.analytics

        /**
         * As a plain class, it compares by reference. The defaulted flags come before
         * mediaCategory, so skipping them requires passing mediaCategory by name.
         */
        class MediaViewEvent(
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
                val mediaCategory: String?
        ) : MediaEvent
