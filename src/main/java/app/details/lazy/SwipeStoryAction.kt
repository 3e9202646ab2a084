/*
 * On invoke, builds a SwipeArticleStory from the bound story item plus every story in items, and
 * hands it to the callback.
 */
package app.details.lazy

import com.zennoren.ui.main.details.model.SwipeArticleStory
import app.topics.mapToSwipeStory

internal class SwipeStoryAction(
    private val callback: (SwipeArticleStory) -> Unit,
    private val item: StreakListItem.StoryItem,
    private val items: List<StreakListItem.StoryItem>
) : () -> Unit {
    internal fun buildStory() {
        callback(
            SwipeArticleStory(
                story = mapToSwipeStory(item.story),
                articleSectionName = "",
                articleSectionStories = items.map {
                    mapToSwipeStory(it.story)
                },
                quizCategory = null,
                isContinueQuizClicked = false
            )
        )
    }

    override fun invoke() {
        buildStory()
    }
}
