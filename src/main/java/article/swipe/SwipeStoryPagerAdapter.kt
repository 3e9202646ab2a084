/*
 * Builds one detail fragment per SwipeStory for a pager, choosing the fragment class from the
 * story's type, its content origin and the menu the pager was opened with. getItem sends videos to
 * createVideoFragment, audio to AudioDetailsFragment and every other type to
 * createFragmentForStory, whose branches call the brand factory methods. Each of the four article
 * factories passes the shared singleStory and isFloatingWindow flags and attaches
 * onFloatingWindowTouched. updateStories replaces the list and recomputes singleStory before
 * notifying the pager.
 */
package article.swipe

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.topics.StoryMappers
import com.zennoren.content.model.StoryType
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleFragment
import com.zennoren.ui.branded.luxury.LuxuryArticleFragment
import com.zennoren.ui.branded.today.TodayArticleFragment
import com.zennoren.ui.main.details.article.ArticleFragment
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import com.zennoren.ui.main.details.model.SwipeStory
import com.zennoren.ui.main.video_details.LuxuryVideoDetailsFragment
import com.zennoren.ui.main.video_details.VideoDetailsFragment
import com.zennoren.ui.main.watch_details.LifeStyleVideoDetailsFragment

/**
 * Menu values compared exactly against menuType; a null or any other menu takes the generic
 * branches.
 */
private const val LIFESTYLE_MENU = "lifestyle-menu"
private const val LUXURY_MENU = "luxury-menu"
/**
 * Origins compared exactly against SwipeStory.contentOrigin in both the article and video routing.
 */
private const val LIFESTYLE_CONTENT_ORIGIN = "cnalifestyle"
private const val LUXURY_CONTENT_ORIGIN = "cnaluxury"
private const val TODAY_CONTENT_ORIGIN = "cnatoday"
/**
 * Passed as contentOrigin to the brand article fragments; each holds the same string as the
 * matching origin constant.
 */
private const val LIFESTYLE_PRIMARY_KEY = "cnalifestyle"
private const val LUXURY_PRIMARY_KEY = "cnaluxury"

