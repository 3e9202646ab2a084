/*
 * Renders one story card per lazy-list row: the list calls invoke with the row index, which is
 * forwarded to renderArticleItem. Each card gets fresh handlers, one that writes a reported offset
 * into the shared offsetState and one that builds a swipe story from the tapped item and
 * allStories.
 */
package app.details.lazy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.zennoren.ui.main.details.model.SwipeArticleStory

internal class ArticleItemContent(
    private val items: List<StreakListItem.StoryItem>,
    private val label: String,
    private val count: Int,
    private val onStoryClick: (SwipeArticleStory) -> Unit,
    private val allStories: List<StreakListItem.StoryItem>,
    private val offsetState: MutableState<l3.r_2>
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    /**
     * Only index is read here; the scope, composer and flags arguments are accepted but not used.
     */
    internal fun renderArticleItem(e: LazyItemScope, index: Int, c: Composer?, flags: Int) {
        val item = items[index]

        //padding start
        if (index == 0) {
            Spacer(modifier = Modifier.q(getDefaultSpacing()))
        }
        StoryCardRecompose(
            item = item,
            label = label,
            count = count,
            onOffsetChanged = OffsetChangeHandler(offsetState),
            onStoryClick = SwipeStoryAction(onStoryClick, item, allStories)
        )
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        renderArticleItem(p1, p2, p3, p4)
    }
}
