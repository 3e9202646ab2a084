package app.landefen

import com.zennoren.content.db.entity.ShortsEntity
import com.zennoren.content.mapper.getFlag
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.ui.main.details.model.SwipeStory

/**
 * Convert short form to shorts entity
 */
fun ShortForm.toEntity(): ShortsEntity {
    // Null id, category and title become empty strings.
    return ShortsEntity(
        id = id ?: "",
        category = category ?: "",
        title = title ?: ""
    )
}

/**
 * Convert shortform to swipe story
 */
fun ShortForm.toSwipeStory(index: Int): SwipeStory {
    // extId fills id (empty if null) and nid. The flag goes through getFlag while flagString gets
    // the raw value, and index becomes the Fast page position.
    return SwipeStory(
        id = extId ?: "",
        nid = extId,
        tid = null,
        uuid = uuid,
        type = StoryType.ARTICLE,
        mediaType = StoryMediaType.ARTICLE,
        title = title,
        timeDistance = null,
        imageUrl = imageUrl,
        category = category,
        url = url,
        flag = getFlag(flag),
        flagString = flag,
        description = description,
        durationInSeconds = null,
        landingPage = null,
        releaseDate = publishDate,
        videoProgramTitle = null,
        contentOrigin = contentOrigin,
        contentOriginId = contentOriginId,
        shortPagePosition = index,
        componentId = componentUuid,
        selritiaTickaroo = tickerBody
    )
}
