/*
 * Runs the search screen. onCreate sets up the layout through the base class, takes any query from
 * the intent, and links the tabs to the pager. It then attaches two presenters and asks one for
 * categories and the other for proposed topics. Proposed topics fill a list that is shown only
 * while it has entries; tapping one puts that topic into the search box. Categories fill a popup
 * menu whose choice becomes the category label.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.channel.AlgoliaMvpView;
import com.zennoren.app.ui.main.channel.AlgoliaSearchPresenter;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Search: the search box over the article, video and podcast indexes, the trending topics to
 * search for while the box is empty, and a category filter.
 */
public class AlgoliaSearchTabsActivity extends BaseAlgoliaSearchActivity implements AlgoliaMvpView, ProposedTopicsView {

    @Inject
    AlgoliaSearchPresenter algoliaSearchPresenter;
    @Inject
    ProposedTopicsPresenter proposedTopicsPresenter;
    @Inject
    MusicProvider musicProvider;

    ViewPager viewPager;
    TabLayout tabLayout;
    RecyclerView rvTrendingTopics;
    View clTrendingTopic;
    TextView tvStatesShowHide;
    TextView tvCategory;

    /**
     * Both lists are refilled in place by the presenter callbacks below, and the click listener
     * and popup read them directly.
     */
    private final List<String> trendingTopics = new ArrayList<>();
    private final List<String> categories = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AlgoliaSearchTabsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_search_tabs);
        initWithLayout();
        setQueryFromIntent(getIntent());

        TrendingTopicsAdapter adapter = new TrendingTopicsAdapter(this, trendingTopics);
        // The listener reads trendingTopics by position, so the list must stay in step with what
        // the adapter shows.
        adapter.setClickListener((view, position) -> searchBox.setQuery(trendingTopics.get(position), true));
        rvTrendingTopics.setLayoutManager(new LinearLayoutManager(this));
        rvTrendingTopics.setAdapter(adapter);
        // The tabs take their titles and count from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Each presenter is attached before its first request, so a result that comes back has a
        // view to reach.
        algoliaSearchPresenter.attachView(this);
        algoliaSearchPresenter.getCategories();
        proposedTopicsPresenter.attachView(this);
        proposedTopicsPresenter.refreshProposedTopics();
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached, mirroring the two attaches in onCreate.
        algoliaSearchPresenter.detachView();
        proposedTopicsPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Built fresh from the current categories each time, so it is empty until displayCategoryItems
     * has run. Picking an entry only changes the label text.
     */
    void showCategoryPopup() {
        PopupMenu popup = new PopupMenu(this, tvCategory);
        for (String category : categories) {
            popup.getMenu().add(category);
        }
        popup.setOnMenuItemClickListener(item -> {
            tvCategory.setText(item.getTitle());
            return true;
        });
        popup.show();
    }

    @Override
    public void showProposedTopics(List<String> proposedTopics) {
        // Refilled in place rather than replaced, because the click listener in onCreate indexes
        // into this same field.
        trendingTopics.clear();
        trendingTopics.addAll(proposedTopics);
        rvTrendingTopics.getAdapter().notifyDataSetChanged();
        // The trending section is hidden while there are no topics.
        clTrendingTopic.setVisibility(trendingTopics.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void displayCategoryItems(List<String> categoryLabels) {
        // Stored for the next time the popup is opened; nothing on screen changes here.
        categories.clear();
        categories.addAll(categoryLabels);
    }

    @Override
    public void updateSubscribedTopicSuccess() {
    }

    @Override
    public void updateSubscribedTopicError() {
    }

    @Override
    public void openLoginScreenBeforeProceeding(List<String> proposedTopics) {
    }

    @Override
    public void showError(String source) {
        // Shows the given text itself as a short toast.
        Toast.makeText(this, source, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ErrorType errorType, String... data) {
        // Any error typed this way hides the trending section.
        clTrendingTopic.setVisibility(View.GONE);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        return new ArrayList<>();
    }

    @Override
    public void showFeedItems(List<FeedItem> feedItems) {
    }

    @Override
    public void showContentPlaceholder() {
    }

    @Override
    public void hideContentPlaceholder() {
    }

    @Override
    public void openItem(FeedItem article, List<Article> articles) {
    }

    @Override
    public void trackBookmark(String title) {
    }

    @Override
    public void refreshItems(boolean notifyItemChanged) {
    }

    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void gotoLoginPage() {
    }

    @Override
    public void showBottomAd(String adUrl) {
    }
}
