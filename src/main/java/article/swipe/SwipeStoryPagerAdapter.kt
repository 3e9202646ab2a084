package article.swipe

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.j0_2
import app.topics.getPreferredText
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
 * Keys compared with menuType; any other value, including null, takes the generic branch.
 */
private const val LIFESTYLE_MENU = "lifestyle-menu"
private const val LUXURY_MENU = "luxury-menu"
private const val LIFESTYLE_CONTENT_ORIGIN = "cnalifestyle"
private const val LUXURY_CONTENT_ORIGIN = "cnaluxury"
private const val TODAY_CONTENT_ORIGIN = "cnatoday"
private const val LIFESTYLE_PRIMARY_KEY = "cnalifestyle"
private const val LUXURY_PRIMARY_KEY = "cnaluxury"

class SwipeStoryPagerAdapter(fm: FragmentManager,
                             private var listOfArticle: List<SwipeStory>,
                             private var menuType: String?,
                             private val isFloatingWindow: Boolean,
                             private val onFloatingWindowTouched: (Boolean) -> Unit) :
    // Behavior 1: only the current fragment is resumed
    j0_2(fm, 1) {
    /**
     * True only when the last updateStories call passed exactly one story. It is read each time a
     * fragment is built.
     */
    private var singleStory: Boolean = false
    override fun c(): Int {
        return listOfArticle.size
    }

    /**
     * Video and audio are handled by story type first, so only other types reach the menu and
     * origin rules in createFragmentForStory.
     */
    override fun q(position: Int): Fragment {
        return when (listOfArticle[position].type) {
            StoryType.VIDEO -> {
                createVideoFragment(listOfArticle[position])
            }

            StoryType.AUDIO -> {
                AudioDetailsFragment.newInstance(
                    storyId = listOfArticle[position].storyId
                )
            }

            else -> {
                createFragmentForStory(listOfArticle[position])
            }
        }
    }

    private fun createArticleFragment(storyId: String): ArticleFragment {
        return ArticleFragment.newInstance(
            articleId = storyId,
            isSingleArticleView = singleStory,
            isFloatingWindow = isFloatingWindow
        ).apply {
            setFloatingWindowTouchListener(onFloatingWindowTouched)
        }
    }

    private fun createLifeStyleArticleFragment(
        storyId: String,
        previousMenuType: String?
    ): LifeStyleArticleFragment {
        // The caller's previousMenuType argument becomes menuType, while previousMenuType is
        // always the lifestyle primary key.
        return LifeStyleArticleFragment.newInstance(
            storyId = storyId,
            menuType = previousMenuType,
            previousMenuType = LIFESTYLE_PRIMARY_KEY,
            isSingleArticleView = singleStory,
            isFloatingWindow = isFloatingWindow
        ).apply {
            setFloatingWindowTouchListener(onFloatingWindowTouched)
        }
    }

    private fun createLuxuryArticleFragment(
        storyId: String,
        previousMenuType: String?
    ): LuxuryArticleFragment {
        // Same mapping as the lifestyle builder, with the luxury primary key as previousMenuType.
        return LuxuryArticleFragment.newInstance(
            storyId = storyId,
            menuType = previousMenuType,
            previousMenuType = LUXURY_PRIMARY_KEY,
            isSingleArticleView = singleStory,
            isFloatingWindow = isFloatingWindow
        ).apply {
            setFloatingWindowTouchCallback(onFloatingWindowTouched)
        }
    }

    /**
     * Picks an article fragment from the open menu and the story's origin. A story from another
     * brand opens in that brand's fragment, keyed by getPreferredText and with that brand's menu.
     * A same-brand story uses storyId and a null menu. Today-origin stories always get a
     * TodayArticleFragment. For example, menuType "lifestyle-menu" with origin "cnaluxury" gives a
     * luxury fragment with menu "luxury-menu".
     */
    private fun createFragmentForStory(story: SwipeStory): Fragment {
        return when (menuType) {
            LIFESTYLE_MENU -> {
                when (story.contentOrigin) {
                    LUXURY_CONTENT_ORIGIN -> {
                        createLuxuryArticleFragment(getPreferredText(story), LUXURY_MENU)
                    }

                    TODAY_CONTENT_ORIGIN -> {
                        createTodayArticleFragment(storyId = story.storyId)
                    }

                    else -> {
                        createLifeStyleArticleFragment(story.storyId, null)
                    }
                }
            }

            LUXURY_MENU -> {
                when (story.contentOrigin) {
                    LIFESTYLE_CONTENT_ORIGIN -> {
                        createLifeStyleArticleFragment(getPreferredText(story), LIFESTYLE_MENU)
                    }

                    TODAY_CONTENT_ORIGIN -> {
                        createTodayArticleFragment(storyId = story.storyId)
                    }

                    else -> {
                        createLuxuryArticleFragment(story.storyId, null)

                    }
                }
            }

            else -> {
                when (story.contentOrigin) {
                    LIFESTYLE_CONTENT_ORIGIN -> {
                        createLifeStyleArticleFragment(getPreferredText(story), LIFESTYLE_MENU)
                    }

                    LUXURY_CONTENT_ORIGIN -> {
                        createLuxuryArticleFragment(getPreferredText(story), LUXURY_MENU)
                    }

                    TODAY_CONTENT_ORIGIN -> {
                        createTodayArticleFragment(storyId = story.storyId)
                    }

                    else -> createArticleFragment(storyId = story.storyId)
                }
            }
        }
    }

    private fun createTodayArticleFragment(storyId: String): TodayArticleFragment {
        return TodayArticleFragment.newInstance(storyId, singleStory, isFloatingWindow)
            .apply {
                setFloatingTouchListener(onFloatingWindowTouched)
            }
    }

    /**
     * Branch order matters. An explicit lifestyle or luxury origin wins over menuType, and a
     * non-blank contentOriginId sends the story to the generic video screen before the menu is
     * checked. Only the last fallback uses storyId; every other branch uses getPreferredText.
     */
    private fun createVideoFragment(story: SwipeStory): Fragment {
        return when {
            story.contentOrigin == LIFESTYLE_CONTENT_ORIGIN -> LifeStyleVideoDetailsFragment.newInstance(
                getPreferredText(story),
                story.contentOrigin
            )

            story.contentOrigin == LUXURY_CONTENT_ORIGIN -> LuxuryVideoDetailsFragment.newInstance(
                getPreferredText(story),
                story.contentOrigin
            )

            !story.contentOriginId.isNullOrBlank() -> VideoDetailsFragment.newInstance(
                getPreferredText(
                    story
                )
            )

            menuType == LIFESTYLE_MENU -> LifeStyleVideoDetailsFragment.newInstance(
                getPreferredText(
                    story
                ), story.contentOrigin
            )

            menuType == LUXURY_MENU -> LuxuryVideoDetailsFragment.newInstance(
                getPreferredText(
                    story
                ), story.contentOrigin
            )

            else -> VideoDetailsFragment.newInstance(story.storyId)
        }
    }

    /**
     * singleStory is updated with the list, so fragments built after this call see whether exactly
     * one story remains.
     */
    fun updateStories(listOfStoryId: List<SwipeStory>) {
        listOfArticle = listOfStoryId
        singleStory = listOfStoryId.size == 1
        i()
    }
}
