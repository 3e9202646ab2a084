/*
 * Carries the values of a media stop analytics event: the shared MediaEvent properties plus
 * duration, category, content type and houseId. It is not a data class, so it has no copy or
 * component functions, and equality is by reference.
 */
package com.zennoren.content.model.analytics

        /**
         * The flags default to false, yet they sit before required parameters, so any caller
         * skipping them must name every argument that follows.
         */
        class MediaStopEvent(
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
