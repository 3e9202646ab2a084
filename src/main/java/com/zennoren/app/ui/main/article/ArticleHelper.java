/*
 * Static helpers that choose an article's display image and its category label.
 */
package com.zennoren.app.ui.main.article;

import android.content.Context;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.util.CollectionUtils;

import javax.annotation.Nullable;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

public class ArticleHelper {

    /**
     * Package-private constructor; both helpers are static and need no instance.
     */
    ArticleHelper() {
    }

    /**
     * Returns the first header image, or else the preview of the first header video. It returns
     * null when neither list has entries or that preview is null; article itself must be non-null.
     */
    @Nullable
    public static Image getArticleMainImage(Article article) {
        Image image = null;
        if (CollectionUtils.isNotEmpty(article.header_images)) {
            image = article.header_images.get(0);
        } else {
            // header_videos
            if (CollectionUtils.isNotEmpty(article.header_videos)) {
                Image preview = article.header_videos.get(0).preview;
                if (preview != null) {
                    image = preview;
                }
            }
        }

        return image;
    }

    /**
     * Priority: a sponsored article gets the sponsored text, with the sponsor's name when there is
     * one. Otherwise the cached category's title is used, then article.categoryname, then null.
     * For example, with is_sponsored null and no cached category, the result is categoryname.
     * BooleanUtils.isTrue counts null as false.
     */
    public static String getCategoryTitle(Context context, SectionMetaDataCache sectionMetaDataCache, Article article) {

        SectionMetaData category = sectionMetaDataCache.getCategoryById(article.feed_id);
        String title = null;
        if (BooleanUtils.isTrue(article.is_sponsored)) {
            if (StringUtils.isEmpty(article.sponsor_name)) {
                title = context.getString(R.string.sponsored_category_text);
            } else {
                title = context.getString(R.string.sponsored_by_category_text, article.sponsor_name);
            }
        } else if (category != null) {
            title = category.title;
        } else if (article.categoryname != null) {
            title = article.categoryname;
        }

        return title;
    }


}
