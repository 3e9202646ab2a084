/*
 * Declares the nullable article and media fields shared by the close, play, progress, stop and
 * view events, so code can read any of them through one type.
 */
package com.zennoren.content.model.analytics

interface MediaEvent {
    val articleId: String?
    val articleTitle: String?
    val articlePublishDate: String?
    val ciaKeyWords: String?
    val mediaId: String?
    val mediaName: String?
    val mediaPublishDate: String?
    val mediaSeriesName: String?
    val mediaTitle: String?
    val mediaType: String?
    val mediaReferenceId: String?
    val mediaUrl: String?
    val currentPosition: Int?
    val isFromLandingPage: Boolean?
    val isEpisodePlaying: Boolean?
}
