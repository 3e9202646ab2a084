/*
 * Wraps an article together with the chosen text size into one GraphicalArticle value.
 */
package com.zennoren.ui.main.video_details

import app.display.GraphicalArticle
import com.zennoren.content.model.Article
import com.zennoren.settings.model.TextSize

internal class GraphicalArticleMapper {

    fun createGraphicalArticle(
        article: Article,
        textSize: TextSize
    ) = GraphicalArticle(article, textSize)
}
