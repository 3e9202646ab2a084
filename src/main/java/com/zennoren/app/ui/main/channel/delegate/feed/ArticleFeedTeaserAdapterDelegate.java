/*
 * Binds article feed items to teaser view holders in a feed list. The adapter framework calls the
 * final onBindViewHolder, which casts the item and holder to the subclass's type parameters and
 * hands them to onBindArticle together with the current compact-layout setting. onBindArticle
 * fills the image, category label and stripe, title, timestamp, video duration, and the share and
 * bookmark buttons, and sets visibility in both directions so a recycled holder does not keep
 * views from an earlier item. Share and bookmark clicks go to optional listeners given at
 * construction, and subclasses can override getCategoryColor or use hasVideo and
 * setVideoLayoutToGray.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.Video;
import com.zennoren.app.ui.main.article.ArticleHelper;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.ui.view.video.VideoDurationTextView;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.TextFormatUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class ArticleFeedTeaserAdapterDelegate<AFI extends ArticleFeedItem, VH extends ArticleFeedTeaserAdapterDelegate.ArticleFeedTeaserViewHolder>
    extends FeedTeaserAdapterDelegate {

  protected final ShareClickListener shareClickListener;
  protected final PlayClickListener playClickListener;
  protected final BookmarkClickListener bookmarkClickListener;
  protected final SectionMetaDataCache metaDataLookupService;
  protected final SettingsManager settingsManager;
  protected final ContentManager contentManager;
  /**
   * When false, every item has its category label hidden and its stripe made transparent.
   */
  protected final boolean showCategory;

  protected ArticleFeedTeaserAdapterDelegate(ShareClickListener shareClickListener,
      PlayClickListener playClickListener, BookmarkClickListener bookmarkClickListener,
      SectionMetaDataCache metaDataLookupService, SettingsManager settingsManager,
      ContentManager contentManager, boolean showCategory) {
    this.shareClickListener = shareClickListener;
    this.playClickListener = playClickListener;
    this.bookmarkClickListener = bookmarkClickListener;
    this.metaDataLookupService = metaDataLookupService;
    this.settingsManager = settingsManager;
    this.contentManager = contentManager;
    this.showCategory = showCategory;
  }

  @Override
  protected final void onBindViewHolder(List<FeedItem> items, int position,
      RecyclerView.ViewHolder holder, List<Object> payloads) {
    // The item must be an ArticleFeedItem and the holder an ArticleFeedTeaserViewHolder, or these
    // casts throw; the narrower AFI and VH casts are unchecked and would only fail later on use.
    AFI item = (AFI) items.get(position);
    ArticleFeedTeaserViewHolder articleFeedTeaserViewHolder =
        (ArticleFeedTeaserViewHolder) holder;
    Context context = articleFeedTeaserViewHolder.itemView.getContext();
    // The compact setting is read on each bind, so a change takes effect as items are rebound.
    onBindArticle(context, item, position, (VH) articleFeedTeaserViewHolder,
        settingsManager.isCompactLayout());
  }

  public void onBindArticle(Context context, AFI item, int position, VH holder,
      boolean isCompactLayout) {

    Article article = item.article;
    // The image loads only when the holder has an image view and compact layout is off; otherwise
    // the view is reset so a recycled holder drops the previous picture.
    if (holder.teaserImage != null && !isCompactLayout) {
      Image image = ArticleHelper.getArticleMainImage(article);
      CnaImageLoader.getInstance().displayImage(image, holder.teaserImage);
    } else {
      CnaImageLoader.getInstance().resetImageView(holder.teaserImage);
    }

    int categoryColor = getCategoryColor(context, article);
    String categoryTitle = ArticleHelper.getCategoryTitle(context, metaDataLookupService,
        article);

    // The label appears only when categories are enabled and a non-empty title was found, but its
    // colour is set in both cases.
    if (showCategory && StringUtils.isNotEmpty(categoryTitle)) {
      holder.categoryText.setText(categoryTitle);
      holder.categoryText.setVisibility(View.VISIBLE);
    } else {
      holder.categoryText.setVisibility(View.GONE);
    }
    holder.categoryText.setTextColor(categoryColor);
    if (holder.categoryStripe != null) {
      if (showCategory) {
        holder.categoryStripe.setBackgroundColor(categoryColor);
      } else {
        holder.categoryStripe.setBackgroundColor(Color.TRANSPARENT);
      }
    }

    holder.teaserText.setText(article.title);

    if (article.last_modified != null) {
      holder.publishedAtText.setVisibility(View.VISIBLE);
      // Shows the later timestamp: created 1700 with last_modified 1600 gives 1700, while created
      // null or 1500 gives 1600.
      boolean isPublishedAfterModified =
          article.created != null && article.created > article.last_modified;
      holder.publishedAtText.setReferenceTime(
          isPublishedAfterModified ? article.created : article.last_modified);
    } else {
      holder.publishedAtText.setVisibility(View.GONE);
    }

    if (holder.videoDuration != null) {
      // Only the first header video's duration is shown, and only when the badge view exists, at
      // least one header video exists and that video's duration is set.
      if (hasVideo(article, holder)) {
        Video video = article.header_videos.get(0);
        if (video.duration != null) {
          holder.videoDuration
              .setText(TextFormatUtils.getMinutesAndSeconds(video.duration.longValue()));
          holder.videoDuration.setVisibility(View.VISIBLE);
        } else {
          holder.videoDuration.setVisibility(View.GONE);
        }
      } else {
        holder.videoDuration.setVisibility(View.GONE);
      }
    }

    holder.shareButton.setOnClickListener(v -> onShareClicked(article));
    final ImageButton bookmarkButton = holder.bookmarkButton;
    if (bookmarkButton != null) {
      Long contentID = item.getId();
      // The activated state shows bookmark status as of bind time; nothing in this method updates
      // it after a click.
      bookmarkButton.setActivated(contentManager.isContentBookmarked(contentID) );
      bookmarkButton.setOnClickListener(v -> onBookmarkClicked(article.title, contentID));
    }

  }

  /**
   * Returns the listener's result, or false when no bookmark listener was given.
   */
  private boolean onBookmarkClicked(String title, long contentId) {
    if (bookmarkClickListener != null) {
      return bookmarkClickListener.onBookmarkClicked(title, contentId);
    }
    return false;
  }

  private void onShareClicked(Article article) {
    if (shareClickListener != null) {
      Image image = ArticleHelper.getArticleMainImage(article);
      String thumbnailUrl = CnaImageLoader.getInstance().getThumbnailUrl(image);
      // A web_url that is already a valid URL is shared unchanged; anything else is turned into an
      // absolute URL by the content manager.
      String articleUrl =
          URLUtil.isValidUrl(article.web_url) ? article.web_url : contentManager.absoluteWebUrl(article.web_url);
      shareClickListener.onShareClicked(articleUrl, article.title, thumbnailUrl);
    }
  }

  protected int getCategoryColor(Context context, Article article) {
    return FeedTeaserUtil.getCategoryColorCode(context, article, metaDataLookupService);
  }

  /**
   * Switches the play icon and duration text to grey, and does nothing when the article has no
   * header video or the holder has no badge.
   */
  protected void setVideoLayoutToGray(Article article, VH teaserHolder) {
    Context context = teaserHolder.itemView.getContext();
    if (hasVideo(article, teaserHolder)) {
      teaserHolder.videoDuration.setPlayImage(R.drawable.ic_image_play_gray);
      teaserHolder.videoDuration
          .setTextColor(ContextCompat.getColor(context, R.color.feed_teaser_dark_gray));
    }
  }

  /**
   * Both conditions are needed because callers dereference videoDuration once this returns true.
   */
  protected boolean hasVideo(Article article, VH teaserHolder) {
    return CollectionUtils.isNotEmpty(article.header_videos)
        && teaserHolder.videoDuration != null;
  }

  /**
   * Base holder for article teasers; the matching ViewBinding class fills its three views, and
   * categoryStripe and videoDuration may be left null.
   */
  static
  abstract class ArticleFeedTeaserViewHolder extends FeedTeaserViewHolder {

    @BindView(R.id.category_stripe)
    public
    View categoryStripe;

    @BindView(R.id.text_category)
    public
    TextView categoryText;

    @BindView(R.id.video_badge)
    public
    VideoDurationTextView videoDuration;

    ArticleFeedTeaserViewHolder(View itemView) {
      super(itemView);
    }
  }

  public static class NormalFeedTeaserViewHolder extends ArticleFeedTeaserViewHolder {

    public NormalFeedTeaserViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Header variant that adds the live badge view.
   */
  static class HeaderFeedTeaserViewHolder extends ArticleFeedTeaserViewHolder {

    @BindView(R.id.badge_live)
    ImageView liveBadge;

    HeaderFeedTeaserViewHolder(View itemView) {
      super(itemView);
    }
  }
}
