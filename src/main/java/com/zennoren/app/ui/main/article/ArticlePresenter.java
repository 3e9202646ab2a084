/*
 * Presenter for a single article page. loadArticle fetches the article on the io scheduler; on the
 * main thread, showArticle turns it into an ordered list of ArticleItems, optionally inserts one
 * ad, and hands the list to the view. The subscription field holds the current load, which a new
 * load or detachView cancels. registerGrapShotService separately fetches a channel list for the
 * article's web URL. It stores the result in the map from
 * ArticlePagerActivity.getArticleGrapeShotHashMap, keyed by the article id as a string.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.AlteTraArticleItem;
import com.zennoren.app.ui.main.article.items.CopyrightArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.zennoren.app.ui.main.article.items.HeaderArticleItem;
import com.zennoren.app.ui.main.article.items.OutbrainArticleItem;
import com.zennoren.app.ui.main.article.items.TaggedTopicsArticleItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.ads.AdUtils;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.google.android.gms.ads.AdSize;

import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import rx.Completable;
import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class ArticlePresenter extends BasePresenter<ArticleMvpView> implements ArticleItemLoadedListener {

    private final ContentManager contentManager;
    private final PersistentDataService persistentDataService;
    /**
     * Current article load. Each loadArticle replaces it and detachView unsubscribes it, so a late
     * result from an old request does not reach the view.
     */
    private Subscription subscription;

    /**
     * Fraction of the list length used as the ad index when the list has fewer than four items.
     */
    private static final double RECTANGLE_AD_INDEX_RATIO = 0.6;
    /**
     * An article whose adsPosition equals this value gets no inline ad; see showArticle.
     */
    private static final String ADS_POSITION = "200";
    private static final String BASE_URL = "http://grapeshot.example/main/channels.cgi?url=";

    @Inject
    ArticlePresenter(ContentManager contentManager, PersistentDataService persistentDataService) {
        this.contentManager = contentManager;
        this.persistentDataService = persistentDataService;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(subscription);
    }

    /**
     * Fire-and-forget: runs on the io scheduler and returns nothing, and any exception, including
     * a malformed response, goes to CNAExceptionHandler. A new OkHttpClient is built on each call,
     * and an interceptor adds a fixed User-Agent header.
     */
    public void registerGrapShotService(long articleId, String webUrl) {

        Completable.fromAction(() -> {
            try {

                OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(app.network.StandInServerInterceptor.INSTANCE)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        builder.header("User-Agent", "CNA-mobileapp-Android/3.2.63");
                        request = builder.build();
                        return chain.proceed(request);
                    }).build();

                // The article URL is encoded and appended to BASE_URL as the url query value.
                Request request  = new Request.Builder().url(BASE_URL +
                    URLEncoder.encode(webUrl, "UTF-8")).build();

                Response response = client.newCall(request).execute();
                // The body is read into a string before the response is closed, since it cannot be
                // read afterwards.
                String message = response.body().string();
                response.body().close();
                response.close();
                // The response has the form "name=['a','b'];", keep only the part after '='
                if (message != null && message.split("=").length > 1) {
                    // Strips brackets, quotes and the semicolon from the text between the first
                    // and second '='. For example, "x=['a','b'];" is stored as "a,b", and anything
                    // after a second '=' is dropped.
                    StringBuilder str = new StringBuilder();
                    str.append(message.split("=")[1].
                            replace("[", "").
                            replace("]", "").
                            replace("'", "").
                            replace(";", ""));
                    ArticlePagerActivity.getArticleGrapeShotHashMap()
                            .put(String.valueOf(articleId), str.toString());
                }
            } catch (Exception e) {
                CNAExceptionHandler.handleException(e);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Lets an item that finishes loading on its own be redrawn; it is ignored if the view has
     * detached.
     */
    @Override
    public void onArticleItemLoaded(ArticleItem articleItem) {
        ArticleMvpView mvpView = getMvpView();
        if (mvpView != null) {
            mvpView.updateArticleItem(articleItem);
        }
    }

    /* Content */
    void loadArticle(final long articleId, boolean forceRefresh, boolean includeHeader,
                     boolean isTablet, final String section) {
        // Cancels any earlier load first, so only the latest request can deliver to the view.
        checkViewAttached();
        RxUtil.unsubscribe(subscription);
        subscription = contentManager.getArticle(articleId, forceRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(new SingleSubscriber<Article>() {
                    @Override
                    public void onSuccess(Article article) {
                        // A null article shows the empty state rather than an error.
                        if (article == null) {
                            getMvpView().showArticleEmpty();
                        } else {
                            showArticle(article, includeHeader, isTablet, section);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getMvpView().showError(NetworkUtils.evaluateException(throwable));
                    }
                });
    }

    private void showArticle(Article article, boolean includeHeader, boolean isTablet, String section) {
        // The scale factor is read once and shared by every item.
        float scaleFactor = new TextSizeManager(persistentDataService).getTextScaleFactor();
        Observable<ArticleItem> fragmentArticleItemObservable = Observable.from(article.fragments)
                .map(fragment -> new FragmentArticleItem(fragment, scaleFactor));
        if (includeHeader) {
            fragmentArticleItemObservable = Observable.<ArticleItem>just(
                    new HeaderArticleItem(article, scaleFactor))
                    .concatWith(fragmentArticleItemObservable);
        }
        if (StringUtils.isNotEmpty(article.copyright)) {
            fragmentArticleItemObservable = fragmentArticleItemObservable.concatWith(Observable.just(new CopyrightArticleItem(article.copyright, scaleFactor)));
        }
        if (CollectionUtils.isNotEmpty(article.keywords)) {
            fragmentArticleItemObservable = fragmentArticleItemObservable.concatWith(Observable.just(new TaggedTopicsArticleItem(article.keywords, scaleFactor)));
        }
        if (includeHeader && persistentDataService.restore("IS_SDK_ALTETRA_ENABLE", true)) {
            fragmentArticleItemObservable = fragmentArticleItemObservable.concatWith(Observable.just(new AlteTraArticleItem(scaleFactor)));
        }
        if (includeHeader && persistentDataService.restore("IS_SDK_OUTBRAIN_ENABLE", true)) {
            String articleWebUrl = contentManager.absoluteWebUrl(article.web_url);
            fragmentArticleItemObservable = fragmentArticleItemObservable.concatWith(Observable.just(new OutbrainArticleItem(articleWebUrl, scaleFactor)));
        }
        List<ArticleItem> articleItemList = fragmentArticleItemObservable.toList().toBlocking().first();

        // The inline ad is skipped when adsPosition equals ADS_POSITION or the stored ads flag is
        // false.
        if (!ADS_POSITION.equals(article.adsPosition) && persistentDataService.restore("IS_SDK_GOOGLE_ADS_ENABLE", true)) {
            //ads are not disabled for this article, so show google ads
            insertAd(articleItemList, isTablet, section);
        }

        getMvpView().showArticle(article, articleItemList);
    }

    /**
     * Inserts one ad at index 4, counting the header if present; a list of exactly four gets the
     * ad appended. Shorter lists use round(size × 0.6): 3 items give round(1.8) = 2, and an empty
     * list gives 0. Tablets get a leaderboard banner and phones a medium rectangle, with the
     * section mapped into the ad unit id as in the pager's bottom banner.
     */
    private void insertAd(List<ArticleItem> articleItemList, boolean isTablet, String section) {
        int insertIndexAds = 4;
        if (articleItemList.size() < 4) {
            insertIndexAds = (int) Math.round(articleItemList.size() * RECTANGLE_AD_INDEX_RATIO);
        }
        String sectionAdUnitCodeId = AdUtils.createSectionAdUnitId("/0000/cna_mobileapp_v2/android/%s/imu1", section.replaceAll("\\s+", "_").toLowerCase());
        if (isTablet) {
            ArticleItem adItem = (ArticleItem) FeedItemFactory.createBannerAd(sectionAdUnitCodeId, AdSize.LEADERBOARD);
            articleItemList.add(insertIndexAds, adItem);
        } else {
            articleItemList.add(insertIndexAds, (ArticleItem) FeedItemFactory.createRectangleAdItem(AdSize.MEDIUM_RECTANGLE, sectionAdUnitCodeId));
        }
    }
}
