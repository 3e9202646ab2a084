/*
 * Carries the values of a media progress analytics event. currentPosition holds the position, and
 * duration, category, content type and houseId extend the shared MediaEvent properties. As a plain
 * class, it compares by reference.
 */
package com.zennoren.content.model.analytics

        /**
         * Required parameters follow the defaulted flags, so relying on the false defaults means
         * passing mediaDuration, mediaCategory, typeOfContent and houseId by name. Either flag can
         * still be set to null explicitly.
         */
        class MediaProgressEvent(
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
