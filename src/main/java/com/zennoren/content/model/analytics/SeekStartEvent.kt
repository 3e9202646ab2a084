/*
 * Carries the values for the start of a seek. Its constructor has the same shape as
 * SeekCompletedEvent's, so only the class type tells the two apart.
 */
package com.zennoren.content.model.analytics

/**
 * mediaDuration is held as a String while currentPosition is an Int, so a caller comparing the two
 * must convert one of them first.
 */
class SeekStartEvent(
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
