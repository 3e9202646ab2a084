/*
 * Converts content models into analytics event objects. Each mapper copies id, title, uuid and
 * url, and adds the site plus any context the caller gives. Null titles mostly fall back to "NA"
 * and some null ids to "". Most events also keep a reference to their source model. The JvmName
 * annotation fixes the Java-facing class name for these top-level functions.
 */
@file:JvmName("AnalyticsEventKt")

package com.zennoren.analytics.domain

import sg.valnedor.domain.model.events.PageEvent.LanvoBexButtonClicked
import shortitem.ShortItem

import com.zennoren.content.model.Article
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.content.network.response.VisualStoriesResponse
import com.zennoren.short_forms.models.ShortForm

/**
 * The id and uuid pass through unchanged. Only a null title is replaced, with "NA".
 */
fun Article.toArticleEvent(site: String): ArticleEvent {
    val event = ArticleEvent(
        id = this.id,
        title = this.title ?: "NA",
        uuid = this.uuid,
        url = this.url,
        site = site,
        article = this
    )
    return event
}

fun ShortForm.toShortFormEvent(
    swipeDirection: String,
    site: String
): ShortFormEvent {
    // The url falls back to fallbackUrl, so it is null only when both are null.
    return ShortFormEvent(
        id = this.id ?: "",
        title = this.title ?: "NA",
        uuid = this.uuid,
        url = this.url ?: this.fallbackUrl,
        swipeDirection = swipeDirection,
        site = site,
        shortForm = this
    )
}

fun ShortItem.toVerticalVideosEvent(
    swipeDirection: String,
    site: String,
    featureEntryPoint: String,
    actionName: String
): VerticalVideosEvent {
    // The uuid comes from the nested media, not from the short item itself.
    return VerticalVideosEvent(
        id = id ?: "",
        title = title ?: "NA",
        uuid = media.uuid,
        url = mediaUrl,
        site = site,
        swipeDirection = swipeDirection,
        featureEntryPoint = featureEntryPoint,
        actionName = actionName,
        shortVideo = this
    )
}

fun VisualStoriesResponse.Result.toLanvoBexEvent(
    isAutoPlay: Boolean,
    buttonClicked: LanvoBexButtonClicked,
    site: String
): LanvoBexEvent {
    // Both id and uuid come from nid, each "" when nid is null.
    return LanvoBexEvent(
        id = this.nid ?: "",
        uuid = this.nid ?: "",
        url = this.titleUrl,
        title = this.title,
        site = site,
        clickedButton = isAutoPlay,
        buttonClicked = buttonClicked
    )
}

fun Story.toLanvoBexEvent(
    isAutoPlay: Boolean,
    buttonClicked: LanvoBexButtonClicked,
    site: String
): LanvoBexEvent {
    // Works like the response-based mapper but reads url and turns a null title into "". In both
    // mappers, isAutoPlay is stored as clickedButton.
    return LanvoBexEvent(
        id = this.nid ?: "",
        uuid = this.nid ?: "",
        url = this.url,
        title = this.title ?: "",
        site = site,
        clickedButton = isAutoPlay,
        buttonClicked = buttonClicked
    )
}

/**
 * Follows the same rules as the article mapper: only a null title is replaced.
 */
fun ProgramDetails.toProgramEvent(site: String): ProgramEvent {
    val event = ProgramEvent(
        id = this.id,
        title = this.title ?: "NA",
        uuid = this.uuid,
        url = this.url,
        site = site,
        programDetails = this
    )
    return event
}
