/*
 * Shows article teasers in the watch channel's news clips list using the normal feed teaser
 * delegate. It differs only in two ways: it claims every ArticleFeedItem, and it hides the
 * category stripe after the parent has bound the teaser. The constructor passes its listeners,
 * settings, caches and subscription flag straight to the parent, with a fixed false as the last
 * argument.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;

import java.util.List;

public class WatchNewsClipsFeedAdapterDelegate extends NormalFeedTeaserAdapterDelegate {

    public WatchNewsClipsFeedAdapterDelegate(ShareClickListener 
                                                     shareClickListener,
                                             PlayClickListener playClickListener,
                                             BookmarkClickListener bookmarkClickListener,
                                             SettingsManager settingsManager,
                                             SectionMetaDataCache sectionMetaDataCache,
                                             ContentManager contentManager,
                                             boolean featureSubscriptionReference) {
        // The trailing false is fixed for every instance; the caller cannot choose it.
        super(shareClickListener, playClickListener, bookmarkClickListener, settingsManager,
                sectionMetaDataCache, contentManager,
                featureSubscriptionReference, false);
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Every ArticleFeedItem position is claimed, with no further check on the article.
        return items.get(position) instanceof ArticleFeedItem;
    }

    @Override
    public void onBindArticle(Context context,
                              ArticleFeedItem articleFeedItem,
                              int position,
                              ArticleFeedTeaserAdapterDelegate.NormalFeedTeaserViewHolder holder,
                              boolean isMyNewsItem) {
        // The parent binds first, so hiding the stripe afterwards is not undone by any visibility
        // the parent sets.
        super.onBindArticle(context, articleFeedItem, position, holder, isMyNewsItem);
        // hide stripe
        if (holder.categoryStripe != null) {
            holder.categoryStripe.setVisibility(View.GONE);
        }
    }
}
