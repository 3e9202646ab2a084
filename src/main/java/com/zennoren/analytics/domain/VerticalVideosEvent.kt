/*
 * Describes a vertical video page event, adding the swipe direction, entry point, action name and
 * shown ShortItem.
 */
package com.zennoren.analytics.domain

import shortitem.ShortItem

/**
 * clickedLinkCount is true unless the caller passes false.
 */
data class VerticalVideosEvent(
    override val id: String,
    override val title: String,
    override val uuid: String?,
    override val url: String?,
    override val site: String,
    val swipeDirection: String,

    val featureEntryPoint: String,
    val actionName: String,
    val clickedLinkCount: Boolean = true,
    val shortVideo: ShortItem

    ) : PageEvent
