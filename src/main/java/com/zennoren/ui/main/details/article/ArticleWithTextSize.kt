/*
 * Builds a new GraphicalArticle from one article and a text size on every call, keeping no state
 * between calls.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import com.zennoren.settings.model.TextSize
import app.display.GraphicalArticle

internal class ArticleWithTextSize : suspend (Article, TextSize) -> GraphicalArticle {
    override suspend fun invoke(article: Article, textSize: TextSize): GraphicalArticle {
        return GraphicalArticle(article, textSize)
    }
}
