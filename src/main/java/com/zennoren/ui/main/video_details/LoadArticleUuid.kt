/*
 * Loads the article named by a graphical article's uuid; a null uuid loads nothing.
 */
package com.zennoren.ui.main.video_details

import app.display.GraphicalArticle

internal suspend fun VideoDetailsFragment.loadArticleUuid(graphicalArticle: GraphicalArticle) {
    graphicalArticle.article.uuid?.let { loadArticle(it) }
}
