/*
 * Holds the article and media fields required by the MediaEvent interface, plus extra fields of
 * its own: loop counter, duration, category, content type, house id and rail name.
 */
package com.zennoren.content.model.analytics

/**
 * Callers can omit isFromLandingPage, isEpisodePlaying and loopCounter, which default to false,
 * and railName, which defaults to null. As a plain class rather than a data class, instances
 * compare by identity.
 */
class SessionStartEvent(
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
    val loopCounter: Boolean? = false,
    val mediaDuration: String?,
    val mediaCategory: String?,
    val typeOfContent: String?,
    val houseId: String?,
    val railName: String? = null
) : MediaEvent
