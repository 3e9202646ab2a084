/*
 * Converts Story objects into SwipeStory by copying each same-named field, either for one story or
 * for a whole list in order. It also picks which identifier string to use for a swipe story.
 */
package app.topics

import app.util.isNotNullOrEmpty
import com.zennoren.content.model.Story
import com.zennoren.ui.main.details.model.SwipeStory

object StoryMappers {

    // Create SwipeStory from Story
    fun toSwipeStory(
        story: Story
    ): SwipeStory {
        // Copies fields one to one: id takes the story's id and nid its nid.
        return SwipeStory(
            id = story.id,
            nid = story.nid,
            tid = story.tid,
            uuid = story.uuid,
            type = story.type,
            mediaType = story.mediaType,
            title = story.title,
            timeDistance = story.timeDistance,
            imageUrl = story.imageUrl,
            category = story.category,
            url = story.url,
            flag = story.flag,
            flagString = story.flagString,
            description = story.description,
            durationInSeconds = story.durationInSeconds,
            landingPage = story.landingPage,
            releaseDate = story.releaseDate,
            videoProgramTitle = story.videoProgramTitle,
            contentOrigin = story.contentOrigin,
            contentOriginId = story.contentOriginId,
            componentId = story.componentId,
            selritiaTickaroo = story.selritiaTickaroo
        )
    }

    // Map a list of Story to a list of SwipeStory
    fun toSwipeStories(stories: List<Story>): List<SwipeStory> =
        stories.map { toSwipeStory(it) }

    /**
     * Returns contentOriginId when isNotNullOrEmpty holds for it, and id otherwise. The trailing
     * elvis turns a null from the if-expression into id, as the non-null String return type
     * requires, so a null contentOriginId never escapes.
     */
    fun preferredText(story: SwipeStory): String {
        return (if (story.contentOriginId.isNotNullOrEmpty()) {
            story.contentOriginId
        } else {
            story.id
        }) ?: story.id
    }
}
