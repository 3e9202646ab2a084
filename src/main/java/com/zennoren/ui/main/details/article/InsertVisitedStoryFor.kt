package com.zennoren.ui.main.details.article

import app.display.GraphicalArticle
import com.zennoren.content.model.EmbedContent
import com.zennoren.ui.BaseFragment

internal suspend fun GraphicalArticle.insertVisitedStoryFor(fragment: BaseFragment) {
    val uuid = article.uuid
    // Articles without a uuid are never recorded.
    if (uuid != null) {
        val flag = article.flag
        // Only an embed with bundle selritia_tickaroo marks the story as a live blog.
        val isSelriTia = article.contents.filterIsInstance<EmbedContent>()
            .find { it.bundle == "selritia_tickaroo" } != null

        fragment.insertVisitedStory(uuid, isSelriTia, flag)
    }
}
