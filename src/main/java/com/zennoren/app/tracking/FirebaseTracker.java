/*
 * Reports article views and video preparation as Firebase Analytics events. The FirebaseAnalytics
 * instance is obtained once in the constructor and reused for each event.
 */
package com.zennoren.app.tracking;

import android.content.Context;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FirebaseTracker extends BaseTracker {

    private FirebaseAnalytics mFirebaseAnalytics;

    private ContentManager contentManager;

    protected FirebaseTracker(Context context, ContentManager contentManager) {
        this.contentManager = contentManager;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackDisplayArticle(Article article, MediaDetail mediaDetail) {
        // Articles without a web URL log nothing.
        if (!StringUtils.isEmpty(article.web_url)) {
            // A value that URLUtil does not accept as a full URL, for example a relative path like
            // /news/a, goes through contentManager.absoluteWebUrl so that the logged location is
            // absolute.
            String url = (URLUtil.isValidUrl(article.web_url)) ? article.web_url : contentManager.absoluteWebUrl(article.web_url);
            Bundle bundle = new Bundle();
            // The numeric id is converted to text because every param in this bundle is put as a
            // string.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(article.id));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, article.title);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, article.docType);
            bundle.putString(FirebaseAnalytics.Param.LOCATION, url);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    @Override
    public void trackPrepareVideo(VideoDetail.VideoType videoType, String videoTitle, int videoDuration, String videoEmbeddedCode, Map videoVendorTrackInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, videoEmbeddedCode);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, videoTitle);
        // The category and location are set only when the vendor map carries the key. Each value
        // is cast to String, so a non-string value throws ClassCastException, and the map itself
        // must not be null.
        if (videoVendorTrackInfo.containsKey("videotype"))
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, (String) videoVendorTrackInfo.get("videotype"));
        if (videoVendorTrackInfo.containsKey("videourl"))
            bundle.putString(FirebaseAnalytics.Param.LOCATION, (String) videoVendorTrackInfo.get("videourl"));

        // This is a custom event name rather than one of the predefined FirebaseAnalytics.Event
        // constants.
        mFirebaseAnalytics.logEvent("video_view", bundle);
    }
}
