/*
 * Shows one article as a page of a carousel header. newInstance copies the chosen article fields
 * into the fragment arguments, onCreate rebuilds a lightweight Article from them, and onCreateView
 * binds the layout and fills it through loadArticle. That rebuilt article is the state every click
 * handler reads: share resolves its web URL, bookmark forwards title and id to the listener set by
 * the host, and a tap on the root opens either a web page or the article pager. The host must call
 * setListener before the bookmark can be tapped, and its activity must implement HasProgress for
 * sharing.
 */
package com.zennoren.app.ui.main.article;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.util.DateUtils;

import java.util.Collections;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CarouselFragment extends BaseFragment {
    /**
     * ButterKnife.bind fills these view fields in onCreateView, and the unbinder sets them back to
     * null in onDestroyView, so they may only be touched while the view exists.
     */
    @BindView(R.id.text_published_at)
    TextView tvCreatedAt;
    @BindView(R.id.text_teaser)
    TextView tvTeaserTitle;
    @BindView(R.id.image_teaser)
    ImageView teaserImageView;
    @BindView(R.id.text_category)
    TextView tvCategory;
    @BindView(R.id.button_bookmark)
    ImageButton bookMarkImageButton;

    /**
     * Injected in onCreate through fragmentComponent(); used for the bookmark state and to turn
     * relative web URLs into absolute ones.
     */
    @Inject
    ContentManager contentManager;
    /**
     * Looked up by feed id to get the section title passed to the article pager, and handed to
     * ArticleHelper to build the category label.
     */
    @Inject
    SectionMetaDataCache colorLookupService;
    @Inject
    protected EventTracker eventTracker;

    /**
     * Each key must be the same in newInstance and onCreate, because the fragment is rebuilt from
     * these arguments alone.
     */
    private static final String ARG_ARTICLE_ID = "ARG_ARTICLE_ID";
    private static final String ARG_FEED_ID = "ARG_FEED_ID";
    private static final String ARG_SET_TITLE = "ARG_SET_TITLE";
    private static final String ARG_WEB_URL = "ARG_WEB_URL";
    private static final String ARG_IS_CATEGORY = "ARG_IS_CATEGORY";
    private static final String ARG_CREATED_TIME = "ARG_CREATED_TIME";
    private static final String ARG_Modified_TIME = "ARG_Modified_TIME";
    private static final String ARG_IS_ARTICLE_TYPE = "ARG_IS_ARTICLE_TYPE";
    private static final String ARG_IS_TEASURE_IMAGE = "ARG_IS_TEASURE_IMAGE";
    private static final String ARG_IS_SPONSOR = "ARG_IS_SPONSOR";
    private static final String ARG_SHOWCATEGORY = "ARG_SHOW_CATEGORY";
    private static final String ARG_SET_SPONSOR_NAME = "ARG_SET_SPONSOR";

    private Unbinder unbinder;
    private Article article;
    private boolean showCategory;
    private BookmarkClickListener bookClickListener;

    /**
     * Flattens the article into a Bundle so the system can recreate the fragment from its
     * arguments without the original Article object.
     */
    public static CarouselFragment newInstance(final Article article, boolean showCategory) {
        final var arguments = new Bundle();
        final var docMinImage = ArticleHelper.getArticleMainImage(article);
        arguments.putLong(ARG_ARTICLE_ID, article.id);
        arguments.putLong(ARG_FEED_ID, article.feed_id);
        // The main image is resolved once to a size L URL; onCreate stores that URL in the rebuilt
        // article's docType field, which loadArticle and the share dialog read.
        arguments.putString(ARG_IS_TEASURE_IMAGE, CnaImageLoader.getInstance().getImageUrl(docMinImage, CnaImageLoader.Size.L));
        arguments.putString(ARG_SET_TITLE, article.title);
        arguments.putString(ARG_WEB_URL, article.web_url);
        arguments.putString(ARG_IS_CATEGORY, article.categoryname);
        arguments.putString(ARG_IS_ARTICLE_TYPE, article.articletype);
        arguments.putLong(ARG_CREATED_TIME, article.created);
        arguments.putLong(ARG_Modified_TIME, article.last_modified);
        arguments.putLong(ARG_Modified_TIME, article.last_modified);
        arguments.putBoolean(ARG_SHOWCATEGORY, showCategory);
        final var fragment = new CarouselFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
        // Runs after injection; any key missing from the Bundle falls back to 0, an empty string
        // or false.
        Long articleId = getArguments().getLong(ARG_ARTICLE_ID, 0);
        Long feedId = getArguments().getLong(ARG_FEED_ID, 0);
        String setCategory = getArguments().getString(ARG_IS_CATEGORY, "");
        String setArticletype = getArguments().getString(ARG_IS_ARTICLE_TYPE, "");
        String setWeburl = getArguments().getString(ARG_WEB_URL, "");
        String setTitle = getArguments().getString(ARG_SET_TITLE, "");
        // newInstance puts no sponsor name or flag, so these two reads return their defaults, an
        // empty string and false.
        String setSponserName = getArguments().getString(ARG_SET_SPONSOR_NAME, "");
        Boolean setSponser = getArguments().getBoolean(ARG_IS_SPONSOR, false);
        String setImage = getArguments().getString(ARG_IS_TEASURE_IMAGE, "");
        Long create = getArguments().getLong(ARG_CREATED_TIME, 0);
        Long modified = getArguments().getLong(ARG_Modified_TIME, 0);
        showCategory = getArguments().getBoolean(ARG_SHOWCATEGORY, false);
         // The rebuilt Article holds the teaser image URL in docType.
         article = new Article.Builder()
                 .id(articleId)
                .feed_id(feedId)
                 .categoryname(setCategory)
                 .articletype(setArticletype)
                 .title(setTitle)
                 .docType(setImage)
                 .web_url(setWeburl)
                 .sponsor_name(setSponserName)
                 .is_sponsored(setSponser)
                 .created(create)
                 .last_modified(modified)
                 .build();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final var view = inflater.inflate(R.layout.item_feed_carousel_header, container, false);
        // Binding has to come before loadArticle, which writes to the bound views; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        loadArticle();
        return view;
    }

    protected void loadArticle() {
        final var category = ArticleHelper.getCategoryTitle(getContext(), colorLookupService, article);

        // The label is shown only when the caller asked for it and ArticleHelper returned
        // non-empty text; otherwise the view keeps the visibility set in the layout.
        if (showCategory && StringUtils.isNotEmpty(category)) {
            tvCategory.setText(category);
            tvCategory.setVisibility(View.VISIBLE);
        }

        CnaImageLoader.getInstance().displayImage(article.docType, teaserImageView);
        tvTeaserTitle.setText(article.title);
        tvCreatedAt.setText(DateUtils.getTimeAgo(article.created));
        // The shown time is the later of created and last_modified: created 1000 and last_modified
        // 1500 gives 1500, equal values give last_modified, and a null created falls back to
        // last_modified. This text replaces what the line above set.
        final var timestamp = article.created != null && article.created > article.last_modified
                ? article.created
                : article.last_modified;
        tvCreatedAt.setText(DateUtils.getTimeAgo(timestamp));
        // The button is drawn activated when the content manager already lists this id as
        // bookmarked; the state is read once per view creation.
        bookMarkImageButton.setActivated(contentManager.isContentBookmarked(article.id));
    }

    /**
     * onBookMarkClicked calls this listener without a null check, so it has to be set before the
     * user can tap the bookmark button.
     */
    public void setListener(final BookmarkClickListener listener) {
        bookClickListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the bound views and click listeners so the fragment does not keep the destroyed
        // view tree alive; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.button_share)
    public void onShareClicked(final View view) {
        final String articleWebUrl;
        // A web_url that already matches Android's web URL pattern is used as it is; anything
        // else, such as a relative path, is made absolute by the content manager.
        if (Patterns.WEB_URL.matcher(article.web_url).matches()) {
            articleWebUrl = article.web_url;
        } else {
            articleWebUrl = contentManager.absoluteWebUrl(article.web_url);
        }
        // The activity is cast to HasProgress to pass its progress bar to the share dialog; a host
        // activity without that interface throws ClassCastException here.
        Dialogs.share(getContext(), ((HasProgress)getActivity()).getProgressBar(), articleWebUrl, article.title, article.docType);
    }

    @OnClick(R.id.button_bookmark)
    public void onBookMarkClicked(final View view) {
        bookClickListener.onBookmarkClicked(article.title, article.id);
    }

    @OnClick(R.id.rl_carousel_root)
    public void openArticleItem() {
        // Nothing happens if no article has been built.
        if(article!=null) {
            final var articleCategory = colorLookupService.getCategoryById(article.feed_id);
            String sectionTitle = "";
            // If the feed id maps to no known category, the section title stays empty.
            if (articleCategory != null) {
                sectionTitle = articleCategory.title;
            }
            // Only an articletype of html, compared without regard to case, opens as a web page;
            // any other or null type opens the pager.
            if (article.articletype != null && article.articletype.equalsIgnoreCase("html")) {
                String articleWebUrl;
                if (Patterns.WEB_URL.matcher(article.web_url).matches()) {
                    articleWebUrl = article.web_url;
                } else {
                    articleWebUrl = contentManager.absoluteWebUrl(article.web_url);
                }
                final var intent = ArticleWebActivity.getStartIntent(getContext(), "", articleWebUrl, RestConstants.WEB_TYPE_EXTERENAL);
                startActivity(intent);
            } else {
                // The pager is started for this one article id, with the section title found above
                // and an empty list.
                startActivity(ArticlePagerActivity.getStartIntent(getActivity(), article.id, sectionTitle, Collections.emptyList(), true, false));
            }
        }
    }
}
