package app.story.list

import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType

/**
 * Formats a duration given in seconds into a human-readable string.
 *
 * @param durationInSeconds The duration in seconds to format. If the value is null or less than
 * or equal to 0, the function returns null.
 *
 * @return A formatted duration string in the format "45s" if the duration is less than 60 seconds.
 *         Returns "1 min" if the duration is exactly 60 seconds. For durations greater than 60 seconds,
 *         it returns the duration in rounded minutes, formatted as "2 mins", "3 mins", etc.
 *         If the rounded value results in 1 minute, it returns "1 min".
 */
fun formatDuration(durationInSeconds: Int?): String? {
    if (durationInSeconds == null || durationInSeconds <= 0) return null
    if (durationInSeconds < SECONDS_IN_MINUTE) return "${durationInSeconds}s"
    if (durationInSeconds == SECONDS_IN_MINUTE) return "1 min"
    var unit = durationInSeconds / SECONDS_IN_MINUTE
    // Remainders of 30 seconds or more round up. For example, 89s is 1 min 29s and shows "1 min",
    // while 90s is 1 min 30s and shows "2 mins".
    if (durationInSeconds % SECONDS_IN_MINUTE >= SECONDS_IN_MINUTE / 2) unit++
    return if (unit == 1) "1 min" else "$unit mins"
}

private const val SECONDS_IN_MINUTE = 60
fun Story.toDurationInfo(): CarouselDurationUiModel {
    // Without a positive duration, galleries and gallery-type articles fall back to their media
    // count. Everything else gets null.
    val formattedDuration = formatDuration(durationInSeconds)
        ?: if (type == StoryType.GALLERY || (type == StoryType.ARTICLE && mediaType == StoryMediaType.GALLERY))
            mediaCount?.toString()
        else null

    // A video story with no usable duration has isVideo false. Since isNotVideo is also false, all
    // its duration and program fields end up null.
    val isVideo = type == StoryType.VIDEO && formattedDuration != null
    val isNotVideo = type != StoryType.VIDEO

    return CarouselDurationUiModel(
        showPlayBadge = isVideo,
        badgeText = if (isVideo) formattedDuration else null,
        footerDuration = if (isNotVideo) duration else null,
        footerDurationIcon = if (isNotVideo) programIcon else null
    )
}
