/*
 * A base screen that shows a channel's feed in a RecyclerView, with placeholder teaser rows while
 * loading, pull-to-refresh, an error screen with an optional website prompt, a bottom banner ad,
 * and routing for item, share, play and bookmark clicks. A FeedBasePresenter subclass drives it
 * through the FeedChannelMvpView calls such as showFeedItems, showError and openItem. User actions
 * such as refresh, reload, item selection and bookmarking go back to that presenter. The adapter
 * lives as long as the fragment instance, while the bound views exist only between onCreateView
 * and onDestroyView. Subclasses supply loadChannel and may override the layout or the layout
 * manager.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.RhythmBreakerBannerFeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.ui.view.LinearLayoutManagerWithSmoothScroller;
import com.zennoren.app.ui.view.StaggeredGridLayoutManagerWithSmoothScroller;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.ItemClickSupport;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.SwipeRefreshUtil;
import com.zennoren.app.util.ViewUtil;
import com.zennoren.app.util.ads.AdUtils;
import com.zennoren.app.util.persistent.PersistentDataService;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public abstract class FeedBaseFragment extends BaseFragment
    implements FeedChannelMvpView, ShareClickListener, PlayClickListener, BookmarkClickListener {
  @BindView(R.id.dynamic_menu_items)
  RecyclerView channelList;

  @BindView(R.id.layout_feed_content_placeholder)
  ViewGroup feedContentPlaceholder;

  @BindView(R.id.bottom_banner_container)
  ViewGroup containerAds;
  @BindView(R.id.bottom_banner_holder)
  ViewGroup containerBannerAdHolder;

  @BindView(R.id.refresh_container)
  SwipeRefreshLayout swipeRefreshLayout;
  @Inject
  protected EventTracker eventTracker;
  /**
   * Set to true by openItem before any screen is launched; only the setter clears it.
   */
  private boolean isOpenArticle;

  protected ArticlesNewsFeedAdapter feedAdapter;
  @BindView(R.id.error_view)
  ViewGroup errorView;
  @BindView(R.id.cl_error_view)
  ViewGroup clErrorView;
  @BindView(R.id.tv_error_view)
  TextView tvErrorView;
  protected Unbinder unbinder;
  @Inject
  ContentManager contentManager;
  @Inject
  SettingsManager settingsManager;
  @Inject
  protected PersistentDataService persistentDataService;
  @Inject
  protected SectionMetaDataCache colorLookupService;
  protected String title;

  /**
   * Stays null until registerChannelListClickHandler runs; refresh, reload and bookmark handlers
   * all call into it.
   */
  private FeedBasePresenter<?, ?> presenter;
  /**
   * -1 means no pending scroll; otherwise it holds a positive position that was requested while
   * the adapter was still empty.
   */
  private int shouldScrollToPosition = -1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created once per fragment instance, so items survive view destruction; each onCreateView
    // attaches the same adapter to the new RecyclerView.
    feedAdapter = new ArticlesNewsFeedAdapter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return onCreateView(inflater, container, R.layout.fragment_feed, savedInstanceState);
  }

  /**
   * Lets subclasses inflate another layout, which must still contain every bound id because the
   * binding step requires each of them; binding must come before channelList is used.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutRes,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(layoutRes, container, false);
    unbinder = ButterKnife.bind(this, view);
    channelList.setAdapter(feedAdapter);
    channelList.setLayoutManager(getLayoutManager());
    // The presenter field is read when the gesture fires, not now, so it may be registered after
    // the view is created.
    SwipeRefreshUtil.applyCommonSwipeRefresh(getActivity(), swipeRefreshLayout, () -> presenter.refreshItems());
    addTeaserPlaceholders();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebinds every visible row on each resume.
    feedAdapter.notifyDataSetChanged();
  }

  /**
   * Stacks teaser placeholders until their total height covers the screen. Example: header 200px,
   * row 300px, separator 2px, screen 1920px gives 502, 804, 1106, 1408, 1710, 2012, so six rows
   * are added.
   */
  private void addTeaserPlaceholders() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    int currentHeight = getResources().getDimensionPixelSize(R.dimen.item_feed_teaser_header_height);
    int normalHeight = getResources().getDimensionPixelSize(R.dimen.item_feed_teaser_normal_height);
    int separatorHeight = getResources().getDimensionPixelSize(R.dimen.separator_height);
    int minHeight = getScreenSize().y;
    int i = 1;
    // A do-while adds at least one placeholder, even when the header height alone already exceeds
    // the screen.
    do {
      ConstraintLayout placeholder = (ConstraintLayout)inflater
          .inflate(R.layout.item_feed_teaser_normal_placeholder, feedContentPlaceholder, false);
      View stripView = placeholder.findViewById(R.id.category_stripe);
      // Odd and even rows use two different stripe colours, so adjacent placeholders alternate.
      if (i % 2 != 0) {
        stripView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_content_placeholder_category_odd));
      } else {
        stripView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_content_placeholder_category_even));
      }
      feedContentPlaceholder.addView(placeholder);
      currentHeight += normalHeight + separatorHeight;
      i++;
    } while (currentHeight < minHeight);
  }

  private Point getScreenSize() {
    Display display = getActivity().getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    return size;
  }

  /**
   * Tablets get a staggered grid with two columns in portrait and three in landscape; other
   * devices get a single-column list.
   */
  protected RecyclerView.LayoutManager getLayoutManager() {
    Context context = getContext();
    if (ViewUtil.isTablet(context)) {
      int spanCount = ViewUtil.isPortrait(context) ? 2 : 3;
      return new StaggeredGridLayoutManagerWithSmoothScroller(spanCount, StaggeredGridLayoutManager.VERTICAL);
    }
    return new LinearLayoutManagerWithSmoothScroller(context);
  }

  @Override
  public void showFeedItems(List<FeedItem> feedItems) {
    // Items are set before the pending scroll is applied, so the target position exists when the
    // scroll runs.
    feedAdapter.setFeedItems(feedItems);
    feedAdapter.notifyDataSetChanged();
    scrollToPositionIfNecessary();
    hideRefreshButton();
    hideErrorScreen();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  protected abstract void loadChannel(boolean refreshItems);

  public void onShareClicked(String title, String url, String yttid) {
    // The progress bar is passed only when the host activity implements HasProgress; otherwise
    // null goes to the share dialog.
    ProgressBar progressBar = (getActivity() instanceof HasProgress) ? ((HasProgress)getActivity()).getProgressBar() : null;
    Dialogs.share(getContext(), progressBar, title, url, yttid);
  }

  @Override
  public void onPlayClickListener(long videoId, String videoTitle, String url) {
    startActivity(FullscreenVideoActivity.getStartIntent(getContext(), url, videoId, videoTitle, getString(R.string.video_type_short_clip), true, new HashMap<>()));
  }

  @Override
  public boolean onBookmarkClicked(String title, Long articleId) {
    return presenter.toggleBookmark(title, articleId);
  }

  /**
   * Keeps the presenter for the other handlers and maps each clicked adapter position to its feed
   * item for selectItem. The lambda checks the captured argument, not the field.
   */
  protected void registerChannelListClickHandler(FeedBasePresenter<?, ?> presenter) {
    try {
      this.presenter = presenter;
      ItemClickSupport.addTo(channelList).setOnItemClickListener((recyclerView, position, view) -> {
        if (presenter != null) {
          presenter.selectItem(feedAdapter.getFeedByPosition(position));
        }
      });
    } catch (NullPointerException e) {
      CNAExceptionHandler.handleException(e);
    }
  }

  /**
   * Applies the stored position once, then resets it to -1 so later item updates do not scroll
   * again.
   */
  protected void scrollToPositionIfNecessary() {
    if (shouldScrollToPosition > 0) {
      scrollToPosition(shouldScrollToPosition);
      shouldScrollToPosition = -1;
    }
  }

  @Override
  public void showBottomAd(String adUnitId) {
    if (isEnableGoogleAds()) {
      AdUtils.showBottomBanner(containerAds, containerBannerAdHolder, adUnitId);
    }
  }

  public boolean isEnableGoogleAds() {
    // true is passed as the fallback, so ads are treated as enabled unless a value has been stored
    // for this key.
    return persistentDataService.restore("IS_SDK_GOOGLE_ADS_ENABLE", true);
  }

  @OnClick(R.id.close_bottom_ad_button)
  public void clickedCloseBottomAdButton() {
    AdUtils.hideBottomBanner(containerAds);
    // Also sets the list's padding to zero on every side after the banner is hidden.
    channelList.setPadding(0, 0, 0, 0);
  }

  @Override
  public void showContentPlaceholder() {
    feedContentPlaceholder.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideContentPlaceholder() {
    feedContentPlaceholder.setVisibility(View.GONE);
  }

  @Override
  public void showError(ErrorType errorType, String... errorMessages) {
    // The prompt's text and visibility both come from settingsManager, and the prompt shows only
    // when getPlanbCna is true. The base class then displays errorView for the given type.
    tvErrorView.setText(settingsManager.getPlanbDes());
    clErrorView.setVisibility(settingsManager.getPlanbCna() ? View.VISIBLE : View.GONE);
    showError(errorView, errorType, errorMessages);
  }

  @Override
  public void scrollToPosition(int position) {
    // Positions of 0 or below are ignored. Example: scrollToPosition(5) with an empty adapter
    // stores 5, and the next showFeedItems scrolls to 5 and clears it.
    if (position > 0) {
      if (feedAdapter.getItemCount() == 0) {
        addPendingScrollToPosition(position);
      } else {
        channelList.smoothScrollToPosition(position);
      }
    }
  }

  private void addPendingScrollToPosition(int position) {
    shouldScrollToPosition = position;
  }

  @OnClick(R.id.reload_button)
  public void clickedReloadButton() {
    // When offline, shows the NO_CONNECTION error instead of asking the presenter to refresh.
    if (NetworkUtils.isNetworkAvailable(getContext())) {
      presenter.refreshItems();
    } else {
      showError(ErrorType.NO_CONNECTION);
    }
  }

  @OnClick(R.id.visit_website_button)
  public void clickedVisitWebsiteButton() {
    // The same flag that decides whether the website prompt is visible also guards this launch.
    if (settingsManager.getPlanbCna()) {
      startActivity(ArticleWebActivity.getStartIntent(getContext(), getString(R.string.app_name),
          settingsManager.getPlanbUrl(), RestConstants.WEB_TYPE_INTERNAL));
    }
  }

  @OnClick(R.id.iv_error_view_close)
  public void clickedCloseVisitView() {
    clErrorView.setVisibility(View.GONE);
  }

  protected void hideErrorScreen() {
    errorView.setVisibility(View.GONE);
  }

  /**
   * With true, the adapter is emptied and the channel reloaded through loadChannel(true); with
   * false, the existing rows are only rebound.
   */
  public void refreshItems(boolean hasSetUpNightMode) {
    if (hasSetUpNightMode) {
      feedAdapter.clearFeedItems();
      loadChannel(true);
    } else {
      feedAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void openItem(FeedItem feedItem, List<Article> videos) {
    // The flag is set before the type check, so it becomes true even for items of neither handled
    // type.
    setOpenArticle(true);
    if (feedItem instanceof ArticleFeedItem) {
      openArticleItem((ArticleFeedItem)feedItem, videos, true);
    } else if (feedItem instanceof RhythmBreakerBannerFeedItem) {
      openRhythmBreakerBannerItem((RhythmBreakerBannerFeedItem)feedItem);
    }
  }

  @Override
  public void gotoLoginPage() {
    startActivity(DefaultSignInActivity.getStartIntent(getContext()));
  }

  @Override
  public void trackBookmark(String itemTitle) {
    eventTracker.trackAddBookmarkCategory(title, "horizontal menu", itemTitle);
  }

  /**
   * A null article opens nothing. Articles whose type is "html" open in the web screen; all others
   * open in the article pager with the related videos.
   */
  protected void openArticleItem(ArticleFeedItem feedItem, List<Article> relatedVideos, boolean openedFromChannel) {
    Article article = feedItem.article;
    if (article != null) {
      if (article.articletype != null && article.articletype.equalsIgnoreCase("html")) {
        // A value matching Patterns.WEB_URL is used as is; anything else goes through
        // contentManager.absoluteWebUrl.
        String webUrl = Patterns.WEB_URL.matcher(article.web_url).matches() ? article.web_url : contentManager.absoluteWebUrl(article.web_url);
        startActivity(ArticleWebActivity.getStartIntent(getContext(), "", webUrl, RestConstants.WEB_TYPE_EXTERENAL));
      } else {
        startActivity(ArticlePagerActivity.getStartIntent(getActivity(), article.id, title, relatedVideos, true, openedFromChannel));
      }
    }
  }

  protected void openRhythmBreakerBannerItem(RhythmBreakerBannerFeedItem feedItem) {
    RhythmBreakerBanner rhythmBreakerBanner = feedItem.rhythmBreakerBanner;
    // isNotEmpty is false for both null and "", so a banner without a target URL opens nothing.
    if (StringUtils.isNotEmpty(rhythmBreakerBanner.cta_url)) {
      startActivity(ArticleWebActivity.getStartIntent(getContext(), "", rhythmBreakerBanner.cta_url, RestConstants.WEB_TYPE_EXTERENAL));
    }
  }

  protected void hideRefreshButton() {
    // Stops the pull-to-refresh spinner; showFeedItems calls it once new items are shown.
    swipeRefreshLayout.setRefreshing(false);
  }

  public boolean isOpenArticle() {
    return isOpenArticle;
  }

  public void setOpenArticle(boolean openArticle) {
    isOpenArticle = openArticle;
  }
}
