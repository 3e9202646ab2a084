/*
 * Holds the five string fields of an article-page game click and maps each one to a snake_case
 * property key, with the event name fixed by default.
 */
package com.zennoren.analytics

data class ArticlePageGameClicked(
    override val eventName: String = "articlepage_game_clicked",
    val gameSeriesId: String,
    val gameSeriesName: String,
    val sectionTitle: String,
    val articleTopic: String,
    val articleCategory: String,
) : DefaultMixpanelEvent {
    /**
     * Map keys are the sent names, so renaming a Kotlin field leaves the reported key unchanged.
     */
    override fun eventProperties(): Map<String, Any?> = mapOf(
        "game_series_id" to gameSeriesId,
        "game_series_name" to gameSeriesName,
        "section_title" to sectionTitle,
        "article_topic" to articleTopic,
        "article_category" to articleCategory,
    )
}
