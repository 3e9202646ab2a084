/*
 * Forwards page views and user activity from app analytics events to the Chartbeat SDK. The
 * tracker is set up when an instance is built, so later views use the ID and domain given in init.
 * Section events report their url and site. Article events report the article path, title, authors
 * and category. Page events that match no branch fall into the empty else branch.
 */
package com.zennoren.analytics.impl

import android.content.Context
import app.util.getUrlPath
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.domain.ArticleEvent
import com.zennoren.analytics.domain.PageEvent
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.analytics.domain.ShortFormEvent
import com.zennoren.content.model.Article
import com.zennoren.short_forms.models.ShortForm
import com.chartbeat.androidsdk.Tracker

class ChartBeatTracker(
    private val context: Context
) : AnalyticsManager() {

    init {
        Tracker.setupTracker(CHART_BEAT_ID, CHART_BEAT_DOMAIN, context)
    }

    private fun trackArticleData(article: Article) {
        // Articles with a null or empty url are skipped entirely, so no authors or sections are
        // set for them.
        if ((article.url == null) || (article.url.isEmpty())) return
        Tracker.trackView(context, getUrlPath(article.url), article.title)
        if (article.authors.isNotEmpty()) {
            // Authors with a null name are dropped from the list.
            val authors = article.authors.mapNotNull { it.name }
            Tracker.setAuthors(authors)
        }
        if (!article.category.isNullOrEmpty()) {
            Tracker.setSections(article.category)
        }
    }

    private fun trackShortFormData(shortForm: ShortForm) {
    }

    override fun trackPage(pageEvent: PageEvent) {
        when (pageEvent) {
            is SectionEvent -> {
                Tracker.trackView(context, pageEvent.url, pageEvent.site)
            }
            is ArticleEvent -> {
                trackArticleData(pageEvent.article)
            }
            is ShortFormEvent -> {
                trackShortFormData(pageEvent.shortForm)
            }
            else -> {}
        }
    }

    override fun trackUserInteraction() {
        // Each override calls the base implementation first and then notifies Chartbeat.
        super.trackUserInteraction()
        Tracker.userInteracted()
    }

    override fun trackUserTyped() {
        super.trackUserTyped()
        Tracker.userTyped()
    }

    override fun userLeftView() {
        super.userLeftView()
        Tracker.userLeftView("android_cna_left_view")
    }
}
