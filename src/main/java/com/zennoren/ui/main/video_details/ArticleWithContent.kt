/*
 * Returns a copy of the article whose content is replaced, with null allowed.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.Article

internal class ArticleWithContent {

    fun withContent(
        article: Article,
        content: String?
    ) = article.copy(content = content)
}
