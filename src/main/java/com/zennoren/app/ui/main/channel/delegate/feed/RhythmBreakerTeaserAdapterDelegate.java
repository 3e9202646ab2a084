/*
 * Renders rhythm-breaker article teasers by reusing the article teaser delegate's binding and
 * changing only the look. It claims items that are RhythmBreakerTeaserFeedItem and inflates either
 * the compact normal teaser layout or the dedicated rhythm-breaker layout, depending on the
 * compact-layout setting. The row is always made full-span. After the base class binds the
 * article, the non-compact variant swaps in white share and bookmark icons. The category color is
 * forced to white except in compact layout on a non-tablet device, where the base color is kept.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.RhythmBreakerTeaserFeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

public class RhythmBreakerTeaserAdapterDelegate
        extends ArticleFeedTeaserAdapterDelegate<ArticleFeedItem, ArticleFeedTeaserAdapterDelegate.NormalFeedTeaserViewHolder> {

    public RhythmBreakerTeaserAdapterDelegate(ShareClickListener shareClickListener,
                                              PlayClickListener videoClickListener,
                                              BookmarkClickListener bookmarkClickListener,
                                              SettingsManager settingsManager,
                                              SectionMetaDataCache sectionMetaDataCache,
                                              ContentManager contentManager) {
        // The argument order differs from this constructor's: the base class takes the section
        // cache before the settings manager.
        super(shareClickListener, videoClickListener,
                bookmarkClickListener, sectionMetaDataCache,
                settingsManager, contentManager, true);
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Only rhythm-breaker teaser items are claimed here, whatever the base class would accept.
        return items.get(position) instanceof RhythmBreakerTeaserFeedItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        @LayoutRes int layoutId;
        // The layout is chosen once per holder, when it is created, from the current setting. Both
        // branches are wrapped in NormalFeedTeaserViewHolder, so both layouts must provide the
        // views it binds.
        if (settingsManager.isCompactLayout()) {
            layoutId = R.layout.item_feed_teaser_normal_compact;
        } else {
            layoutId = R.layout.item_feed_rhythm_breaker_teaser;
        }
        View viewGroup = LayoutInflater.from(parent.getContext()).inflate(layoutId,
                parent, false);
        // Full span is set for both layouts, so the teaser always occupies a whole row.
        ViewUtil.setFullSpan(viewGroup);
        return new NormalFeedTeaserViewHolder(viewGroup);
    }

    @Override
    public void onBindArticle(Context context,
                              ArticleFeedItem item, int textColor,
                              NormalFeedTeaserViewHolder holder,
                              boolean isFullSpan) {
        super.onBindArticle(context, item, textColor, holder, isFullSpan);
        // Only the dedicated rhythm-breaker layout gets the white icons; the compact layout keeps
        // what the base bind set.
        if (!settingsManager.isCompactLayout()) {
            holder.shareButton.setImageResource(R.drawable.ic_menu_share_white);
            holder.bookmarkButton.setImageDrawable(AppCompatResources.getDrawable(context,
                    R.drawable.bookmark_selector_red_white));
        }
    }

    @Override
    protected int getCategoryColor(Context context, Article article) {
        int color;
        // For example, compact layout on a phone keeps the base category color, while compact
        // layout on a tablet, or any non-compact layout, yields white.
        if (settingsManager.isCompactLayout() && !ViewUtil.isTablet(context)) {
            color = super.getCategoryColor(context, article);
        } else {
            color = ContextCompat.getColor(context, R.color.colorWhite);
        }
        return color;
    }
}
