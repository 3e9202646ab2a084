/*
 * Opens one article in a swipeable reader whose pages are the opened article followed by the other
 * articles of the list it came from. getStartIntent builds an ordered id list without repeats, and
 * onCreate hands it to the pager adapter and selects the opened page. Each page change goes
 * through showArticle, which writes the static current-article fields and re-attaches the
 * presenter with that page's id before asking it for bookmark state and tracking. The static
 * fields are shared by every instance, so onResume resets them from this pager. The presenter
 * calls back into the view methods below for ads, text size, sharing, bookmarks and navigation.
 */
package com.zennoren.app.ui.main.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.main.index.InAppRatingConfig;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.sso.LoginActivity;
import com.zennoren.app.util.ads.AdUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The article reader: the opened article and the other articles of its list, one page each,
 * swiped left and right. The page on screen is the article that bookmarking, sharing and text
 * size act on, and the one the ad requests describe (the static getters).
 */
public class ArticlePagerActivity extends BaseActivity implements ArticlePagerPresenter.ArticlePagerMvpView {

    /**
     * Intent extra keys: getStartIntent writes each of them and onCreate reads them back, so a
     * renamed key must change in both places.
     */
    private static final String EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_ARTICLE_IDS = "EXTRA_ARTICLE_IDS";
    private static final String EXTRA_ARTICLE_URL = "EXTRA_ARTICLE_URL";
    private static final String EXTRA_COMPLEX_ARTICLE = "EXTRA_COMPLEX_ARTICLE";
    private static final String EXTRA_SET_TITLE = "EXTRA_SET_TITLE";
    private static final String EXTRA_FROM_PUSH = "EXTRA_FROM_PUSH";

    /**
     * The id of the article on screen, static so it can be read through getArticleId without
     * holding this activity; written by showArticle and onResume.
     */
    private static long articleId;
    /**
     * Looked up again from articleGrapeShotHashMap each time the shown id changes; null while the
     * map has no entry for that id.
     */
    private static String grapeShotArticleId;
    /**
     * Keyed by article id as text, like atricleDetailMap; this class only reads from it.
     */
    private static final HashMap<String, String> articleGrapeShotHashMap = new HashMap<>();
    /** The keywords of each loaded article, by its id as text (the article pages put them). */
    public static final HashMap<String, String> atricleDetailMap = new HashMap<>();

    @Inject
    ArticlePagerPresenter pagerPresenter;
    @Inject
    InAppRatingConfig inAppRatingConfig;

    private ViewPager pager;
    private ArticleFragmentPagerAdapter pagerAdapter;
    /**
     * The last bookmark state the presenter reported for the shown article.
     */
    private boolean isBookmarked;

    public static Intent getStartIntent(Context context, long articleId, String title, List<Article> articles,
                                        boolean isComplexArticle, boolean setTitle) {
        return getStartIntent(context, articleId, title, articles, isComplexArticle, setTitle, false);
    }

