package com.zennoren.app.ui.main.index;

import android.content.Intent;

import com.zennoren.app.fcm.data.MCPushMessage;
import com.zennoren.app.feature.content.model.json.Show;
import com.zennoren.app.feature.content.model.menu.ItemMenu;
import com.zennoren.app.feature.content.model.protobuf.BreakingNews;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.sso.BaseMeRewards;
import com.zennoren.app.ui.base.MvpView;

import java.util.List;

/**
 * IndexMvpView this is the interface for the Index View.
 */
public interface IndexMvpView extends MvpView {

    /**
     * Opens a live TV stream
     *
     * @param streamUrl stream to open
     */
    public void openLiveTvStream(String streamUrl);

    /**
     * Shows only lists of Menu Navigation Items
     *
     * @param feeds should shows lists
     */
    public void showNavigationMenuItems(List<Feed> feeds);

    /**
     * Shows only lists of Menu Story Items
     *
     * @param itemMenus should show lists
     */
    public void showDynamicMenuItems(List<ItemMenu> itemMenus);


    /**
     * Show section content
     *
     * @param list     items
     * @param position selected position
     */
    public void showDynamicSectionChannel(List<Feed> list, final int position);

    /**
     * Showing topics empty message, in the case when user hadn't any followed topics.
     */
    public void showTopicsEmpty();


    /**
     * Update UI with the received Followed Topics.
     *
     * @param topics User Followed Topics.
     */
    public void updateFollowedTopics(List<String> topics);

    /**
     * Set label for the edition changed.
     */
    public void updateEditionText();

    /**
     * Show Article Content
     *
     * @param articleUrl ArticleUrl that will be shown
     * @param articlePsid Article Psid/ID
     */
    public void showArticle(String articleUrl, Long articlePsid);

    /**
     * Show breaking news message
     *
     * @param breakingNews contained a breaking news message
     */
    public void showBreakingNewsMessage(BreakingNews breakingNews);

    /**
     * Call/refresh all current adapters that are presenting in Index Activity
     */
    public void refreshAdapters();

    /**
     * Shows an alert or an article for the given intent if needed
     * @param intent intent to inspect
     */
    public void showAlertOrArticleIfNeeded(Intent intent);

    /**
     * Shows a new list of Shows for Live Radio
     *
     * @param shows values to list
     */
    public void showRadioSchedule(List<Show> shows);

    /**
     * Shows an empty radio schedule
     */
    public void showEmptyRadioSchedule();

    /**
     * Update the receive ME-rewards Data
     *
     * @param baseMeRewards reward categories
     */
    public void updateMeRewards(BaseMeRewards baseMeRewards);

    /**
     * Email the default application Email
     *
     * @param subject is title subject
     * @param body is the content of the text body
     * @param mailTo recipient address
     */
    public void sendEmail(String subject, String body, String mailTo);

    /**
     * Showing customer is log in state
     *
     * @param title is title for current user
     * @param thumbImage is image user
     */
    public void showLoggedInState(String title, String thumbImage);

    /**
     * Showing customer is logged out stated
     */
    public void showLoggedOutState();

    /**
     * Show download error message to user
     *
     * @param throwable is contained to error message
     */
    public void showDownloadError(Throwable throwable);

    /**
     * Update current download progress to user
     *
     * @param progress total of downloaded
     */
    public void updateDownloadProgress(Integer progress);

    /**
     * Called/showing when current download is completed
     */
    public void showDownloadCompleted();

    /**
     * Update the last download time
     *
     * @param mills time of the last download
     */
    public void updateLastDownloadedAllTime(long mills);

    /**
     * Showing new alert for breaking news
     * @param message that will be shown to user
     */
    void showNotificationBreakingNews(MCPushMessage message);
}
