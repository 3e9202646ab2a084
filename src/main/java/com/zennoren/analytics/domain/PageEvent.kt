/*
 * Sealed page-event contract adding site; ArticleEvent and ProgramEvent implement it.
 */
package com.zennoren.analytics.domain

sealed interface PageEvent : AnalyticsEvent {
    val site: String
}
