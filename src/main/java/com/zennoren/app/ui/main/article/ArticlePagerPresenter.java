/*
 * Presenter behind the article pager. It keeps the id of the article being shown and, for that id,
 * drives the bookmark indicator, bookmark toggling, sharing and analytics, along with the text
 * size picker and the bottom banner ad. Calls to ContentManager and BookmarkService run as Rx
 * Singles. Bookmark and share results arrive on the Android main thread and are checked against
 * view attachment before reaching the view, while tracking calls run on the io scheduler and never
 * touch the view. attachView must run first so currentArticleId is set, and setCurrentArticleId
 * keeps it in step as the pager moves.
 */
package com.zennoren.app.ui.main.article;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.tracking.MediaDetail;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.ads.AdUtils;
import com.zennoren.app.util.persistent.PersistentDataService;

import javax.inject.Inject;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter for this activity. Communicates between the models and views.
 */
@ConfigPersistent
public class ArticlePagerPresenter extends BasePresenter<ArticlePagerPresenter.ArticlePagerMvpView> {

    /**
     * Wraps the injected PersistentDataService and supplies the selected position and scale factor
     * used by the text size methods below.
     */
    private final TextSizeManager textSizeManager;
    private final ContentManager contentManager;
    private BookmarkService bookmarkService;
    private SsoApi ssoApi;
    private EventTracker eventTracker;

    /**
     * Id of the article on the current page, set by attachView and setCurrentArticleId. The
     * bookmark and share methods read it, so they act on whichever page is current when they are
     * called.
     */
    private long currentArticleId;

    @Inject
    public ArticlePagerPresenter(PersistentDataService persistentDataService, ContentManager contentManager, BookmarkService bookmarkService, SsoApi ssoApi, EventTracker eventTracker) {
        textSizeManager = new TextSizeManager(persistentDataService);
        this.contentManager = contentManager;
        this.bookmarkService = bookmarkService;
        this.ssoApi = ssoApi;
        this.eventTracker = eventTracker;
    }

    /**
     * Sets the article id together with attaching, so updateBookmarkState, toggleBookmark and
     * selectArticleIdForSharing have an id to work with.
     */
    public void attachView(ArticlePagerMvpView mvpView, long articleId) {
        super.attachView(mvpView);

        this.currentArticleId = articleId;
    }

