/*
 * Carries the values for a finished seek: the MediaEvent properties it overrides plus four extra
 * strings, each set once through the constructor and read-only afterwards.
 */
package com.zennoren.content.model.analytics

/**
 * This is not a data class, so equals compares identity. Both Boolean flags default to false but
 * still accept an explicit null.
 */
class SeekCompletedEvent(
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
