/*
 * Pairs an article with the text size chosen for showing it.
 */
package app.display

import com.zennoren.content.model.Article
import com.zennoren.settings.model.TextSize

data class GraphicalArticle(
    val article: Article,
    val textSize: TextSize
)
