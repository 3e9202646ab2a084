/*
 * Callbacks for the saved-items strip: one opens the bookmarks page and one opens a chosen
 * article.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;

public interface SavedBookmarksClickListener {

    void gotoBookmarksPage();

    void openArticleItem(ArticleFeedItem articleFeedItem);

}
