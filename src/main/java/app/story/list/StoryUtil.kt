/*
 * Merges stories into a copy of the first one, keeping the longest title and the first set flag;
 * with no flagged story the flag is -1 and flagString is null, and an empty list gives null.
 */
package app.story.list

import com.zennoren.content.model.Flag
import com.zennoren.content.model.Story

fun getCombinedStory(stories: List<Story>): Story? = combineStories(stories)

fun combineStories(stories: List<Story>): Story? {
    if (stories.isEmpty()) {
        return null
    }
    // Null titles are skipped and a length tie keeps the earlier title, so "ab", "abc", "xyz"
    // gives "abc".
    val longestTitle: String? = stories.mapNotNull { it.title }.fold<String, String?>(null) { acc, next -> if (acc == null) next else if (acc.length < next.length) next else acc }
    // The flag is taken from the first story that has one set
    val flaggedStory = stories.firstOrNull { it.flag != Flag.UNSPECIFIED }
    return stories.first().copy(
        title = longestTitle ?: stories.first().title,
        flag = flaggedStory?.flag ?: -1,
        flagString = flaggedStory?.flagString
    )
}
