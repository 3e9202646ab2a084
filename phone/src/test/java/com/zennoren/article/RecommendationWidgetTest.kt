package com.zennoren.article

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.texts
import com.zennoren.ui.main.details.article.ArticleDetailItem
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * With the recommendation widget enabled in the SDK config, an article asks the recommendations service for
 * its widget with its web address and shows the recommended stories under it; a tap opens the story's page.
 */
@RunWith(StandInRunner::class)
class RecommendationWidgetTest {
    @Test
    fun anArticleShowsTheRecommendedStoriesAndATapOpensOne() {
        // The replace only matches this exact spelling, with one space after the colon. If the
        // config is written differently nothing changes, the widget stays off, and the wait below
        // fails.
        PhoneScreen.putData("sdk_config", javaClass.getResource("/standin/sdk_config.json")!!.readText()
            .replace("\"melsadex\": \"disable\"", "\"melsadex\": \"enable\""))
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen("https://www.zennoren.com/asia/regional-leaders-meet-on-river-water-sharing-3101")
        val list = { screen.activity.findViewById<RecyclerView>(R.id.rv_story_details) }
        // Gives an empty list while the RecyclerView or its adapter is not there yet, so polling
        // can begin right at launch.
        val rows = { ((list()?.adapter as? ConcatAdapter)?.adapters?.single() as? ArticleDetailsAdapter)?.currentList.orEmpty() }
        assertTrue(screen.runUntil { rows().any { it is ArticleDetailItem.MelsadexItem } })
        val widget = rows().indexOfFirst { it is ArticleDetailItem.MelsadexItem }
        list()!!.scrollToPosition(widget)
        screen.run(0.5)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the scroll and the short run come first.
        val shown = list()!!.findViewHolderForAdapterPosition(widget)!!.itemView
        // The other stories of the article's category, the article itself left out.
        val titles = listOf("Typhoon season arrives early across the north", "Night trains return between three capitals",
            "Rice harvest beats forecasts after steady rains", "New high-speed ferry links the island chain")
        assertTrue(texts(shown).toString(), texts(shown).containsAll(titles + "www.mediasite.example"))

        // Depth-first search for the first TextView whose text is exactly the first recommended
        // title.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == titles[0] -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The sequence ends when a parent is not a View (above the window's root). first throws if
        // no view on the way up is clickable.
        generateSequence(find(shown)) { it.parent as? View }.first { it.isClickable }.performClick()
        screen.run(0.5)
        // Robolectric keeps the intent of the activity started last; an ACTION_VIEW carrying the
        // story's page address is what the click is expected to produce.
        val opened = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.mediasite.example/asia/typhoon-season-arrives-early-across-the-north-3102", opened.dataString)
        screen.run(1.0)
    }
}
