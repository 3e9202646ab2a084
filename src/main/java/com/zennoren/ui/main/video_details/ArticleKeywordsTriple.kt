/*
 * Widens an article and auto-play Pair into a Triple by adding the keyword map as the third
 * element.
 */
package com.zennoren.ui.main.video_details

import app.display.GraphicalArticle
import com.zennoren.settings.model.VideoAutoPlay

internal class ArticleKeywordsTriple {

    fun triple(
        pair: Pair<GraphicalArticle, VideoAutoPlay>,
        keywords: Map<String, String>
    ) = Triple(pair.first, pair.second, keywords)
}
