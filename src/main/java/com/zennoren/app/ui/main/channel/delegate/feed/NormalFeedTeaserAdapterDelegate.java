/*
 * Binds standard article teasers in a compact or regular layout, on top of the shared article
 * teaser binding. A video badge is styled for articles where hasVideo holds: gray when forceGray
 * is set, otherwise tinted with the category color. In the tinted case a tap plays the first
 * header video. When enabled, the article's first related topic is also shown on a button. Both
 * flags come from the constructor: showSectionReference goes to the parent and
 * showRelatedTopicReference is kept here.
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
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Video;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.util.CollectionUtils;

import java.util.List;

public class NormalFeedTeaserAdapterDelegate extends ArticleFeedTeaserAdapterDelegate<ArticleFeedItem, ArticleFeedTeaserAdapterDelegate.NormalFeedTeaserViewHolder> {

    /**
     * Alpha out of 255: 204 makes the badge background about 80% opaque.
     */
    private static final int VIDEO_BADGE_BACKGROUND_ALPHA = 204;

    /**
     * Enables the related-topic button; even when true, the button appears only if the article has
     * topics.
     */
    private final boolean showRelatedTopicReference;

    public NormalFeedTeaserAdapterDelegate(ShareClickListener shareClickListener, PlayClickListener playClickListener, BookmarkClickListener bookmarkClickListener, SettingsManager settingsManager, SectionMetaDataCache sectionMetaDataCache, ContentManager contentManager, boolean showSectionReference, boolean showRelatedTopicReference) {
        super(shareClickListener, playClickListener, bookmarkClickListener, sectionMetaDataCache, settingsManager, contentManager, showSectionReference);
        this.showRelatedTopicReference = showRelatedTopicReference;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Matches any ArticleFeedItem, subclasses included.
        return items.get(position) instanceof ArticleFeedItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The compact setting is read when the holder is created, so it fixes the layout for that
        // holder's life.
        @LayoutRes int layoutId = settingsManager.isCompactLayout() ? R.layout.item_feed_teaser_normal_compact : R.layout.item_feed_teaser_normal;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new NormalFeedTeaserViewHolder(view);
    }

    @Override
    public void onBindArticle(Context context, @NonNull ArticleFeedItem feedItem, int position, @NonNull NormalFeedTeaserViewHolder viewHolder, boolean forceGray) {
        // The parent's binding runs first; the video and topic steps below only add to it.
        super.onBindArticle(context, feedItem, position, viewHolder, forceGray);

        Article article = feedItem.article;
        if (hasVideo(article, viewHolder)) {
            if (forceGray) {
                // Gray mode uses the shared gray video styling, and this branch attaches no click
                // listener.
                setVideoLayoutToGray(article, viewHolder);
            } else {
                // The badge background takes the article's category color.
                viewHolder.videoDuration.setBackgroundColor(getCategoryColor(context, article));
                viewHolder.videoDuration.setPlayImage(R.drawable.ic_image_play_white);
                // The alpha is applied after the color is set, so it acts on the background the
                // previous line installed.
                viewHolder.videoDuration.getBackground().setAlpha(VIDEO_BADGE_BACKGROUND_ALPHA);
                // A tap on the badge plays the first header video, if the article has one.
                viewHolder.videoDuration.setOnClickListener(v -> onVideoLayoutClick(article));
            }
        }

        if (showRelatedTopicReference && CollectionUtils.isNotEmpty(article.related_topics)) {
            // Only the first related topic is shown; any others are ignored here.
            viewHolder.relatedTopicButton.setText(article.related_topics.get(0));
            viewHolder.relatedTopicButton.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled row does not keep a previous article's topic.
            viewHolder.relatedTopicButton.setVisibility(View.GONE);
        }

    }

    private void onVideoLayoutClick(final Article article) {
        // An article without header videos makes the tap do nothing.
        if (CollectionUtils.isNotEmpty(article.header_videos)) {
            Video video = article.header_videos.get(0);
            long id = video.id;
            String title = video.title;
            String url = video.url;
            // Hands the first video's id, title and URL to the play listener.
            playClickListener.onPlayClickListener(id, title, url);
        }
    }
}
