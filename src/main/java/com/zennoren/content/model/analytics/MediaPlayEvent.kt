/*
 * Carries the values of a media play analytics event: the shared MediaEvent properties plus
 * duration, category, content type and houseId. There is no generated equals, hashCode or
 * toString, so instances compare by reference.
 */
package com.zennoren.content.model.analytics

        /**
         * The flags may be null or false. Because required parameters come after them, leaving
         * them at their default means naming mediaDuration and the fields after it.
         */
        class MediaPlayEvent(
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