    /**
     * Example: articleId 7 with articles whose ids are 3, 7, null, 5, 3 gives ids [7, 3, 5]. The
     * opened id always comes first, null ids are skipped and repeats are dropped, so the opened
     * article is at pager index 0. The contains check scans the list, so building it is quadratic
     * in the list length.
     */
    public static Intent getStartIntent(Context context, long articleId, String title, List<Article> articles,
                                        boolean isComplexArticle, boolean setTitle, boolean fromPushNotification) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(articleId);
        for (Article article : articles) {
            if (article.id != null && !ids.contains(article.id)) {
                ids.add(article.id);
            }
        }
        return new Intent(context, ArticlePagerActivity.class)
                .putExtra(EXTRA_ARTICLE_ID, articleId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ARTICLE_IDS, (Serializable) ids)
                .putExtra(EXTRA_COMPLEX_ARTICLE, isComplexArticle)
                .putExtra(EXTRA_SET_TITLE, setTitle)
                .putExtra(EXTRA_FROM_PUSH, fromPushNotification);
    }

    /** The article behind a web address of the site. */
    public static Intent getStartIntent(Context context, long articleId, String title, String articleUrl,
                                        boolean isComplexArticle, boolean setTitle) {
        // Passes an empty article list, so the pager holds only this one id; the web address
        // travels as an extra to the pager adapter.
        return getStartIntent(context, articleId, title, new ArrayList<>(), isComplexArticle, setTitle)
                .putExtra(EXTRA_ARTICLE_URL, articleUrl);
    }

    public static long getArticleId() {
        return articleId;
    }

    /**
     * Null when no keywords are stored under the current id.
     */
    public static String getArticleKeywords() {
        return atricleDetailMap.get(String.valueOf(articleId));
    }

    public static String getGrapeShotArticleId() {
        return grapeShotArticleId;
    }

    public static HashMap<String, String> getArticleGrapeShotHashMap() {
        return articleGrapeShotHashMap;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_article_pager);

        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing.
        long openedId = intent.getLongExtra(EXTRA_ARTICLE_ID, 0);
        // Unchecked cast: getStartIntent put this extra as an ArrayList<Long> through
        // Serializable.
        List<Long> ids = (List<Long>) intent.getSerializableExtra(EXTRA_ARTICLE_IDS);
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }

        pager = findViewById(R.id.pager);
        // When the extras are missing, the complex-article flag defaults to true and the set-title
        // flag to false. The URL is null unless the web-address getStartIntent was used. The third
        // argument is always false here.
        pagerAdapter = new ArticleFragmentPagerAdapter(getSupportFragmentManager(),
                intent.getBooleanExtra(EXTRA_COMPLEX_ARTICLE, true), false,
                intent.getBooleanExtra(EXTRA_SET_TITLE, false), title, intent.getStringExtra(EXTRA_ARTICLE_URL));
        pagerAdapter.setArticlesIds(ids);
        pager.setAdapter(pagerAdapter);
        // indexOf returns -1 when the opened id is not in the list, and max clamps that to the
        // first page.
        pager.setCurrentItem(Math.max(0, ids.indexOf(openedId)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swiped-to page is never marked as opened from a push; only the first
                // showArticle in onCreate carries that flag.
                showArticle(pagerAdapter.getArticleId(position), false);
            }
        });

        // Attached with the opened id before the first showArticle, which calls the presenter
        // right away.
        pagerPresenter.attachView(this, openedId);
        showArticle(openedId, intent.getBooleanExtra(EXTRA_FROM_PUSH, false));
    }

    private void showArticle(long id, boolean fromPushNotification) {
        // Set first, so the static getters already describe this page when the presenter acts on
        // it.
        articleId = id;
        grapeShotArticleId = articleGrapeShotHashMap.get(String.valueOf(id));
        // Re-attached with the new id on every page change, before updateBookmarkState and
        // trackArticle run for it.
        pagerPresenter.attachView(this, id);
        pagerPresenter.updateBookmarkState();
        pagerPresenter.trackArticle(id, fromPushNotification);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static fields are shared with any other reader screen, and one opened over this one
        // may have changed them. On return they are recomputed from this pager's current page.
        articleId = pagerAdapter.getArticleId(pager.getCurrentItem());
        grapeShotArticleId = articleGrapeShotHashMap.get(String.valueOf(articleId));
        inAppRatingConfig.observerToReadArticle(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before the activity's own teardown, matching the attach in onCreate.
        pagerPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is left to the presenter; returning true marks it as handled.
        pagerPresenter.goHome();
        return true;
    }

    @Override
    public void showBottomAd(String adUrl) {
        // No banner at all when isEnableGoogleAds is false; otherwise the container and holder
        // views go to AdUtils together with the ad address.
        if (isEnableGoogleAds()) {
            AdUtils.showBottomBanner(findViewById(R.id.bottom_banner_container), findViewById(R.id.bottom_banner_holder), adUrl);
        }
    }

    @Override
    public void showTextSizeSelection(int index) {
        // index preselects the current size. Each tap reports its position to the presenter
        // without closing the dialog here, and only a cancel (back or a tap outside) calls
        // hideTextSizeSelection on the presenter.
        new AlertDialog.Builder(this)
                .setTitle(R.string.text_size)
                .setSingleChoiceItems(R.array.text_sizes, index, (dialog, which) -> pagerPresenter.onTextSizeSelected(which))
                .setOnCancelListener(dialog -> pagerPresenter.hideTextSizeSelection())
                .show();
    }

    @Override
    public void hideTextSizeSelection() {
    }

    @Override
    public void applyTextSize(float scaleFactor) {
        // Asks the pager adapter to refresh its pages.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showArticleShareError() {
        Toast.makeText(this, R.string.article_share_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareArticle(String webUrl, String title, String imageUrl) {
        // Plain-text share: the title is both the subject and the chooser heading, and the web
        // address is the body text.
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, webUrl);
        startActivity(Intent.createChooser(share, title));
    }

    @Override
    public void goHome() {
        // CLEAR_TOP reuses an index screen already on the back stack and removes everything above
        // it; finish also closes this reader.
        startActivity(IndexActivity.getStartIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void updateBookmarkIndicator(boolean isBookmarked) {
        // Stored for the options menu, which invalidateOptionsMenu asks the system to rebuild.
        this.isBookmarked = isBookmarked;
        invalidateOptionsMenu();
    }

    @Override
    public void gotoLoginPage() {
        startActivity(LoginActivity.getStartIntent(this));
    }
}