    /**
     * A logged-out user with an attached view gets a false indicator with no lookup. Otherwise the
     * state is read from BookmarkService for currentArticleId and delivered on the main thread.
     */
    public void updateBookmarkState() {
        if (!ssoApi.isLoggedIn()) {
            if (isViewAttached()) {
                getMvpView().updateBookmarkIndicator(false);
                return;
            }
        }
        bookmarkService.isContentBookmarked(currentArticleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isBookmarked) {
                        // The view may have gone while the lookup ran, so the result is dropped if
                        // it is no longer attached.
                        if (isViewAttached()) {
                            getMvpView().updateBookmarkIndicator(isBookmarked);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(throwable, "Error retrieving bookmark state");
                        onGenericError(throwable);
                    }
                });
    }

    public void goHome() {
        if (isViewAttached()) {
            getMvpView().goHome();
        }
    }

    public void showTextSizeSelection() {
        getMvpView().showTextSizeSelection(textSizeManager.getPosition());
    }

    public void hideTextSizeSelection() {
        getMvpView().hideTextSizeSelection();
    }

    /**
     * Stores the new position first, so the scale factor read back on the next line is the one
     * just chosen. Then the picker is closed.
     */
    public void onTextSizeSelected(int position) {
        textSizeManager.selectPosition(position);
        getMvpView().applyTextSize(textSizeManager.getTextScaleFactor());
        getMvpView().hideTextSizeSelection();
    }

    /**
     * Loads the current article on the io scheduler and, on the main thread, hands its web URL,
     * title and header thumbnail to the view for sharing. A null article or a load error shows the
     * share error instead. Requires an attached view through checkViewAttached.
     */
    public void selectArticleIdForSharing() {
        checkViewAttached();
        contentManager.getArticle(currentArticleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(new SingleSubscriber<Article>() {
                    @Override
                    public void onSuccess(Article article) {
                        if (article == null && getMvpView() != null) {
                            getMvpView().showArticleShareError();
                            return;
                        } else if (article == null) {
                            return;
                        }
                        // Only the first header image is used; with no header images the share
                        // carries a null image URL.
                        String imageUrl = CollectionUtils.isNotEmpty(article.header_images)
                                ? CnaImageLoader.getInstance().getThumbnailUrl(
                                article.header_images.get(0)) : null;

                        // A web_url that is already a valid URL is used as is; anything else, such
                        // as a relative path, is resolved through contentManager.absoluteWebUrl.
                        String webUrl = URLUtil.isValidUrl(article.web_url)
                                ? article.web_url
                                : contentManager.absoluteWebUrl(article.web_url);

                        if (getMvpView() != null) getMvpView().shareArticle(webUrl, article.title, imageUrl);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(throwable, "There was an error loading the article for sharing");
                        if (getMvpView() != null) getMvpView().showArticleShareError();
                    }
                });
    }

    /**
     * Sends a display event carrying the article's docType and whether it was opened from a push
     * notification. There is no main-thread hop because nothing reaches the view, and a load
     * failure is only logged.
     */
    public void trackArticle(long articleId, boolean fromPushNotification) {
        contentManager.getArticle(articleId)
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(new SingleSubscriber<Article>() {
                    @Override
                    public void onSuccess(Article article) {
                        MediaDetail detail = new MediaDetail(article.docType, fromPushNotification);
                        eventTracker.trackDisplayArticle(article, detail);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(throwable, "There was an error loading the article for tracking");
                    }
                });
    }

    /**
     * Whitespace runs in the section become underscores and the result is lower-cased, so "World
     * News" yields "world_news" in the ad unit id. An empty or null section shows no ad.
     */
    public void showBottomBannerAd(String section) {
        if (!TextUtils.isEmpty(section)) {
            String sectionAdUnitId = AdUtils.createSectionAdUnitId("/0000/cna_mobileapp_v2/android/%s/knorexbd", section.replaceAll("\\s+", "_").toLowerCase());
            getMvpView().showBottomAd(sectionAdUnitId);
        }
    }

    /* Bookmarking */
    public void toggleBookmark() {
        // Logged-out users are sent to the login page instead of toggling.
        if (ssoApi.isLoggedIn()) {
            final long articleId = currentArticleId;
            bookmarkService.toggleBookmark(articleId)
                    .subscribe(new SingleSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isBookmarked) {
                            // Re-reads the state from BookmarkService rather than using
                            // isBookmarked, and that method moves the indicator update onto the
                            // main thread.
                            updateBookmarkState();
                            // Uses the id taken when the toggle started, so a page change
                            // before then still tracks the toggled article.
                            trackBookmark(articleId);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            onGenericError(throwable);
                        }
                    });
        } else {
            getMvpView().gotoLoginPage();
        }
    }

    /**
     * Tracks only additions. After the article loads it asks ContentManager whether the id is now
     * bookmarked and sends an add event only if so, so removing a bookmark records nothing. Load
     * errors are only logged.
     */
    private void trackBookmark(long articleId) {
        contentManager.getArticle(articleId)
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(new SingleSubscriber<Article>() {
                    @Override
                    public void onSuccess(Article article) {
                        boolean isBookmarked = contentManager.isContentBookmarked(articleId);
                        if (isBookmarked) {
                            eventTracker.trackAddBookmarkArticle(article);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(throwable, "There was an error loading the article for tracking");
                    }
                });
    }

    public void setCurrentArticleId(long currentArticleId) {
        this.currentArticleId = currentArticleId;
    }

    /**
     * View contract for the pager. showTextSizeSelection receives the stored position so the
     * picker can mark the current choice.
     */
    interface ArticlePagerMvpView extends MvpView, HasBottomBannerAd {
        void showTextSizeSelection(int index);

        void hideTextSizeSelection();

        void applyTextSize(float scaleFactor);

        void showArticleShareError();

        void shareArticle(String webUrl, String title, String imageUrl);

        /**
         * Navigate to the Home Page
         */
        void goHome();

        void updateBookmarkIndicator(boolean isBookmarked);

        void gotoLoginPage();
    }
}
