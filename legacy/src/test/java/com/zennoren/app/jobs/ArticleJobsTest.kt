package com.zennoren.app.jobs

import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.scroll
import com.zennoren.app.tap
import com.zennoren.app.ui.main.article.gallery.GalleryPagerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** From the index's breaking news to the story and its gallery. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ArticleJobsTest {
    @Test
    fun storyOpensWithItsTextAndGallery() {
        val index = LegacyScreen()
        assertTrue(index.runUntil { index.activity.shows("Ferry service expands to all islands") })
        index.activity.tap(R.id.breaking_news_container)

        val story = index.activity.opened()
        assertTrue(index.runUntil { story.shows("Harbour city opens new ferry line") })
        story.tap(R.id.container_gallery)
        val gallery = story.opened()
        assertTrue(gallery is GalleryPagerActivity)
        assertTrue(index.runUntil { gallery.shows("1 of 3") })

        story.scroll(R.id.fragment_list)
        assertTrue(index.runUntil { story.shows("The operator plans a third route next year.") })
    }
}
