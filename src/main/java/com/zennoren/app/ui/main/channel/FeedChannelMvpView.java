package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.article.HasBottomBannerAd;
import com.zennoren.app.ui.main.channel.items.FeedItem;

import java.util.List;

/**
 * View contract shared by feed screens. Through HasBottomBannerAd it also shows the footer banner
 * ad.
 */
public interface FeedChannelMvpView extends MvpView, HasBottomBannerAd {

    List<FeedItem> getAllFeedItems();

    /**
     * Shows the feed items in the list.
     *  @param  feedItems the list of feed items.
     */
    void showFeedItems(List<FeedItem> feedItems);

    /**
     * Shows the content placeholder.
     */
    void showContentPlaceholder();

    void hideContentPlaceholder();

    /**
     * Shows an {@link com.zennoren.app.ui.main.article.ArticlePagerFragment} with
     * the given article and the list of articles
     *
     * @param article  the article to select
     * @param articles the list which the article was from
     */
    void openItem(FeedItem article, List<Article> articles);

    void trackBookmark(String title);

    /**
     * The presenter passes false after a bookmark toggle and true from its own refreshItems.
     */
    void refreshItems(boolean notifyItemChanged);

    /**
     * Called through FeedFragmentPagerAdapter.scrollToPositionInFeed to scroll one page's list.
     */
    void scrollToPosition(int position);

    /**
     * Go to the sign in activity.
     */
    void gotoLoginPage();

    @Override
    void showError(ErrorType errorType, final String... data);
}
