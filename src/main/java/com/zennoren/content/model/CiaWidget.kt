package com.zennoren.content.model

/**
 * Widget holding a list of related articles.
 *
 * @param id Id of the CiaWidget
 * @param title Title of the CiaWidget
 * @param relatedArticle Related Articles
 */
data class CiaWidget(
    val id: String,
    val title: String?,
    val relatedArticle: List<RelatedArticle>
)
