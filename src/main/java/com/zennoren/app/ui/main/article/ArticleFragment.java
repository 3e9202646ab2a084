/*
 * Shows one article as a vertical list of typed items inside a pull-to-refresh layout, with
 * loading handed to an injected presenter and the results rendered here. onCreate reads the launch
 * arguments, injects dependencies and builds an adapter whose delegates each draw one kind of
 * item, with a fallback for the rest. onCreateView binds the views, attaches the presenter and
 * starts the first load; onDestroyView unbinds and detaches. The presenter calls back through the
 * view methods to show the article, report an error or an empty result, refresh one item or
 * rescale text. Activity results and visibility changes go to those on-screen item holders that
 * implement the matching listener.
 */
package com.zennoren.app.ui.main.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.article.adapter.ArticleItemNotImplementedAdapter;
import com.zennoren.app.ui.main.article.adapter.AlteTraAdapter;
import com.zennoren.app.ui.main.article.adapter.CitationAdapter;
import com.zennoren.app.ui.main.article.adapter.CopyrightTextAdapter;
import com.zennoren.app.ui.main.article.adapter.ExtendedTextAdapter;
import com.zennoren.app.ui.main.article.adapter.HeaderAdapter;
import com.zennoren.app.ui.main.article.adapter.HtmlAdapter;
import com.zennoren.app.ui.main.article.adapter.ImageAdapter;
import com.zennoren.app.ui.main.article.adapter.ListAdapter;
import com.zennoren.app.ui.main.article.adapter.OutbrainAdapter;
import com.zennoren.app.ui.main.article.adapter.SimpleTextAdapter;
import com.zennoren.app.ui.main.article.adapter.TaggedTopicsAdapter;
import com.zennoren.app.ui.main.article.adapter.VideoAdapter;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.video.ActivityResultListener;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.ui.view.video.PlayClickListener;
import com.zennoren.app.util.SnackBar;
import com.zennoren.app.util.SwipeRefreshUtil;
import com.zennoren.app.util.ViewUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ArticleFragment extends BaseFragment implements ArticleMvpView, ShareClickListener, PlayClickListener {


    /**
     * Argument keys: newInstance writes them, and onCreate, loadArticle, showArticle and
     * setActionBarTitle read them back from getArguments().
     */
    private static final String ARG_SET_TITLE = "ARG_SET_TITLE";
    private static final String ARG_AD_SECTION = "ARG_AD_SECTION";
    private static final String ARG_ARTICLE_URL = "ARG_ARTICLE_URL";
    private static final String ARG_IS_COMPLEX_ARTICLE = "ARG_IS_COMPLEX_ARTICLE";
    private static final String ARG_IS_NEWS_CLIP = "ARG_IS_NEWS_CLIP";
    private static final String ARG_ARTICLE_ID = "ARG_ARTICLE_ID";

    /**
     * ButterKnife binds these in onCreateView, and unbind sets them to null in onDestroyView, so
     * they can only be used while the view exists.
     */
    @BindView(R.id.fragment_list) RecyclerView fragmentList;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.error_view) ViewGroup errorView;

    private ArticleItemAdapter articleItemAdapter;
    /**
     * Web address taken from the arguments, defaulting to an empty string; when it is non-empty,
     * showError opens it instead of showing the error view.
     */
    private String articleUrl;
    private Unbinder unbinder;

    /**
     * These are assigned by fragmentComponent().inject(this) in onCreate, before the delegates
     * that take them are built.
     */
    @Inject ArticlePresenter articlePresenter;
    @Inject SectionMetaDataCache colorLookupService;
    @Inject ContentManager contentManager;
    @Inject SettingsManager settingsManager;

    @Inject AlteTraService alteTraService;

    /**
     * All launch parameters go into the arguments Bundle rather than a constructor, because
     * Android restores arguments when it recreates a fragment through its no-argument constructor.
     */
    public static ArticleFragment newInstance(long articleId, boolean isComplexArticle,
                                              boolean isNewsClip, boolean setTitle, String adSection, String articleUrl) {

        Bundle args = new Bundle();
        args.putLong(ARG_ARTICLE_ID, articleId);
        args.putBoolean(ARG_IS_COMPLEX_ARTICLE, isComplexArticle);
        args.putBoolean(ARG_SET_TITLE, setTitle);
        args.putBoolean(ARG_IS_NEWS_CLIP, isNewsClip);
        args.putString(ARG_AD_SECTION, adSection);
        args.putString(ARG_ARTICLE_URL, articleUrl);


        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the delegates built below receive colorLookupService,
        // settingsManager and alteTraService.
        fragmentComponent().inject(this);
        articleUrl = getArguments().getString(ARG_ARTICLE_URL, "");
        boolean isNewsClip = getArguments().getBoolean(ARG_IS_NEWS_CLIP, false);
        // When no section was passed this defaults to "article"; only the rectangle ad delegate
        // uses it here.
        String adSection = getArguments().getString(ARG_AD_SECTION, "article");
        articleItemAdapter = new ArticleItemAdapter();
        // The delegates manager asks the delegates in the order they are added and uses the first
        // one that accepts an item, so this order decides which adapter draws an item that several
        // could handle.
        articleItemAdapter.addDelegate(new HeaderAdapter(colorLookupService,isNewsClip));
        articleItemAdapter.addDelegate(new HtmlAdapter(settingsManager));
        articleItemAdapter.addDelegate(new VideoAdapter(settingsManager,this.getActivity()));
        articleItemAdapter.addDelegate(new SimpleTextAdapter());
        articleItemAdapter.addDelegate(new ImageAdapter());
        articleItemAdapter.addDelegate(new CitationAdapter());
        articleItemAdapter.addDelegate(new ListAdapter());
        articleItemAdapter.addDelegate(new ExtendedTextAdapter());
        articleItemAdapter.addDelegate(new CopyrightTextAdapter());
        articleItemAdapter.addDelegate(new TaggedTopicsAdapter());
        articleItemAdapter.addDelegate(new OutbrainAdapter());
        articleItemAdapter.addDelegate(new AlteTraAdapter(this,colorLookupService,alteTraService));
        articleItemAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(adSection));
        articleItemAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
        // Items that no delegate accepts are drawn by this adapter instead of making the delegates
        // manager fail.
        articleItemAdapter.setFallbackDelegate(new ArticleItemNotImplementedAdapter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter was built in onCreate, so it outlives this view and keeps its items when the
        // view is recreated.
        fragmentList.setAdapter(articleItemAdapter);
        fragmentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter is attached before the first load so that its callbacks have a view to
        // reach.
        articlePresenter.attachView(this);
        loadArticle(false);
        // Pull-to-refresh goes through reloadArticle, which passes reloadFlag as true; the first
        // load passes false.
        SwipeRefreshUtil.applyCommonSwipeRefresh(getActivity(), swipeRefreshLayout, this::reloadArticle);
        return view;
    }


    /**
     * The flags are read again from the arguments on every load; an absent isComplexArticle
     * defaults to true and an absent id to 0, and the presenter is also told whether the device is
     * a tablet.
     */
    protected void loadArticle(boolean reloadFlag) {
        boolean isComplexArticle = getArguments().getBoolean(ARG_IS_COMPLEX_ARTICLE, Boolean.TRUE);
        String adSection = getArguments().getString(ARG_AD_SECTION, "article");

        articlePresenter.loadArticle(getArguments().getLong(ARG_ARTICLE_ID, 0), reloadFlag, isComplexArticle, ViewUtil.isTablet(getActivity()), adSection);
    }

    private void reloadArticle() {
        loadArticle(true);
    }

    /**
     * Results are not handled here. They are passed to each on-screen holder that implements
     * ActivityResultListener, so holders that are off screen receive nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // fragmentList is null before onCreateView and after unbind, so in those windows the
        // result is dropped.
        if (fragmentList != null) {
            RecyclerView.LayoutManager layoutManager = fragmentList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // NO_POSITION means nothing is laid out. For example, with first 2 and last 5 the
                // loop visits positions 2 to 5; a null holder from
                // findViewHolderForAdapterPosition fails instanceof and is skipped.
                if (firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                    for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                        RecyclerView.ViewHolder holder = fragmentList.findViewHolderForAdapterPosition(position);
                        if (holder instanceof ActivityResultListener) {
                            ActivityResultListener listener = (ActivityResultListener) holder;
                            listener.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
            }
        }
    }

    /**
     * This can be called before the view exists, hence the null check. It uses the same
     * visible-range walk to tell each VisibilityChangedListener holder whether the page is now
     * shown to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentList != null) {
            RecyclerView.LayoutManager layoutManager = fragmentList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                if (firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                    for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                        RecyclerView.ViewHolder holder = fragmentList.findViewHolderForAdapterPosition(position);
                        if (holder instanceof VisibilityChangedListener) {
                            VisibilityChangedListener visibilityChangedListener = (VisibilityChangedListener) holder;
                            visibilityChangedListener.onVisibilityChanged(isVisibleToUser);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so detachView ends the link made in onCreateView
        // at the point where the views go away.
        unbinder.unbind();
        articlePresenter.detachView();
    }

    @Override
    public void showError(ErrorType type, String... data) {
        // When an article URL exists, any error replaces this screen: the URL opens in
        // ArticleWebActivity with an empty title and the host activity finishes. The error view is
        // therefore shown only when the URL is empty.
        if (articleUrl != null && !articleUrl.isEmpty()) {
            // fall back to showing the article in the web view
            startActivity(ArticleWebActivity.getStartIntent(getActivity(), "", articleUrl, RestConstants.WEB_TYPE_EXTERENAL));
            getActivity().finish();
        } else {
            // This calls the BaseFragment overload that takes the error view, not this method
            // again.
            showError(errorView, type, data);
        }
    }

    @OnClick(R.id.reload_button)
    public void clickedReloadButton() {
        reloadArticle();
    }

    private void hideErrorScreen() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showArticleEmpty() {
        SnackBar.show(getActivity(), "There is no article");
    }

    @Override
    public void showArticle(Article article, List<ArticleItem> articleItems) {

        // registerGrapShotService runs only when the pager activity's static map has no key for
        // the id from the arguments; the call itself passes article.id and the absolute form of
        // web_url.
        if(!ArticlePagerActivity.getArticleGrapeShotHashMap().containsKey(getArguments().getLong(ARG_ARTICLE_ID, 0)))
            articlePresenter.registerGrapShotService(article.id,contentManager.absoluteWebUrl(article.web_url));

        // setArticleItems copies into the adapter's own list and does not notify, so the full
        // notifyDataSetChanged below is required.
        articleItemAdapter.setArticleItems(articleItems);
        articleItemAdapter.notifyDataSetChanged();

        // This stops the spinner started by pull-to-refresh and hides an error view left by an
        // earlier failed load.
        swipeRefreshLayout.setRefreshing(false);
        hideErrorScreen();
        setActionBarTitle(article);

        // Stores the article's keywords as text in the pager activity's static map, keyed by the
        // article id as a string; keywords must be non-null for toString.
        ArticlePagerActivity.atricleDetailMap.put(String.valueOf(article.id),article.keywords.toString());
    }

    /**
     * The action bar changes only when ARG_SET_TITLE is true, the host is a BaseActivity and the
     * category has a non-empty title; otherwise the title stays as it was.
     */
    private void setActionBarTitle(Article article) {
        SectionMetaData category = colorLookupService.getCategoryById(article.feed_id);

        if (getArguments().getBoolean(ARG_SET_TITLE, false)) {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                category = colorLookupService.getCategoryById(article.feed_id);
                if (category != null && !TextUtils.isEmpty(category.title)) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.setupActionBar(category.title);
                }
            }
        }
    }

    @Override
    public void updateArticleItem(ArticleItem articleItem) {
        // The adapter finds the item by equals and redraws only that row; an item not in the list
        // is ignored.
        this.articleItemAdapter.notifyItemChanged(articleItem);
    }

    @Override
    public void applyTextSize(float textScale) {
        this.articleItemAdapter.applyTextSize(textScale);
    }

    @Override
    public void onShareClicked(String webUrl, String imageUrl, String title) {
        // The host activity must implement HasProgress, or this cast throws ClassCastException.
        HasProgress hasProgress = (HasProgress) getActivity();
        Dialogs.share(getContext(),hasProgress.getProgressBar(), webUrl, imageUrl, title);
    }

    @Override
    public void onPlayClickListener(final long id,final String title,final String videoUrl) {
        // Opens the fullscreen player with the short-clip type label, the flag true and an empty
        // map.
        Intent intent = FullscreenVideoActivity.getStartIntent(getContext(), videoUrl, id, title,
                getString(R.string.video_type_short_clip), true, new HashMap<>());
        startActivity(intent);
    }
}
