package com.zennoren.feed

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feed.items.LatestNewsCarouselItem
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.content.model.Cta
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

/**
 * The home landing's latest-news carousel (a Compose row): its label, one card per story and the
 * "view more" line, which opens the component's call to action.
 */
@RunWith(StandInRunner::class)
class LatestNewsRowTest {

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

    private val opened = mutableListOf<Any>()
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(LandingViewHolder.ItemClickListener::class.java)
    ) { _, method, args ->
        if (method.name == "onItemAction") opened += args[0]
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as LandingViewHolder.ItemClickListener

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun latestNewsShowsItsStoriesAndViewMoreOpensTheCallToAction() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val row = LatestNewsCarouselItem(
            componentId = "latest", label = "Latest News", labelDisplay = true,
            stories = listOf(story("1", "Rates hold"), story("2", "Shares rise")),
            ctaInfo = CtaInfo("landing_page", "latest", null, "More latest news"),
            isNavigable = false, backgroundColor = R.color.transparent, showReorderButton = false
        )
        val parent = screen.activity.findViewById<ViewGroup>(android.R.id.content)!!
        val holder = StoryViewHolder.creators.getValue(row.layoutId)(parent, listener, false)
        parent.addView(holder.itemView)
        row.bind(holder)
        screen.run(1.0)

        val root = ((holder.itemView as ComposeView).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        val texts = nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest News", "Rates hold", "Shares rise", "More latest news")))

        nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "latest_news_cta" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(opened.toString(), 1, opened.filterIsInstance<Cta>().size)
    }
}
