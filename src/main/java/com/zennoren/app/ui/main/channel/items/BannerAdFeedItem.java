/*
 * Describes a banner ad slot by its ad unit id and the accepted AdSize values. It extends
 * ArticleItem with the fixed value 1f and compares by content.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.google.android.gms.ads.AdSize;

import java.util.Arrays;

public class BannerAdFeedItem extends ArticleItem implements FeedItem {

    public final String adUnitId;
    public final AdSize[] adSizes;

    BannerAdFeedItem(String adUnitId, final AdSize... adSizes) {
        super(1f);
        // The varargs array reference is stored as passed.
        this.adSizes = adSizes;
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final BannerAdFeedItem that = (BannerAdFeedItem) o;
        // Arrays.equals compares element by element in order, so the same sizes in a different
        // order give unequal items.
        if (!Arrays.equals(adSizes, that.adSizes)) return false;
        return adUnitId != null ? adUnitId.equals(that.adUnitId) : that.adUnitId == null;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode is element-wise, which keeps it consistent with the equality above.
        int result = adSizes != null ? Arrays.hashCode(adSizes) : 0;
        result = 31 * result + (adUnitId != null ? adUnitId.hashCode() : 0);
        return result;
    }
}
