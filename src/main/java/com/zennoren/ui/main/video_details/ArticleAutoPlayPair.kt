/*
 * Joins an article with its video auto-play setting into a Pair, with the article first.
 */
package com.zennoren.ui.main.video_details

import app.display.GraphicalArticle
import com.zennoren.settings.model.VideoAutoPlay

internal class ArticleAutoPlayPair {

    fun pair(
        article: GraphicalArticle,
        autoPlay: VideoAutoPlay
    ) = article to autoPlay
}
