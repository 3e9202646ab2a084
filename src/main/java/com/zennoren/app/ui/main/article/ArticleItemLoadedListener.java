package com.zennoren.app.ui.main.article;

import com.zennoren.app.ui.main.article.items.ArticleItem;

/**
 * Hears when an article item whose content loads on its own (a related piece, a widget) is ready.
 */
public interface ArticleItemLoadedListener {
    void onArticleItemLoaded(ArticleItem articleItem);
}
