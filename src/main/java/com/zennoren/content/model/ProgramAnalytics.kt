/*
 * Program data whose id, title and ciaWidgets titles feed the program page context.
 */
package com.zennoren.content.model

data class ProgramAnalytics(
    val id: String,
    val uuid: String?,
    val title: String?,
    val brief: String?,
    val url: String?,
    val authors: List<Author>,
    val source: String?,
    val stringPublishDate: String?,
    val ciaWidgets: List<CiaWidget>,
)
