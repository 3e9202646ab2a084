/*
 * Renders HeaderArticleFeedItem entries as the feed's header teaser. It reuses the article teaser
 * binding of ArticleFeedTeaserAdapterDelegate, passing true as the last constructor argument. It
 * then adds a live badge for developing stories, hides the teaser image, and uses white icons in
 * the full layout and white as the category color except in compact layout on phones.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zennoren.app.ui.main.channel.items.HeaderArticleFeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

public class HeaderFeedTeaserAdapterDelegate
        extends ArticleFeedTeaserAdapterDelegate<ArticleFeedItem, ArticleFeedTeaserAdapterDelegate.HeaderFeedTeaserViewHolder> {

    public HeaderFeedTeaserAdapterDelegate(ShareClickListener shareClickListener,
                                           PlayClickListener playClickListener,
                                           BookmarkClickListener bookmarkClickListener,
                                           SettingsManager settingsManager,
                                           SectionMetaDataCache sectionMetaDataCache,
                                           ContentManager contentManager) {
        // The superclass takes the section cache before the settings manager, the reverse of this
        // constructor's parameter order.
        super(shareClickListener, playClickListener, bookmarkClickListener,
                sectionMetaDataCache, settingsManager, contentManager, true);
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof HeaderArticleFeedItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Compact mode selects the compact header layout and otherwise the full one; the choice is
        // made only here, so a holder keeps its layout for its whole life.
        final int layoutId = settingsManager.isCompactLayout()
                ? R.layout.item_feed_teaser_header_compact
                : R.layout.item_feed_teaser_header;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewUtil.setFullSpan(view);
        return new HeaderFeedTeaserViewHolder(view);
    }

    @Override
    public void onBindArticle(Context context, ArticleFeedItem item,
                              int position, HeaderFeedTeaserViewHolder viewHolder,
                              boolean isWebView) {
        super.onBindArticle(context, item, position, viewHolder, isWebView);
        // BooleanUtils.isTrue treats a null is_live_developing as false, which hides the badge.
        // Both branches set visibility, so a reused holder never keeps a badge from an earlier
        // item.
        if (BooleanUtils.isTrue(item.article.is_live_developing)) {
            viewHolder.liveBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.liveBadge.setVisibility(View.GONE);
        }

        // INVISIBLE, set after the base bind, keeps the image's layout space without showing it;
        // the null check covers layouts without image_teaser.
        if (viewHolder.teaserImage != null) {
            viewHolder.teaserImage.setVisibility(View.INVISIBLE);
        }

        // Only the full layout switches to the white share icon and the red-white bookmark
        // selector; the compact layout keeps what the base bind set.
        if (!settingsManager.isCompactLayout()) {
            viewHolder.shareButton.setImageResource(R.drawable.ic_menu_share_white);
            viewHolder.bookmarkButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.bookmark_selector_red_white));
        }
    }

    @Override
    protected int getCategoryColor(Context context, Article article) {
        // Only compact layout on a non-tablet uses the base class color; full layout, or compact
        // on a tablet, returns white.
        if (settingsManager.isCompactLayout() && !ViewUtil.isTablet(context)) {
            return super.getCategoryColor(context, article);
        }
        return ContextCompat.getColor(context, R.color.colorWhite);
    }
}
