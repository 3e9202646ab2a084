/*
 * Shared base for most-popular teasers. It binds the article through the article teaser delegate
 * and adds a two-digit position number. The constructor reorders its arguments to the parent's
 * order and always passes true as the parent's last flag, the one the normal delegate calls
 * showSectionReference. The number's color is white when forceGray is set and otherwise comes from
 * getCategoryColor, which subclasses may override.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.items.MostPopularArticleFeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.util.TextViewUtils;

import java.util.Locale;

abstract class MostPopularFeedTeaserAdapterDelegate<
        AFI extends MostPopularArticleFeedItem,
        VH extends MostPopularFeedTeaserAdapterDelegate.MostPopularFeedTeaserViewHolder
        > extends ArticleFeedTeaserAdapterDelegate<AFI, VH> {

    MostPopularFeedTeaserAdapterDelegate(ShareClickListener shareClickListener, PlayClickListener playClickListener, BookmarkClickListener bookmarkClickListener, SettingsManager settingsManager, SectionMetaDataCache sectionMetaDataCache, ContentManager contentManager) {
        // settingsManager and sectionMetaDataCache swap places here to match the parent's
        // parameter order.
        super(shareClickListener, playClickListener, bookmarkClickListener, sectionMetaDataCache, settingsManager, contentManager, true);
    }

    @Override
    public void onBindArticle(Context context, @NonNull AFI feedItem, int position, @NonNull VH viewHolder, boolean forceGray) {
        super.onBindArticle(context, feedItem, position, viewHolder, forceGray);
        // Pads to at least two digits: index 3 gives "03", 12 gives "12" and 123 gives "123". The
        // fixed English locale keeps the digits ASCII.
        viewHolder.positionText.setText(String.format(Locale.ENGLISH, "%02d", feedItem.index));
        if (forceGray) {
            // In gray mode the number is always white, whatever the category color is.
            @ColorInt int color = ContextCompat.getColor(context, R.color.colorWhite);
            viewHolder.positionText.setTextColor(color);
        } else {
            // Goes through the overridable getCategoryColor, so a subclass can change the number
            // color without touching this method.
            viewHolder.positionText.setTextColor(getCategoryColor(context, feedItem.article));
        }
        // Run after the text and color are set, so the alignment uses the final text.
        TextViewUtils.alignTop(viewHolder.positionText);
    }

    static class MostPopularFeedTeaserViewHolder extends ArticleFeedTeaserAdapterDelegate.NormalFeedTeaserViewHolder {

        /**
         * Filled by the generated most-popular binding, which throws if text_position is absent.
         */
        @BindView(R.id.text_position)
        TextView positionText;

        MostPopularFeedTeaserViewHolder(View view) {
            super(view);
        }
    }
}
