/*
 * Builds a Story from a search hit. imageUrl fills two image slots, only the first category is
 * kept, and fields the hit lacks get null, empty lists, -1 or 0.
 */
package app.search.algolia

import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import app.search.model.SearchResult

// Maps a search hit to a Story
fun SearchResult.Hit.toStory(): Story {
    // Arguments are positional, so a reordered Story parameter of the same type would silently
    // receive the wrong value.
    return Story(
        id,
        null,
        null,
        uuid,
        type,
        StoryMediaType.UNSPECIFIED,
        title,
        displayedTime,
        imageUrl,
        imageUrl,
        null,
        null,
        null,
        null,
        null,
        null,
        categories?.firstOrNull(),
        url,
        -1,
        null,
        emptyList(),
        null,
        null,
        0,
        landingPage,
        releaseTimestamp?.toString(),
        null,
        contentOrigin,
        null,
        null,
        null,
        generateImageForMobile,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null
    )
}
