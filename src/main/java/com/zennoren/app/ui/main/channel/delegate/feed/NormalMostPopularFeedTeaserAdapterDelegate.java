/*
 * Binds ordinary most-popular entries with the shared most-popular binding, adding the position
 * number to the article teaser. The holder uses a compact or a normal most-popular layout, and
 * unlike the header variant it does not span the full width. After the parent's binding, the video
 * area is always set to its gray styling, whatever forceGray is. So for these rows the badge never
 * takes the category tint and never gets the play-click listener that
 * NormalFeedTeaserAdapterDelegate adds. Row colors for the position number still come from the
 * parent's getCategoryColor, since this class does not override it.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.MostPopularArticleFeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;

import java.util.List;

public class NormalMostPopularFeedTeaserAdapterDelegate extends MostPopularFeedTeaserAdapterDelegate<MostPopularArticleFeedItem, MostPopularFeedTeaserAdapterDelegate.MostPopularFeedTeaserViewHolder> {

    public NormalMostPopularFeedTeaserAdapterDelegate(ShareClickListener shareClickListener, PlayClickListener playClickListener, BookmarkClickListener bookmarkClickListener, SettingsManager settingsManager, SectionMetaDataCache sectionMetaDataCache, ContentManager contentManager) {
        super(shareClickListener, playClickListener, bookmarkClickListener, settingsManager, sectionMetaDataCache, contentManager);
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Claims any MostPopularArticleFeedItem, including subclasses.
        return items.get(position) instanceof MostPopularArticleFeedItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The compact layout is the same one the header delegate uses in compact mode.
        @LayoutRes int layoutId = settingsManager.isCompactLayout() ? R.layout.item_feed_teaser_most_popular_normal_compact :
                R.layout.item_feed_teaser_most_popular_normal;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // No full-span call here, so in a grid these rows take a single column.
        return new MostPopularFeedTeaserViewHolder(view);
    }

    @Override
    public void onBindArticle(Context context, @NonNull MostPopularArticleFeedItem feedItem, int position, @NonNull MostPopularFeedTeaserViewHolder viewHolder, boolean forceGray) {
        super.onBindArticle(context, feedItem, position, viewHolder, forceGray);

        // Runs after the parent so the gray video styling replaces anything the parent set, on
        // every bind.
        setVideoLayoutToGray(feedItem.article, viewHolder);
    }
}
