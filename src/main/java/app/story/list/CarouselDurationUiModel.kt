/*
 * Value holder for the play-badge flag, badge text, footer duration text and its optional
 * drawable.
 */
package app.story.list

import androidx.annotation.DrawableRes

data class CarouselDurationUiModel(
    val showPlayBadge: Boolean,
    val badgeText: String?,
    val footerDuration: String?,
    @DrawableRes val footerDurationIcon: Int?
)
