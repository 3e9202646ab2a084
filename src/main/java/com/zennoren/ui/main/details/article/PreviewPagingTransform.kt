/*
 * Applies one text size to every article in a paging stream, yielding GraphicalArticle items.
 */
package com.zennoren.ui.main.details.article

import androidx.paging.PagingData
import androidx.paging.map
import com.zennoren.content.model.Article
import com.zennoren.settings.model.TextSize
import app.display.GraphicalArticle

internal class PreviewPagingTransform :
    suspend (
        PagingData<Article>,
        TextSize,
    ) -> PagingData<GraphicalArticle> {
    override suspend fun invoke(
        pagingData: PagingData<Article>,
        textSize: TextSize,
    ): PagingData<GraphicalArticle> {
        // map transforms items as pages are loaded, each with the textSize given to this call.
        return pagingData.map {
            GraphicalArticle(it, textSize)
        }
    }
}