class SwipeStoryPagerAdapter(fm: FragmentManager,
                             private var listOfArticle: List<SwipeStory>,
                             private var menuType: String?,
                             private val isFloatingWindow: Boolean,
                             private val onFloatingWindowTouched: (Boolean) -> Unit) :
    // Behavior 1: only the current fragment is resumed
    FragmentStatePagerAdapter(fm, 1) {
    /**
     * False until updateStories runs, so pages built from the constructor list get isSingleArticle
     * false even when that list has one story.
     */
    private var singleStory: Boolean = false
    override fun getCount(): Int {
        return listOfArticle.size
    }

    /**
     * position must lie in 0 until getCount(), or listOfArticle[position] throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return when (listOfArticle[position].type) {
            StoryType.VIDEO -> {
                createVideoFragment(listOfArticle[position])
            }

            // Audio pages receive only the story id, without the single-story or floating-window
            // flags.
            StoryType.AUDIO -> {
                AudioDetailsFragment.newInstance(
                    storyId = listOfArticle[position].id
                )
            }

            else -> {
                createFragmentForStory(listOfArticle[position])
            }
        }
    }

    /**
     * Generic article page keyed by the raw story id; the other article factories attach the same
     * callback through differently named setters.
     */
    private fun createArticleFragment(storyId: String): ArticleFragment {
        return ArticleFragment.newInstance(
            storyId = storyId,
            isSingleArticle = singleStory,
            isFromPelvaTo = isFloatingWindow
        ).apply {
            setOnFloatingWindowTouchedListener(onFloatingWindowTouched)
        }
    }

    private fun createLifeStyleArticleFragment(
        storyId: String,
        previousMenuType: String?
    ): LifeStyleArticleFragment {
        // The caller's previousMenuType argument becomes the page type (the lifestyle menu when
        // none is given), while the content origin is always the lifestyle primary key.
        return LifeStyleArticleFragment.newInstance(
            storyId = storyId,
            pageType = previousMenuType ?: LIFESTYLE_MENU,
            contentOrigin = LIFESTYLE_PRIMARY_KEY,
            isSingleArticle = singleStory,
            isFromPelvaTo = isFloatingWindow
        ).apply {
            setFloatingWindowTouchListener(onFloatingWindowTouched)
        }
    }

    /**
     * contentOrigin is always the luxury primary key, whatever the story's own origin.
     */
    private fun createLuxuryArticleFragment(
        storyId: String,
        previousMenuType: String?
    ): LuxuryArticleFragment {
        return LuxuryArticleFragment.newInstance(
            storyId = storyId,
            pageType = previousMenuType,
            contentOrigin = LUXURY_PRIMARY_KEY,
            isSingleArticle = singleStory,
            isFromPelvaTo = isFloatingWindow
        ).apply {
            setFloatingWindowTouchCallback(onFloatingWindowTouched)
        }
    }

    /**
     * Picks an article fragment from the open menu and the story's origin. A story from another
     * brand opens in that brand's fragment, keyed by its preferred text (StoryMappers.preferredText) and with that brand's menu.
     * A same-brand story uses its id and a null menu. Today-origin stories always get a
     * TodayArticleFragment. For example, menuType "lifestyle-menu" with origin "cnaluxury" gives a
     * luxury fragment with menu "luxury-menu".
     */
    private fun createFragmentForStory(story: SwipeStory): Fragment {
        // With a null menuType, or any value other than the two brand menus, both brands' origins
        // are redirected; for example origin "cnalifestyle" gives a lifestyle fragment keyed by
        // preferredText with menu "lifestyle-menu".
        return when (menuType) {
            LIFESTYLE_MENU -> {
                when (story.contentOrigin) {
                    LUXURY_CONTENT_ORIGIN -> {
                        createLuxuryArticleFragment(StoryMappers.preferredText(story), LUXURY_MENU)
                    }

                    TODAY_CONTENT_ORIGIN -> {
                        createTodayArticleFragment(storyId = story.id)
                    }

                    else -> {
                        // Passing null still yields pageType "lifestyle-menu", because
                        // createLifeStyleArticleFragment defaults it.
                        createLifeStyleArticleFragment(story.id, null)
                    }
                }
            }

            LUXURY_MENU -> {
                when (story.contentOrigin) {
                    LIFESTYLE_CONTENT_ORIGIN -> {
                        createLifeStyleArticleFragment(StoryMappers.preferredText(story), LIFESTYLE_MENU)
                    }

                    TODAY_CONTENT_ORIGIN -> {
                        createTodayArticleFragment(storyId = story.id)
                    }

                    else -> {
                        // Here null reaches LuxuryArticleFragment as the page type, since the
                        // luxury factory applies no default.
                        createLuxuryArticleFragment(story.id, null)

                    }
                }
            }

            else -> {
                when (story.contentOrigin) {
                    LIFESTYLE_CONTENT_ORIGIN -> {
                        createLifeStyleArticleFragment(StoryMappers.preferredText(story), LIFESTYLE_MENU)
                    }

                    LUXURY_CONTENT_ORIGIN -> {
                        createLuxuryArticleFragment(StoryMappers.preferredText(story), LUXURY_MENU)
                    }

                    TODAY_CONTENT_ORIGIN -> {
                        createTodayArticleFragment(storyId = story.id)
                    }

                    else -> createArticleFragment(storyId = story.id)
                }
            }
        }
    }

    /**
     * Arguments are positional: story id, single-story flag, then floating-window flag.
     */
    private fun createTodayArticleFragment(storyId: String): TodayArticleFragment {
        return TodayArticleFragment.newInstance(storyId, singleStory, isFloatingWindow)
            .apply {
                setFloatingTouchListener(onFloatingWindowTouched)
            }
    }

    /**
     * Checks run top to bottom, so a brand origin wins over contentOriginId, and a non-blank
     * contentOriginId wins over the menu. For example, origin "cnatoday" with a non-blank
     * contentOriginId under "lifestyle-menu" gives a VideoDetailsFragment keyed by preferredText,
     * not a lifestyle video. Only the last fallback uses story.id, and no video fragment gets the
     * flags or the floating callback.
     */
    private fun createVideoFragment(story: SwipeStory): Fragment {
        return when {
            story.contentOrigin == LIFESTYLE_CONTENT_ORIGIN -> LifeStyleVideoDetailsFragment.newInstance(
                StoryMappers.preferredText(story),
                story.contentOrigin
            )

            story.contentOrigin == LUXURY_CONTENT_ORIGIN -> LuxuryVideoDetailsFragment.newInstance(
                StoryMappers.preferredText(story),
                story.contentOrigin
            )

            !story.contentOriginId.isNullOrBlank() -> VideoDetailsFragment.newInstance(
                StoryMappers.preferredText(
                    story
                )
            )

            // Reached only for a non-brand origin with a null or blank contentOriginId; the
            // story's own origin is passed on, not a brand key.
            menuType == LIFESTYLE_MENU -> LifeStyleVideoDetailsFragment.newInstance(
                StoryMappers.preferredText(
                    story
                ), story.contentOrigin
            )

            menuType == LUXURY_MENU -> LuxuryVideoDetailsFragment.newInstance(
                StoryMappers.preferredText(
                    story
                ), story.contentOrigin
            )

            else -> VideoDetailsFragment.newInstance(story.id)
        }
    }

    /**
     * singleStory is set before notifyDataSetChanged so pages built during the refresh read the
     * new flag. getItemPosition is not overridden, so the PagerAdapter default keeps fragments
     * already created; only pages built afterwards reflect the new list.
     */
    fun updateStories(listOfStoryId: List<SwipeStory>) {
        listOfArticle = listOfStoryId
        singleStory = listOfStoryId.size == 1
        notifyDataSetChanged()
    }
}
