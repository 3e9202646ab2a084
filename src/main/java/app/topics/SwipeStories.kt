/*
 * Both extensions only delegate to StoryMappers, so any change to the swipe-story mapping belongs
 * there.
 */
package app.topics

import com.zennoren.content.model.Story
import com.zennoren.ui.main.details.model.SwipeStory

/** Extension forms of [StoryMappers.toSwipeStory] and [StoryMappers.toSwipeStories]. */
fun Story.toSwipeStory(): SwipeStory = StoryMappers.toSwipeStory(this)

fun List<Story>.toSwipeStories(): List<SwipeStory> = StoryMappers.toSwipeStories(this)
