/*
 * Binds the header row of a most-popular list, reusing the shared most-popular binding and
 * adjusting it for the header look. onCreateViewHolder inflates either the compact most-popular
 * layout or a dedicated header layout and makes the row span the full width. After the parent
 * binds a row, the non-compact case switches the share and bookmark icons to their white variants.
 * It also supplies white as the category color, which the parent uses for the position number. The
 * compact setting is read separately at creation and at each bind, so both steps follow the
 * setting as it stands at that moment.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.MostPopularHeaderItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

public class HeaderMostPopularFeedTeaserAdapterDelegate extends MostPopularFeedTeaserAdapterDelegate<MostPopularHeaderItem, MostPopularFeedTeaserAdapterDelegate.MostPopularFeedTeaserViewHolder> {

    public HeaderMostPopularFeedTeaserAdapterDelegate(ShareClickListener shareClickListener, PlayClickListener playClickListener, BookmarkClickListener bookmarkClickListener, SettingsManager settingsManager, SectionMetaDataCache sectionMetaDataCache, ContentManager contentManager) {
        super(shareClickListener, playClickListener, bookmarkClickListener, settingsManager, sectionMetaDataCache, contentManager);
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Claims only rows whose item is a MostPopularHeaderItem.
        return items.get(position) instanceof MostPopularHeaderItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The compact setting picks the layout; in compact mode the header looks like an ordinary
        // compact most-popular row.
        @LayoutRes int layoutId = settingsManager.isCompactLayout() ? R.layout.item_feed_teaser_most_popular_normal_compact :
                R.layout.item_feed_teaser_most_popular_header;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Full span keeps the header across every column when the list is laid out in a grid.
        ViewUtil.setFullSpan(view);
        return new MostPopularFeedTeaserViewHolder(view);
    }

    @Override
    public void onBindArticle(Context context, @NonNull MostPopularHeaderItem feedItem, int position, @NonNull MostPopularFeedTeaserViewHolder viewHolder, boolean forceGray) {
        // The parent binds text, position and colors first; everything below only overrides its
        // result.
        super.onBindArticle(context, feedItem, position, viewHolder, forceGray);

        // Compact rows keep the parent's icons and colors untouched.
        if (settingsManager.isCompactLayout()) {
            return;
        }

        //reset gray color
        viewHolder.shareButton.setImageResource(R.drawable.ic_menu_share_white);
        // The selector drawable keeps separate states for a saved and an unsaved bookmark, now in
        // red and white.
        viewHolder.bookmarkButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.bookmark_selector_red_white));
    }

    @Override
    @ColorInt
    protected int getCategoryColor(final Context context, final Article article) {
        // Same split as the layout choice: compact rows use the parent's per-article color, and
        // header rows use white. The parent reads this for the position number when forceGray is
        // false.
        if (settingsManager.isCompactLayout()) {
            return super.getCategoryColor(context, article);
        } else {
            return ContextCompat.getColor(context, R.color.colorWhite);
        }
    }

}
