package com.zennoren.ui.main.tab

/**
 * The feed table names the item_related_article_thumbnail row RelatedArticleViewHolder2; its holder
 * is RelatedArticleThumbnailViewHolder, the one that inflates that layout.
 */
typealias RelatedArticleViewHolder2 = RelatedArticleThumbnailViewHolder
