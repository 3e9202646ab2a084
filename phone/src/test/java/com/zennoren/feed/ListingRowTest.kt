package com.zennoren.feed

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.feed.items.CnarListing1x4Item
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.ui.main.tab.LandingViewHolder
import com.zennoren.ui.main.tab.StoryViewHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A landing's "listing 1x4" row shows its label, its stories, and a "view more" button only when
 * the component has a call to action.
 */
@RunWith(StandInRunner::class)
class ListingRowTest {

    private fun story(id: String, title: String) = Story(
        id = id, nid = id, tid = null, uuid = "uuid-$id", type = StoryType.ARTICLE,
        mediaType = StoryMediaType.ARTICLE, title = title, timeDistance = "1h ago", imageUrl = null,
        originalImageUrl = null, imageUrlAspect16x9 = null, imageUrlAspect1x1 = null,
        imageUrlAspect4x3 = null, imageUrlAspect4x5 = null, imageUrlAspect5x4 = null,
        imageUrlAspect9x16 = null, category = "Asia", url = "https://example.com/$id", flag = -1,
        flagString = null, video = null, description = null, durationInSeconds = null,
        landingPage = null, releaseDate = null, videoProgramTitle = null, contentOrigin = null,
        season = null, contentOriginId = null, summitTemplateSection = null,
        generateImageForMobile = null, developingStory = null, storiesCount = null,
        audioInfoDetails = null, mediaCount = null, imageGallery = null
    )

    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(LandingViewHolder.ItemClickListener::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null }
            as LandingViewHolder.ItemClickListener

    private fun texts(view: View): List<String> =
        if (view is TextView && view.visibility == View.VISIBLE) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    private fun shown(cta: CtaInfo): List<String> {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val row = CnarListing1x4Item(
            storyList = listOf(story("1", "Rates hold"), story("2", "Shares rise")),
            label = "Business", ctaInfo = cta, backgroundColor = R.color.transparent,
            componentBgColor = "#FFFFFF", componentBgImage = null, componentTheme = 0
        )
        val holder = StoryViewHolder.creators.getValue(row.layoutId)(FrameLayout(context), listener, false)
        row.bind(holder)
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        holder.itemView.layout(0, 0, 720, holder.itemView.measuredHeight)
        return texts(holder.itemView)
    }

    @Test
    fun listingShowsItsStoriesAndViewMoreOnlyWithACallToAction() {
        val withCta = shown(CtaInfo("landing_page", "business", null, "More business"))
        assertTrue(withCta.toString(), withCta.containsAll(listOf("Business", "Rates hold", "Shares rise", "More business")))

        val withoutCta = shown(CtaInfo(null, null, null, "More business"))
        assertTrue(withoutCta.toString(), "Rates hold" in withoutCta)
        assertEquals(withoutCta.toString(), false, "More business" in withoutCta)
    }
}
