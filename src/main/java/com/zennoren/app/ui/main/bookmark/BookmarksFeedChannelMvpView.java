/*
 * View contract for the bookmarks feed that adds an empty-page display to feed views.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.ui.main.channel.FeedChannelMvpView;

interface BookmarksFeedChannelMvpView extends FeedChannelMvpView {

    void showEmptyPage();

}
