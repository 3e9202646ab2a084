/*
 * Describes a rectangle ad slot by one AdSize and an ad unit id. Like the banner item, it extends
 * ArticleItem with the fixed value 1f, and it implements FeedItem so it can sit in the feed.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.google.android.gms.ads.AdSize;

public class RectangleAdFeedItem extends ArticleItem implements FeedItem {

    public final String adUnitId;
    public final AdSize adSize;

    RectangleAdFeedItem(AdSize adSize, String adUnitId) {
        super(1f);
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final RectangleAdFeedItem that = (RectangleAdFeedItem) o;

        // Fields are compared null-safely, so two items with a null adSize and the same unit id
        // are equal.
        if (adSize != null ? !adSize.equals(that.adSize) : that.adSize != null) return false;
        return (adUnitId != null) ? adUnitId.equals(that.adUnitId) : that.adUnitId == null;
    }

    @Override
    public int hashCode() {
        // With hashes h1 for adSize and h2 for adUnitId, the result is 31*h1+h2, and a null field
        // contributes 0.
        int result = (adSize != null) ? adSize.hashCode() : 0;
        result = 31 * result + ((adUnitId != null) ? adUnitId.hashCode() : 0);
        return result;
    }
}
