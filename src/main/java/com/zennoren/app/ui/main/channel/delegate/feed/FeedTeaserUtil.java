/*
 * Picks the accent color for an article teaser.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;

import org.apache.commons.lang3.BooleanUtils;

class FeedTeaserUtil {

    /**
     * Sponsored articles get the sponsored color resource whatever their section, and a null
     * is_sponsored counts as not sponsored. Otherwise the section found by the article's feed_id
     * supplies a color string, which is trimmed and parsed, e.g. " #FF0000 " gives opaque red.
     * With no section or no color the result is black.
     */
    @ColorInt
    public static int getCategoryColorCode(Context context, Article article,
                                           SectionMetaDataCache sectionMetaDataCache) {
        SectionMetaData sectionMetaData = sectionMetaDataCache.getCategoryById(article.feed_id);

        if (BooleanUtils.isTrue(article.is_sponsored)) {
            return ContextCompat.getColor(context, R.color.feed_teaser_sponsored_color);
        } else if (sectionMetaData != null && sectionMetaData.color != null) {
            return Color.parseColor(sectionMetaData.color.trim());
        }

        return Color.BLACK;
    }

}
