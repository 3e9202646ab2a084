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
    // Null articleId and title become empty strings.
    return ShortsEntity(
        id = id,
        articleId = articleId ?: "",
        headline = title ?: ""
    )
}

/**
 * Convert shortform to swipe story
 */
fun ShortForm.toSwipeStory(index: Int): SwipeStory {
    // extId fills itemId (empty if null), extId and aId. The flag goes through getFlag while
    // byline gets the raw value, and index becomes position.
    return SwipeStory(
        itemId = extId ?: "",
        extId = extId,
        aId = extId,
        category = category,
        storyType = StoryType.ARTICLE,
        storyMediaType = StoryMediaType.ARTICLE,
        title = title,
        shortForm = null,
        video = video,
        articleId = articleId,
        authors = authors,
        flag = getFlag(flag),
        byline = flag,
        post = post,
        preview = null,
        section = null,
        publishDate = publishDate,
        mediaInfo = null,
        videoUrl = videoUrl,
        defaultImage = defaultImage,
        position = index,
        selritiaTickaroo = selritiaTickaroo
    )
}
